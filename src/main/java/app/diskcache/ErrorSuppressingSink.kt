package app.diskcache

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * A Sink wrapper that reports write, flush and close errors to [onError] instead of throwing them.
 * After the first error, further writes are discarded, flush does nothing and close only releases
 * the delegate without reporting.
 */
internal class ErrorSuppressingSink(
    delegate: Sink,
    private val onError: (IOException) -> Unit,
) : ForwardingSink(delegate) {
    /**
     * Set by the first failure from write, flush or close; once true, every later write or flush
     * returns without touching the delegate.
     */
    private var hadError = false

    override fun write(source: Buffer, byteCount: Long) {
        if (hadError) {
            // The bytes must still be consumed from source, since a Sink's write is expected to
            // remove byteCount bytes; leaving them would let callers see unconsumed data.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hadError = true
            onError(e)
        }
    }

    override fun flush() {
        if (hadError) return
        try {
            super.flush()
        } catch (e: IOException) {
            hadError = true
            onError(e)
        }
    }

    override fun close() {
        // After an error the delegate is still closed, but a further failure is not reported, so
        // onError runs at most once per instance.
        if (hadError) {
            try {
                super.close()
            } catch (e: IOException) {
            }
            return
        }
        try {
            super.close()
        } catch (e: IOException) {
            hadError = true
            onError(e)
        }
    }
}

/**
 * Like [ErrorSuppressingSink], but flush and close are still attempted after an error;
 * only writes are discarded once an error has been reported.
 */
internal class ErrorReportingSink(
    delegate: Sink,
    private val onError: (IOException) -> Unit,
) : ForwardingSink(delegate) {
    private var hadError = false

    override fun write(source: Buffer, byteCount: Long) {
        if (hadError) {
            // Consume the discarded bytes so the caller's buffer advances as if written.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hadError = true
            onError(e)
        }
    }

    /**
     * No hadError check: flush and close always reach the delegate, so onError can run more than
     * once.
     */
    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            hadError = true
            onError(e)
        }
    }

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            hadError = true
            onError(e)
        }
    }
}
