/*
 * A coroutine body that asks the workshop view model to load more items. Each invoke makes a new
 * instance through create, runs it, and calls loadMore exactly once. It never suspends, so
 * loadMore runs on the thread that called invoke.
 */
package app.ui.workshop;

import com.lanberio.app.ui.workshop.WorkshopViewModel;

import kotlinx.coroutines.CoroutineScope;

public final class WorkshopLoadMoreAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final WorkshopViewModel viewModel;

    public WorkshopLoadMoreAction(WorkshopViewModel workshopViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = workshopViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WorkshopLoadMoreAction action = (WorkshopLoadMoreAction) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before loadMore, so a failed resume loads nothing.
        kotlin.ResultKt.throwOnFailure(obj);
        WorkshopViewModel workshopViewModel = this.viewModel;
        // Called unconditionally on every run; any guard against overlapping loads or the end of
        // the list lies in WorkshopViewModel.
        workshopViewModel.loadMore();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new WorkshopLoadMoreAction(viewModel, continuation);
    }
}
