/*
 * Read handle on one entry. Closing it releases the entry's snapshot count under the cache lock,
 * and the last close removes an entry already marked zombie.
 */
package app.diskcache;

import java.io.Closeable;

/** A snapshot of the values for an entry. */
public final class Snapshot implements Closeable {

    public boolean closed;

    public final LruDiskCache cache;

    public final Entry entry;

    public Snapshot(LruDiskCache cache, Entry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    @Override
    public final void close() {
        // The closed flag makes repeated close calls harmless, so the count drops only once per
        // snapshot.
        if (!this.closed) {
            this.closed = true;
            LruDiskCache cache = this.cache;
            synchronized (cache) {
                Entry entry = this.entry;
                // the last snapshot of an entry marked for deletion removes it
                if (--entry.lockingSnapshotCount == 0 && entry.zombie) {
                    cache.removeEntry(entry);
                }
            }
        }
    }
}
