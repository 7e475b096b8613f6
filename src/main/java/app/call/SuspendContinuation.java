/*
 * Continuation frame used by CallUtils.suspendAndThrow. invokeSuspend stores the value it is
 * resumed with, sets the sign bit of label, and calls suspendAndThrow again with this frame.
 */
package app.call;

public final class SuspendContinuation extends T2.c_2 {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting Integer.MIN_VALUE leaves the low bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        CallUtils.suspendAndThrow(null, this);
        return S2.a_2.COROUTINE_SUSPENDED;
    }

    public SuspendContinuation(R2.e_2 continuation) {
        super(continuation);
    }

}
