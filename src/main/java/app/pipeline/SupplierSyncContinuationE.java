/*
 * Resumes a suspended CalloutActionHandler.loadAction call. invokeSuspend records the outcome in
 * state and calls loadAction again on host with this object and nulls for its five other
 * arguments, so no fresh input reaches the resumed call through its parameters.
 */
package app.pipeline;

import app.action.ActionLambda;
import app.action.ActionOptions;
import app.imageloader.IconButtonListener;
import app.imageloader.IconButtonSlot;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SupplierSyncContinuationE extends ContinuationImpl {
    public final CalloutActionHandler host;
    public CalloutActionHandler handler;
    public ActionLambda action;
    public Object selectedMembers;
    public IconButtonSlot hubState;
    public ActionOptions target;
    public IconButtonListener mode;
    public int slot;
    public Object state;
    public int member;

    public SupplierSyncContinuationE(CalloutActionHandler host, ContinuationImpl completion) {
        super(completion);
        // host is the receiver of every resumed loadAction call.
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.state = result;
        // set the sign bit so the callee resumes from the saved state
        this.member |= Integer.MIN_VALUE;
        return this.host.loadAction(null, null, null, null, null, this);
    }
}
