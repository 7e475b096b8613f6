/*
 * Coroutine body that reads SupplierDetailUiState once and calls onVisible when getDeleted() is
 * true. create gives a fresh copy with the same callback and state holder, and invoke builds that
 * copy and starts it with Unit.
 */
package app.supplier.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SupplierVisibilityEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;
    public final Function0 onVisible;

    public SupplierVisibilityEffect(Function0 onVisible, MutableState state, Continuation completion) {
        super(2, completion);
        this.onVisible = onVisible;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SupplierVisibilityEffect(this.onVisible, this.state, completion);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Casts arg1 to CoroutineScope and arg2 to Continuation, so other types throw
        // ClassCastException.
        return ((SupplierVisibilityEffect)this.create((CoroutineScope)arg1, (Continuation)arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Only the deleted flag is checked, once per run; if it turns true later, onVisible fires
        // only when this body runs again. A failed result has already been rethrown above.
        if (((SupplierDetailUiState)this.state.getValue()).getDeleted()) {
            this.onVisible.invoke();
        }
        return Unit.INSTANCE;
    }
}
