/*
 * Wraps delegate so that bytes read through l are also copied into tee.d, and tee is closed once
 * delegate returns -1. A read that throws IOException, or a close where n3.b_2.i returns false,
 * calls onClose.a instead. The closed flag lets at most one of these paths run.
 */
package app.io.stream

import B3.G_2
import B3.N_2
import B3.P_2
import B3.l_2
import B3.n_2

import K.E_2

import java.io.IOException
import java.util.concurrent.TimeUnit

class TimedSource(
    @JvmField val delegate: n_2,
    @JvmField val onClose: E_2,
    @JvmField val tee: G_2,
) : N_2 {
    @JvmField var closed = false

    override fun b(): P_2 = delegate.b()

    override fun close() {
        if (!closed) {
            if (!n3.b_2.i(this, TimeUnit.MILLISECONDS)) {
                closed = true
                onClose.a()
            }
        }
        delegate.close()
    }

    override fun l(sink: l_2, byteCount: Long): Long {
        val n =
            try {
                delegate.l(sink, byteCount)
            } catch (e: IOException) {
                if (!closed) {
                    closed = true
                    onClose.a()
                }
                throw e
            }
        if (n == -1L) {
            if (!closed) {
                closed = true
                tee.close()
            }
            return -1L
        }
        // Copy the bytes just appended to the sink into the tee's buffer
        val start = sink.d - n
        sink.w(tee.d, start, n)
        tee.d()
        return n
    }
}
