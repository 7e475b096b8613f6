/*
 * Coroutine body that calls loadMore on the captured LeadsViewModel once and finishes; it has no
 * suspension point. invoke builds a fresh instance through create for each launch and runs it
 * immediately.
 */
package app.ui.screens;

import com.lanberio.app.ui.leads.LeadsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadMoreCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LeadsViewModel viewModel;

    public LoadMoreCoroutine(LeadsViewModel leadsViewModel, Continuation continuation) {
        super(2, continuation);
        viewModel = leadsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadMoreCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadMoreCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, the exception is rethrown here and
        // loadMore is not called.
        ResultKt.throwOnFailure(obj);
        this.viewModel.loadMore();
        return Unit.INSTANCE;
    }
}
