/*
 * Holds the resumable state of CaptureScroller.scrollBy. invokeSuspend saves the result, sets the
 * sign bit of label and calls scrollBy on this$0 again with itself as the continuation.
 */
package app.view;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for {@link CaptureScroller#scrollBy}. */
public final class FrameContinuation extends ContinuationImpl {
    public CaptureScroller L$0;
    public int label;
    public Object result;
    public final CaptureScroller this$0;

    public FrameContinuation(CaptureScroller scroller, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = scroller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The amount passed back is always 0.0f, whatever amount the first call received.
        return this.this$0.scrollBy(0.0f, this);
    }
}
