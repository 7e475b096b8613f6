/*
 * Coroutine body that checks NewSupplierUiState once and calls onLoaded when its success flag is
 * set. create makes a fresh copy with the same callback and state holder, and invoke builds that
 * copy and runs it with Unit as its starting result.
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

public final class SupplierLoadEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;
    public final Function0 onLoaded;

    public SupplierLoadEffect(Function0 onLoaded, MutableState state, Continuation completion) {
        super(2, completion);
        this.onLoaded = onLoaded;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SupplierLoadEffect(this.onLoaded, this.state, completion);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Casts arg1 to CoroutineScope and arg2 to Continuation, so other types throw
        // ClassCastException.
        return ((SupplierLoadEffect)this.create((CoroutineScope)arg1, (Continuation)arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure, before the state is read.
        kotlin.ResultKt.throwOnFailure(result);
        // The value is read once per run, and it must be a NewSupplierUiState. A later change to
        // success is seen only if this body runs again.
        if (((NewSupplierUiState)this.state.getValue()).getSuccess()) {
            this.onLoaded.invoke();
        }
        return Unit.INSTANCE;
    }
}
