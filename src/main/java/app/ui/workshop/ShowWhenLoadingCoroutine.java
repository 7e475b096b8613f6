/*
 * A coroutine body that runs a callback when the job-detail state reports the job as deleted. It
 * reads the shared MutableState, casts its value to JobDetailUiState and calls action only if
 * getDeleted() is true. It completes in one step without suspending, and invoke always runs a new
 * copy made by create with the same action and state.
 */
package app.ui.workshop;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class ShowWhenLoadingCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 action;
    public final MutableState stateHolder;

    public ShowWhenLoadingCoroutine(kotlin.jvm.functions.Function0 clickAction, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.action = clickAction;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts require obj to be a CoroutineScope and obj2 a Continuation; the scope is not
        // kept.
        ShowWhenLoadingCoroutine coroutine = (ShowWhenLoadingCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, so neither the status list nor the state is
        // read.
        kotlin.ResultKt.throwOnFailure(obj);
        // This read triggers loading of the status labels class; its value is unused.
        List statusOptions = JobStatusLabelsKt.getJobStatuses();
        if (((JobDetailUiState) this.stateHolder.getValue()).getDeleted()) {
            this.action.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        MutableState stateHolder = this.stateHolder;
        return new ShowWhenLoadingCoroutine(action, stateHolder, continuation);
    }
}
