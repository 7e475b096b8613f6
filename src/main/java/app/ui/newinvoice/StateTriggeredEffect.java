package app.ui.newinvoice;

import L.MutableState;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import N2.Unit;

import R2.Continuation;

import S2.CoroutineSingletons;

import T2.SuspendLambda;

import a3.Function0;
import a3.Function2;

/**
 * Effect that calls onConfirm once the screen state reports the invoice as deleted. It reads the
 * state only once for each launch.
 */
public final class StateTriggeredEffect extends SuspendLambda implements Function2 {
    public final Function0 $onConfirm;
    public final MutableState $success$delegate;

    public StateTriggeredEffect(Function0 onConfirm, MutableState uiState, Continuation continuation) {
        this.$onConfirm = onConfirm;
        this.$success$delegate = uiState;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateTriggeredEffect(this.$onConfirm, this.$success$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateTriggeredEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before the effect does anything.
        I.b_2.G(obj);
        List statuses = InvoiceDetailScreenKt.statuses;
        MutableState mutableState = this.$success$delegate;
        // If the state is not deleted, nothing happens. The effect has to be relaunched to check
        // again.
        if (((InvoiceDetailUiState) mutableState.getValue()).deleted) {
            this.$onConfirm.invoke();
        }
        return Unit.INSTANCE;
    }
}
