package app.ui.newinvoice;

import L.MutableState;

import kotlinx.coroutines.CoroutineScope;

import N2.Unit;

import R2.Continuation;

import S2.CoroutineSingletons;

import T2.SuspendLambda;

import a3.Function0;
import a3.Function2;

/**
 * Effect that dismisses the screen when the new-invoice state reports success. It checks once for
 * each launch and does nothing otherwise.
 */
public final class ConditionalActionEffect extends SuspendLambda implements Function2 {
    public final Function0 $onDismiss;
    public final MutableState $success$delegate;

    public ConditionalActionEffect(Function0 onDismiss, MutableState uiState, Continuation continuation) {
        this.$onDismiss = onDismiss;
        this.$success$delegate = uiState;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConditionalActionEffect(this.$onDismiss, this.$success$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConditionalActionEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure that the resumed value carries.
        I.b_2.G(obj);
        MutableState mutableState = this.$success$delegate;
        if (((NewInvoiceUiState) mutableState.getValue()).success) {
            this.$onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
