/*
 * Runs a single check as a coroutine body. invoke copies this object through create with the new
 * continuation and runs invokeSuspend straight away. The body calls the stored callback only if
 * the NewCalloutUiState held in the state reports success.
 */
package app.ui.callout;

import kotlinx.coroutines.CoroutineScope;

public final class StateChangeEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 $onShow;
    public final androidx.compose.runtime.MutableState $stateHolder;

    public StateChangeEffect(kotlin.jvm.functions.Function0 clickAction, androidx.compose.runtime.MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$onShow = clickAction;
        this.$stateHolder = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new StateChangeEffect(this.$onShow, this.$stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope for the cast, even though create keeps only
        // the callback and the state holder.
        StateChangeEffect stateChangeEffect = (StateChangeEffect) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        stateChangeEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the value passed in is a failed Kotlin Result. invoke
        // always passes the unit value, so on that path the call returns normally.
        kotlin.ResultKt.throwOnFailure(obj);
        // The state is read once, and anything other than a NewCalloutUiState makes this cast
        // throw. A false success value leaves the callback uncalled.
        if (((NewCalloutUiState) this.$stateHolder.getValue()).getSuccess()) {
            this.$onShow.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
