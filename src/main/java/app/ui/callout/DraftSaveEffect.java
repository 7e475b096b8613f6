/*
 * Runs a one-shot check as a coroutine body. invoke makes a fresh copy through create, bound to
 * the given continuation, and runs its body at once. The body calls the stored callback only when
 * the CalloutDetailUiState in the held state has isDirty set.
 */
package app.ui.callout;

import kotlinx.coroutines.CoroutineScope;

public final class DraftSaveEffect extends T2.j implements a3.e_2 {
    public final a3.a_2 $onShow;
    public final L.e0_2 $stateHolder;

    public DraftSaveEffect(a3.a_2 clickAction, L.e0_2 mutableState, R2.e_2 continuation) {
        super(2, continuation);
        this.$onShow = clickAction;
        this.$stateHolder = mutableState;
    }

    @Override
    public final R2.e_2 create(Object obj, R2.e_2 continuation) {
        return new DraftSaveEffect(this.$onShow, this.$stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope for this cast, although create ignores it
        // and copies only the callback and the state holder.
        DraftSaveEffect draftSaveEffect = (DraftSaveEffect) create((CoroutineScope) obj, (R2.e_2) obj2);
        N2.q_2 unit = N2.q_2.a;
        draftSaveEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S2.a_2 coroutineSingletons = S2.a_2.COROUTINE_SUSPENDED;
        I.b_2.G(obj);
        // The state must hold a CalloutDetailUiState, or this cast throws. The body never
        // suspends, so the check runs within the invoking call and reads the value only once.
        if (((CalloutDetailUiState) this.$stateHolder.getValue()).isDirty) {
            this.$onShow.invoke();
        }
        return N2.q_2.a;
    }
}
