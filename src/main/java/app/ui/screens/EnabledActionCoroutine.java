/*
 * A coroutine body that reads the current value of state and calls onEnabled only when that
 * value's enabled flag is set. create builds a fresh instance with the same callback and state for
 * a new continuation. invoke creates such an instance and runs its body once, always returning
 * Unit.
 */
package app.ui.screens;

public final class EnabledActionCoroutine extends T2.SuspendLambda implements a3.Function2 {
    public final a3.Function0 onEnabled;
    public final L.MutableState state;

    public EnabledActionCoroutine(a3.Function0 clickAction, L.MutableState mutableState, R2.Continuation continuation) {
        super(2, continuation);
        this.onEnabled = clickAction;
        this.state = mutableState;
    }

    @Override
    public final R2.Continuation create(Object obj, R2.Continuation continuation) {
        L.MutableState mutableState = this.state;
        return new EnabledActionCoroutine(this.onEnabled, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EnabledActionCoroutine coroutine = (EnabledActionCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (R2.Continuation) obj2);
        N2.Unit unit = N2.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S2.CoroutineSingletons coroutineSingletons = S2.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.ui.common.FailureCheckKt.throwOnFailure(obj);
        // The flag is read each time the body runs, not when the coroutine is built, so a change
        // to enabled applies on the next run. A state value that is not an AppScopedBindings fails
        // this cast.
        if (((AppScopedBindings) this.state.getValue()).enabled) {
            this.onEnabled.invoke();
        }
        return N2.Unit.INSTANCE;
    }
}
