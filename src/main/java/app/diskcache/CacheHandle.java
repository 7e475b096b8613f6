/*
 * Holds the LruDiskCache built from the given limit, directory and dispatcher, together with the
 * file system it uses.
 */
package app.diskcache;

import fileio.CalloutDetailUiState;
import fileio.SessionActionLambda;

import kotlinx.coroutines.I_2;

public final class CacheHandle {

    public final LruDiskCache cache;

    public final CalloutDetailUiState fileSystem;

    public CacheHandle(long maxSize, CalloutDetailUiState fileSystem, SessionActionLambda directory, I_2 dispatcher) {
        this.fileSystem = fileSystem;
        this.cache = new LruDiskCache(maxSize, fileSystem, directory, dispatcher);
    }
}
