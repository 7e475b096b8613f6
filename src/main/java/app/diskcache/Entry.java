/*
 * Describes one cache key's on-disk state: two clean files, two temporary dirty files, their
 * lengths, and flags for publication, pending deletion and editing. newSnapshot hands out read
 * handles under the cache's rules. Each handle raises lockingSnapshotCount, and Snapshot.close
 * lowers it again; a zombie entry is removed when the count reaches zero.
 */
package app.diskcache;

import fileio.SessionActionLambda;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A cache entry: its key, file lengths and its clean and dirty files.
 */
public final class Entry {

    /** True if this entry has ever been published. */
    public boolean readable;

    /** True if this entry must be deleted when the current edit or read completes. */
    public boolean zombie;

    /** The ongoing edit or null if this entry is not being edited. */
    public CompositeBuilder currentEditor;

    /** The number of active snapshots for this entry.  */
    public int lockingSnapshotCount;

    /**
     * The owning cache supplies the directory for file names and the file system used for
     * existence checks.
     */
    public final LruDiskCache cache;

    public final String key;

    /** Lengths of this entry's files. */
    public final long[] lengths;

    public final ArrayList cleanFiles;

    public final ArrayList dirtyFiles;

    /**
     * Returns a snapshot of this entry and increments its snapshot count, or null if the entry
     * is not readable, is being edited or deleted, or one of its clean files is missing (the
     * entry is then removed).
     */
    public final Snapshot newSnapshot() {
        if (!this.readable) {
            return null;
        }
        // A readable entry that is being edited or is marked zombie gives no snapshot.
        if (this.currentEditor == null && !this.zombie) {
            ArrayList cleanFiles = this.cleanFiles;
            int size = cleanFiles.size();
            for (int i = 0; i < size; i++) {
                SessionActionLambda file = (SessionActionLambda) cleanFiles.get(i);
                // Every clean file must exist. One missing file is enough to drop the whole entry.
                if (!this.cache.fileSystem.exists(file)) {
                    try {
                        // removeEntry may throw IOException without declaring it
                        if (false) {
                            throw (IOException) null;
                        }
                        this.cache.removeEntry(this);
                    } catch (IOException e) {
                        // a failed removal is ignored
                    }
                    // Null is returned whether or not the removal succeeded.
                    return null;
                }
            }
            // Each call raises the count by one, so every returned Snapshot must be closed exactly
            // once to balance it.
            this.lockingSnapshotCount++;
            return new Snapshot(this.cache, this);
        }
        return null;
    }

    public Entry(LruDiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
        // each entry holds two files
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList<>(2);
        this.dirtyFiles = new ArrayList<>(2);

        // File names are "<key>.<index>" and "<key>.<index>.tmp".
        final StringBuilder fileBuilder = new StringBuilder(key).append('.');
        final int truncateTo = fileBuilder.length();
        for (int i = 0; i < 2; i++) {
            fileBuilder.append(i);
            // Example: key "abc" gives clean files "abc.0" and "abc.1" and dirty files "abc.0.tmp"
            // and "abc.1.tmp", all resolved inside the cache directory.
            this.cleanFiles.add(this.cache.directory.resolve(fileBuilder.toString()));
            fileBuilder.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.resolve(fileBuilder.toString()));
            // Cuts the builder back to "key." so the next index is appended to the bare prefix.
            fileBuilder.setLength(truncateTo);
        }
    }
}
