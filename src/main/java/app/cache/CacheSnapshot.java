package app.cache;

import coil.decode.ImageSource.Metadata;

import java.io.Closeable;

/**
 * A closeable entry that gives access to its metadata and body.
 */
public abstract class CacheSnapshot implements Closeable {

  /**
   * The metadata associated with the entry, or null.
   */
  public abstract Metadata metadata();

  /**
   * The body source of the entry.
   */
  public abstract okio.BufferedSource bodySource() throws java.io.IOException;
}
