package app.inventory.ui;

import runtime.StateHolder;

import continuation.Continuation;

import intrinsics.CoroutineSingletons;

import coroutine.ContinuationImpl2;

import functions.ClickAction;
import functions.TwoArgAction;

import base.Unit;

import app.ui.common.FailureCheckKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that runs the action when the new item form state reports success.
 */
public final class FlagGatedAction extends ContinuationImpl2 implements TwoArgAction {
    public final ClickAction $action;
    public final StateHolder $stateHolder;

    public FlagGatedAction(ClickAction clickAction, StateHolder stateHolder, Continuation continuation) {
        super(2, continuation);
        this.$action = clickAction;
        this.$stateHolder = stateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per run, sharing the same action and state holder.
        return new FlagGatedAction(this.$action, this.$stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is ignored.
        return ((FlagGatedAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Kept for the coroutine contract; this body never suspends.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before the state is checked.
        FailureCheckKt.throwOnFailure(obj);
        // Runs the action only once the form state reports success.
        if (((NewInventoryItemUiState) this.$stateHolder.getValue()).success) {
            this.$action.invoke();
        }
        return Unit.INSTANCE;
    }
}
