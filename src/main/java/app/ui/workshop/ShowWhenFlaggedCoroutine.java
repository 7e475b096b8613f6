package app.ui.workshop;

import L.e0_2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Effect that runs the given action once the new job state reports the job as created.
 */
public final class ShowWhenFlaggedCoroutine extends T2.j implements a3.e_2 {
    public final a3.a_2 action;
    public final e0_2 stateHolder;

    public ShowWhenFlaggedCoroutine(a3.a_2 clickAction, e0_2 mutableState, R2.e_2 continuation) {
        super(2, continuation);
        this.action = clickAction;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowWhenFlaggedCoroutine coroutine = (ShowWhenFlaggedCoroutine) create((CoroutineScope) obj, (R2.e_2) obj2);
        N2.q_2 unit = N2.q_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S2.a_2 suspended = S2.a_2.COROUTINE_SUSPENDED;
        I.b_2.G(obj);
        // Checked once per launch; the effect must be relaunched when the state changes for the
        // action to fire.
        if (((NewJobUiState) this.stateHolder.getValue()).jobCreated) {
            this.action.invoke();
        }
        return N2.q_2.a;
    }

    @Override
    public final R2.e_2 create(Object obj, R2.e_2 continuation) {
        e0_2 stateHolder = this.stateHolder;
        return new ShowWhenFlaggedCoroutine(action, stateHolder, continuation);
    }
}
