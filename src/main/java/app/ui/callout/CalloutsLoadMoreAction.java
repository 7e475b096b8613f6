/*
 * Coroutine body that calls CalloutsViewModel.loadMore once and then completes. create clones it
 * with the same model for a new continuation. invoke builds that clone and runs its invokeSuspend
 * directly with Unit. invokeSuspend first rethrows a failed incoming result, so loadMore is
 * skipped on failure.
 */
package app.ui.callout;

import com.lanberio.app.ui.callouts.CalloutsViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class CalloutsLoadMoreAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CalloutsViewModel model;

    public CalloutsLoadMoreAction(CalloutsViewModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance bound to the given continuation while sharing the one
        // view model.
        return new CalloutsLoadMoreAction(model, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CalloutsLoadMoreAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The body has no suspension point, so it always finishes in a single pass and returns
        // Unit.
        model.loadMore();
        return Unit.INSTANCE;
    }
}
