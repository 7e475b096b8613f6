/*
 * Holds the locals of IconButtonSlot.processRequests across suspensions: a pending rect, an item
 * array with index and count, the last result and the state label.
 */
package app.ui.bringintoview;

import T2.ContinuationImpl;

public final class ResponderContinuation extends ContinuationImpl {
    public d0.d_2 pendingRect;
    public Object[] pendingItems;
    public Object result;
    public int label;
    public int itemIndex;
    public int itemCount;
    public final IconButtonSlot owner;

    public ResponderContinuation(IconButtonSlot owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks that the call is resumed through this continuation.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on every resume, and this continuation is passed along with
        // it.
        return this.owner.processRequests(null, this);
    }
}
