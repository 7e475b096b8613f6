/*
 * Coroutine body that calls onDismiss when the NewInvoiceUiState held in the MutableState reports
 * success. create copies the captured callback and state into a new instance tied to the given
 * continuation. invoke builds that instance and runs invokeSuspend with Unit right away. Nothing
 * here suspends, so each launch finishes within invoke.
 */
package app.ui.newinvoice;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConditionalActionEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $onDismiss;
    public final MutableState $success$delegate;

    public ConditionalActionEffect(Function0 onDismiss, MutableState uiState, Continuation continuation) {
        super(2, continuation);
        this.$onDismiss = onDismiss;
        this.$success$delegate = uiState;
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
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.$success$delegate;
        // The state is read once per launch; when success is false the body returns without
        // waiting for it to change.
        if (((NewInvoiceUiState) mutableState.getValue()).getSuccess()) {
            this.$onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
