/*
 * Coroutine body that asks the captured InventoryViewModel to load more items each time it runs.
 * It checks no state first, so every launch causes one loadMore call.
 */
package app.inventory.ui;

import com.lanberio.app.ui.inventory.InventoryViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class LoadMoreEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InventoryViewModel $viewModel;

    public LoadMoreEffect(InventoryViewModel inventoryViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = inventoryViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadMoreEffect(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy through create and runs it at once; the scope is only cast.
        return ((LoadMoreEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption before anything is loaded.
        ResultKt.throwOnFailure(obj);
        // Called once per run, with no guard against overlapping runs here.
        this.$viewModel.loadMore();
        return Unit.INSTANCE;
    }
}
