/*
 * Passes every read, skip and close straight to the wrapped stream and keeps one counter that
 * available() returns: 1,073,741,824 (2^30) from construction until a read reports end of stream
 * with -1, then 0.
 */
package app.cache;

import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps a stream and reports a large {@link #available()} count until the end of the stream is read.
 */
public final class LimitedInputStream extends InputStream {
    public final InputStream source;
    public int remaining;

    public LimitedInputStream(InputStream inputStream) {

        this.source = inputStream;
        // Bytes read never decrement this, so available() keeps this value for the whole stream
        // until end of stream.
        this.remaining = 1_073_741_824;
    }

    @Override
    public final int read() throws IOException {
        int readByte = source.read();
        if (readByte == -1) {
            remaining = 0;
        }
        return readByte;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        int bytesRead = source.read(buffer);
        if (bytesRead == -1) {
            remaining = 0;
        }
        return bytesRead;
    }

    @Override
    public final int read(byte[] buffer, int off, int len) throws IOException {
        // A zero-length read returns 0, not -1, and leaves the counter unchanged.
        int bytesRead = source.read(buffer, off, len);
        if (bytesRead == -1) {
            remaining = 0;
        }
        return bytesRead;
    }

    @Override
    public final long skip(long n) throws IOException {
        // Skipping never changes the counter, even when it reaches the end.
        return source.skip(n);
    }

    @Override
    public final int available() {
        return remaining;
    }

    @Override
    public final void close() throws IOException {
        source.close();
    }
}
