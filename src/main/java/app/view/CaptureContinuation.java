/*
 * Holds the resumable state of CaptureCallback.captureImage. invokeSuspend stores the result,
 * marks label and calls captureImage again on this$0 with two null arguments and itself as the
 * continuation.
 */
package app.view;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for {@link CaptureCallback#captureImage}. */
public final class CaptureContinuation extends ContinuationImpl {
    public CaptureCallback L$0;
    public Object L$1;
    public R0.i_2 L$2;
    public int I$0;
    public int I$1;
    public int label;
    public Object result;
    public final CaptureCallback this$0;

    public CaptureContinuation(CaptureCallback callback, ContinuationImpl completion) {
        super(completion);
        this.this$0 = callback;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit leaves the low bits of label intact, so a label of 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return CaptureCallback.captureImage(this.this$0, null, null, this);
    }
}
