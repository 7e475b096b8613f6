/*
 * Closeable wrapper that forwards close to one Snapshot.
 */
package app.diskcache;

import java.io.Closeable;

/**
 * Closes the wrapped [Snapshot].
 */
public final class SnapshotCloser implements Closeable {

    public final Snapshot snapshot;

    @Override
    public final void close() {
        this.snapshot.close();
    }

    public SnapshotCloser(Snapshot snapshot) {
        this.snapshot = snapshot;
    }
}
