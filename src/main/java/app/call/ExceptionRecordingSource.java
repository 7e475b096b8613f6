/*
 * Wraps a delegate source and forwards every read and close to it, adding behaviour by kind. Kind
 * 0 stores a failing read's IOException in a Holder. Kind 1 stores any failing read's Exception in
 * its own source field. Kind 2 closes an extra object before closing the delegate. In kinds 0 and
 * 1 the exception is rethrown after it is recorded.
 */
package app.call;

import java.io.IOException;

public final class ExceptionRecordingSource extends B3.v_2 {
    public final int kind;
    public Object source;

    public ExceptionRecordingSource(Holder source, B3.n_2 delegate) {
        super(delegate);
        this.kind = 0;
        this.source = source;
    }

    public ExceptionRecordingSource(B3.N_2 delegate) {
        // Kind 1 starts with a null source field, which is filled only when a read fails.
        super(delegate);
        this.kind = 1;
    }

    public ExceptionRecordingSource(B3.N_2 delegate, m3.c_2 source) {
        super(delegate);
        this.kind = 2;
        this.source = source;
    }

    @Override
    public long l(B3.l_2 source, long byteCount) throws IOException {
        switch (kind) {
            case 0: {
                try {
                    return super.l(source, byteCount);
                } catch (IOException exception) {
                    ((Holder) this.source).thrownException = exception;
                    // Rethrowing keeps the failure visible to the caller, while the holder keeps a
                    // copy that can be checked later.
                    throw exception;
                }
            }
            case 1: {
                try {
                    return super.l(source, byteCount);
                } catch (Exception exception) {
                    this.source = exception;
                    throw exception;
                }
            }
            default: {
                return super.l(source, byteCount);
            }
        }
    }

    @Override
    public void close() throws IOException {
        switch (this.kind) {
            case 2: {
                ((m3.c_2) this.source).d.close();
                super.close();
                break;
            }
            default: {
                super.close();
            }
        }
    }
}
