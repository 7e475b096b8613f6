package app.cache;

import B3.E_2;
import B3.H;
import B3.t_2;
import common.CalloutIcons;

import java.io.Closeable;

/**
 * A {@link CacheSnapshot} whose body is read from a file of a file system.
 */
public final class DiskCacheSnapshot extends CacheSnapshot {

  public final E_2 entry;
  public final t_2 fileSystem;

  public final String key;
  // Optional resource that is closed together with this snapshot.
  public final Closeable source;

  // Lazily opened buffered source for the file.
  public H sink;
  public boolean closed;

  /**
   * The source may be null; close() skips it in that case.
   */
  public DiskCacheSnapshot(E_2 entry, t_2 fileSystem, String key, Closeable source) {
    super();
    this.entry = entry;
    this.fileSystem = fileSystem;
    this.key = key;
    this.source = source;
  }

  @Override
  public final synchronized B3.n_2 bodySource() {
    if (closed) {
      throw new IllegalStateException("closed");
    }
    if (sink != null) {
      return sink;
    }
    sink = B3.b_2.c(fileSystem.m(entry));
    return sink;
  }

  /**
   * This snapshot never carries metadata.
   */
  @Override
  public final CalloutIcons metadata() {
    return null;
  }

  /**
   * Marks closed before releasing, so later bodySource() calls throw; safe to call more than once.
   */
  @Override
  public final synchronized void close() {
    closed = true;
    if (sink != null) {
      Q1.e_2.a(sink);
    }
    if (source != null) {
      Q1.e_2.a(source);
    }
  }
}
