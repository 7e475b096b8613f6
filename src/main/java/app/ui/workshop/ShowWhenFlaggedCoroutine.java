/*
 * A coroutine body that runs a callback once the new-job state reports success. It reads the
 * shared MutableState, casts its value to NewJobUiState and calls action only when getSuccess() is
 * true. It finishes without suspending, and each invoke runs a fresh instance built by create.
 */
package app.ui.workshop;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

public final class ShowWhenFlaggedCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 action;
    public final MutableState stateHolder;

    public ShowWhenFlaggedCoroutine(kotlin.jvm.functions.Function0 clickAction, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.action = clickAction;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation; create keeps only the
        // continuation, not the scope.
        ShowWhenFlaggedCoroutine coroutine = (ShowWhenFlaggedCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if a failure result was passed in, before any state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        // A state value of another type throws ClassCastException; when the flag is false, Unit is
        // returned without calling action.
        if (((NewJobUiState) this.stateHolder.getValue()).getSuccess()) {
            this.action.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        MutableState stateHolder = this.stateHolder;
        return new ShowWhenFlaggedCoroutine(action, stateHolder, continuation);
    }
}
