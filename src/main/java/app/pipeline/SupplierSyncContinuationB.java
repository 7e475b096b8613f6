/*
 * Resumes a suspended CalloutActionHandler.runAction call. When the awaited work finishes,
 * invokeSuspend stores its outcome in state and calls runAction again with host, this object, and
 * nulls for the six other arguments. Because of those nulls, no fresh input reaches the resumed
 * call through its parameters.
 */
package app.pipeline;

import app.action.ActionLambda;
import app.action.ActionOptions;
import app.image.loader.LoaderComponent;
import app.imageloader.IconButtonListener;
import app.imageloader.IconButtonSlot;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SupplierSyncContinuationB extends ContinuationImpl {
    public final CalloutActionHandler host;
    public CalloutActionHandler handler;
    public ActionLambda index;
    public Object selectedMembers;
    public ActionOptions hubState;
    public IconButtonSlot target;
    public IconButtonListener mode;
    public int slot;
    public Object state;
    public int member;
    public LoaderComponent loader;

    public SupplierSyncContinuationB(CalloutActionHandler host, ContinuationImpl completion) {
        super(completion);
        // host is the handler passed back to runAction on every resume.
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.state = result;
        // set the sign bit so the callee resumes from the saved state
        this.member |= Integer.MIN_VALUE;
        return CalloutActionHandler.runAction(this.host, null, null, null, null, null, null, this);
    }
}
