package app.cache;

import common.CalloutIcons;

import java.io.Closeable;

/**
 * A closeable entry that gives access to its metadata and body.
 */
public abstract class CacheSnapshot implements Closeable {

  /**
   * The metadata associated with the entry, or null.
   */
  public abstract CalloutIcons metadata();

  /**
   * The body source of the entry.
   */
  public abstract B3.n_2 bodySource();
}
