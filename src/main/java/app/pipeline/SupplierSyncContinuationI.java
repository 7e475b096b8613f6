/*
 * Resumes a suspended CalloutActionChain.proceed call: invokeSuspend saves the outcome in state
 * and calls proceed on host again, with a null first argument and this object as the continuation.
 */
package app.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SupplierSyncContinuationI extends ContinuationImpl {
    public CalloutActionChain hostHandler;
    public CalloutActionHandler handler;
    public Object state;
    public int member;
    public final CalloutActionChain host;

    public SupplierSyncContinuationI(CalloutActionChain host, ContinuationImpl completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.state = result;
        // set the sign bit so the callee resumes from the saved state
        this.member |= Integer.MIN_VALUE;
        return this.host.proceed(null, this);
    }
}
