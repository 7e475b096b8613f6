package app.io.stream;

import B3.v_2;

import java.io.IOException;

/**
 * On the first close, decrements the entry's open count and asks the cache to remove
 * the entry once it is no longer open and is flagged for removal.
 */
public final class RefCountedSink extends v_2 {

  public boolean closed;

  public final ProfileContentLambda cache;

  public final CacheEntry entry;

  public RefCountedSink(B3.f_2 sink, ProfileContentLambda cache, CacheEntry c) {
    super(sink);
    this.cache = cache;
    this.entry = c;
  }

  @Override
  public final void close() throws IOException {
    super.close();
    // The sink is closed again on every call, but the count drops only on the first one.
    if (closed) return;
    closed = true;
    // Locking the cache makes the decrement and the removal check atomic.
    synchronized(cache) {
      --entry.openCount;
      if (entry.openCount == 0 && entry.pendingRemoval) {
        cache.removeEntry(entry);
      }
    }
  }
}
