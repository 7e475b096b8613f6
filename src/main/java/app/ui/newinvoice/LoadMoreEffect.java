/*
 * Coroutine body that calls loadMore on the captured InvoicesViewModel once each time it is
 * launched. create makes a new instance with the same view model for the given continuation.
 * invoke builds it and runs invokeSuspend with Unit at once, and the body never suspends.
 */
package app.ui.newinvoice;

import com.lanberio.app.ui.invoices.InvoicesViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class LoadMoreEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InvoicesViewModel $viewModel;

    public LoadMoreEffect(InvoicesViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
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
        // A failed result is rethrown here before loadMore can run.
        kotlin.ResultKt.throwOnFailure(obj);
        this.$viewModel.loadMore();
        return Unit.INSTANCE;
    }
}
