/*
 * Works out a disk cache's byte limit as a share of the volume's total space and builds a
 * CacheHandle with it. build reads the public fields, so set them before calling it. Only
 * directory is checked; fileSystem and dispatcher are passed on as they are.
 */
package app.diskcache;

import fileio.CalloutDetailUiState;
import fileio.SessionActionLambda;

import android.os.StatFs;

import java.io.File;

import kotlinx.coroutines.I_2;

import util.CommonKt;

/**
 * Builder for [CacheHandle].
 */
public final class CacheBuilder {
    /** The directory for the cache in the file system */
    public SessionActionLambda directory;

    /** The file system that holds the cache. */
    public CalloutDetailUiState fileSystem;

    /**
     * Fraction of the total disk space to use as the cache size; 0 or less gives a size of 0.
     */
    public double maxSizeFraction;

    /** The minimum and maximum size values allowed in bytes */
    public long minSize, maxSize;

    /** The [I_2] handed to the cache. */
    public I_2 dispatcher;

    public final CacheHandle build() {
        SessionActionLambda directory;
        long size;

        directory = this.directory;
        // A missing directory fails here, before any disk access.
        if (directory == null) {
            throw new IllegalStateException("directory == null");
        }

        double fraction = this.maxSizeFraction;
        if (fraction > 0.0) {
            try {
                File file = directory.toFile();
                // The directory is created first so StatFs has an existing path to query. Any
                // exception in this block, including one from StatFs, makes minSize the limit.
                file.mkdir();

                String absolutePath = file.getAbsolutePath();
                StatFs statFs = new StatFs(absolutePath);
                // Example: fraction 0.02 on 1,000,000 blocks of 4096 bytes gives 81,920,000 bytes,
                // kept if it lies between minSize and maxSize. The product is taken in double, so
                // it cannot overflow a long before the cast truncates it.
                long scaled = (long) (fraction * statFs.getBlockCountLong() * statFs.getBlockSizeLong());
                size = CommonKt.coerceIn(scaled, this.minSize, this.maxSize);
            } catch (Exception e) {
                size = this.minSize;
            }
        } else {
            // A fraction of zero or less gives a limit of 0 without touching the disk or creating
            // the directory.
            size = 0L;
        }

        return new CacheHandle(size, this.fileSystem, directory, this.dispatcher);
    }
}
