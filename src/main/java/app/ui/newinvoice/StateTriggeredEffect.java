/*
 * Coroutine body that calls onConfirm when the InvoiceDetailUiState held in the MutableState
 * reports isDeleted; the field named $success$delegate holds that state. create copies the
 * callback and state into a new instance for the given continuation. invoke builds it and runs
 * invokeSuspend with Unit right away, so each launch finishes without suspending.
 */
package app.ui.newinvoice;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateTriggeredEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $onConfirm;
    public final MutableState $success$delegate;

    public StateTriggeredEffect(Function0 onConfirm, MutableState uiState, Continuation continuation) {
        super(2, continuation);
        this.$onConfirm = onConfirm;
        this.$success$delegate = uiState;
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
        // A failed result is rethrown before the state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        List statuses = InvoiceDetailScreenKt.getInvoiceStatuses();
        MutableState mutableState = this.$success$delegate;
        // The value must be an InvoiceDetailUiState or the cast throws; if isDeleted is false the
        // body just returns.
        if (((InvoiceDetailUiState) mutableState.getValue()).isDeleted()) {
            this.$onConfirm.invoke();
        }
        return Unit.INSTANCE;
    }
}
