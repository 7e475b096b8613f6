package app.ui.workshop;

import L.e0_2;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

/**
 * Effect that runs the given action once the job detail state reports the job as deleted.
 */
public final class ShowWhenLoadingCoroutine extends T2.j implements a3.e_2 {
    public final a3.a_2 action;
    public final e0_2 stateHolder;

    public ShowWhenLoadingCoroutine(a3.a_2 clickAction, e0_2 mutableState, R2.e_2 continuation) {
        super(2, continuation);
        this.action = clickAction;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowWhenLoadingCoroutine coroutine = (ShowWhenLoadingCoroutine) create((CoroutineScope) obj, (R2.e_2) obj2);
        N2.q_2 unit = N2.q_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S2.a_2 suspended = S2.a_2.COROUTINE_SUSPENDED;
        I.b_2.G(obj);
        // This read triggers loading of the detail screen class; its value is unused.
        List statusOptions = JobDetailScreen.statusOptions;
        // Only the current value is checked; if the flag is false at launch, nothing runs until
        // the effect is launched again.
        if (((JobDetailUiState) this.stateHolder.getValue()).deleted) {
            this.action.invoke();
        }
        return N2.q_2.a;
    }

    @Override
    public final R2.e_2 create(Object obj, R2.e_2 continuation) {
        // The new instance shares the same state holder, so later checks see current state.
        e0_2 stateHolder = this.stateHolder;
        return new ShowWhenLoadingCoroutine(action, stateHolder, continuation);
    }
}
