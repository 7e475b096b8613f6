package app.ui.callout;

import kotlinx.coroutines.CoroutineScope;

/**
 * Effect coroutine that calls onShow once per launch, and only if the new callout state reports
 * success when it runs.
 */
public final class StateChangeEffect extends T2.j implements a3.e_2 {
    public final a3.a_2 $onShow;
    public final L.e0_2 $stateHolder;

    public StateChangeEffect(a3.a_2 clickAction, L.e0_2 mutableState, R2.e_2 continuation) {
        super(2, continuation);
        this.$onShow = clickAction;
        this.$stateHolder = mutableState;
    }

    @Override
    public final R2.e_2 create(Object obj, R2.e_2 continuation) {
        return new StateChangeEffect(this.$onShow, this.$stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so invoke runs it to the end right away and always returns
        // unit.
        StateChangeEffect stateChangeEffect = (StateChangeEffect) create((CoroutineScope) obj, (R2.e_2) obj2);
        N2.q_2 unit = N2.q_2.a;
        stateChangeEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S2.a_2 coroutineSingletons = S2.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure result passed in on resume before state is read.
        I.b_2.G(obj);
        if (((NewCalloutUiState) this.$stateHolder.getValue()).success) {
            this.$onShow.invoke();
        }
        return N2.q_2.a;
    }
}
