/*
 * Resumes a suspended CalloutActionHandler.handleAction call: invokeSuspend saves the outcome in
 * state and calls handleAction on host with a null first argument and this object.
 */
package app.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SupplierSyncContinuationF extends ContinuationImpl {
    public CalloutActionHandler handler;
    public CalloutActionChain supplier;
    public Object state;
    public int member;
    public final CalloutActionHandler host;

    public SupplierSyncContinuationF(CalloutActionHandler host, ContinuationImpl completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.state = result;
        // set the sign bit so the callee resumes from the saved state
        this.member |= Integer.MIN_VALUE;
        // Whatever handleAction returns goes straight back to the caller of invokeSuspend.
        return this.host.handleAction(null, this);
    }
}
