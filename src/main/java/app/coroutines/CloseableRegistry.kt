/*
 * Holds AutoCloseables in insertion order for later closing. Once the closed flag is set, anything
 * added is closed at once instead of being stored.
 */
package app.coroutines

class CloseableRegistry {
    @Volatile
    private var closed = false
    private val lock = Any()
    private val tags = LinkedHashMap<String, AutoCloseable?>()
    private val closeables = LinkedHashSet<AutoCloseable?>()

    fun addCloseable(closeable: AutoCloseable) {
        // The flag is read outside the lock. A failing close here escapes to the caller as a
        // RuntimeException.
        if (closed) {
            closeQuietly(closeable)
            return
        }

        // Adding the same instance twice keeps a single entry, because the set ignores duplicates.
        synchronized(lock) { closeables.add(closeable) }
    }

    companion object {
        // Closes the given closeable; any failure is rethrown wrapped in a RuntimeException.
        fun closeQuietly(closeable: AutoCloseable?) {
            // Null is accepted and ignored.
            if (closeable == null) return

            try {
                closeable.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}
