package app.ui.workshop;

import com.lanberio.app.ui.workshop.WorkshopViewModel;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that asks the workshop view model to load the next page; it never suspends.
 */
public final class WorkshopLoadMoreAction extends T2.j implements a3.e_2 {
    public final WorkshopViewModel viewModel;

    public WorkshopLoadMoreAction(WorkshopViewModel workshopViewModel, R2.e_2 continuation) {
        super(2, continuation);
        this.viewModel = workshopViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is built for each launch so the captured view model travels with the
        // continuation.
        WorkshopLoadMoreAction action = (WorkshopLoadMoreAction) create((CoroutineScope) obj, (R2.e_2) obj2);
        N2.q_2 unit = N2.q_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S2.a_2 suspended = S2.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in from the previous step before any work is done.
        I.b_2.G(obj);
        WorkshopViewModel workshopViewModel = this.viewModel;
        workshopViewModel.loadMore();
        return N2.q_2.a;
    }

    @Override
    public final R2.e_2 create(Object obj, R2.e_2 continuation) {
        return new WorkshopLoadMoreAction(viewModel, continuation);
    }
}
