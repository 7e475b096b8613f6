/*
 * Coroutine body that, on each run, reads a State holding a NewInventoryItemUiState once and fires
 * a captured no-argument action if its success flag is set. create copies the captured action and
 * state into a fresh instance bound to the new continuation, and invoke chains create with
 * invokeSuspend.
 */
package app.inventory.ui;

import androidx.compose.runtime.State;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class FlagGatedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $action;
    public final State $stateHolder;

    public FlagGatedAction(Function0 clickAction, State stateHolder, Continuation continuation) {
        super(2, continuation);
        this.$action = clickAction;
        this.$stateHolder = stateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlagGatedAction(this.$action, this.$stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the body never reads it.
        return ((FlagGatedAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure; the body never suspends and always
        // completes with Unit.
        ResultKt.throwOnFailure(obj);
        // Runs the action only once the form state reports success.
        if (((NewInventoryItemUiState) this.$stateHolder.getValue()).getSuccess()) {
            // Fires at most once per run. A false flag ends the run without retrying, and a State
            // holding another type fails the cast.
            this.$action.invoke();
        }
        return Unit.INSTANCE;
    }
}
