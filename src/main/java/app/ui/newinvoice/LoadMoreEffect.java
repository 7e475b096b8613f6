package app.ui.newinvoice;

import com.lanberio.app.ui.invoices.InvoicesViewModel;

import kotlinx.coroutines.CoroutineScope;

import N2.Unit;

import R2.Continuation;

import S2.CoroutineSingletons;

import T2.SuspendLambda;

import a3.Function2;

/**
 * Effect that asks the view model for the next page each time it is launched. It never suspends.
 */
public final class LoadMoreEffect extends SuspendLambda implements Function2 {
    public final InvoicesViewModel $viewModel;

    public LoadMoreEffect(InvoicesViewModel viewModel, Continuation continuation) {
        this.$viewModel = viewModel;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadMoreEffect(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadMoreEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        I.b_2.G(obj);
        // Called once for each launch, so duplicate launches load more than once.
        this.$viewModel.loadMore();
        return Unit.INSTANCE;
    }
}
