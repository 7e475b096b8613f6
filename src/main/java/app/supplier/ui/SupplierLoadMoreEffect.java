/*
 * Coroutine body that calls SuppliersViewModel.loadMore once each time it runs, with no condition.
 * create binds a fresh copy to the same view model, and invoke builds that copy and starts it with
 * Unit.
 */
package app.supplier.ui;

import com.lanberio.app.ui.suppliers.SuppliersViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SupplierLoadMoreEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SuppliersViewModel model;

    public SupplierLoadMoreEffect(SuppliersViewModel model, Continuation completion) {
        super(2, completion);
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SupplierLoadMoreEffect(this.model, completion);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Casts arg1 to CoroutineScope and arg2 to Continuation, so other types throw
        // ClassCastException.
        return ((SupplierLoadMoreEffect)this.create((CoroutineScope)arg1, (Continuation)arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Runs after throwOnFailure, so a failed incoming result skips loadMore. The body never
        // suspends and returns Unit right after.
        this.model.loadMore();
        return Unit.INSTANCE;
    }
}
