/*
 * Runs a coroutine body that checks a lead-form state and calls a callback when that state reports
 * success.
 */
package app.ui.screens;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.MutableState;

public final class VisibilityEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function0 onVisible;
   public final MutableState visibleState;

   public VisibilityEffect(Function0 onVisible, MutableState visibleState, Continuation completion) {
      // Arity 2 matches the two-argument invoke, which takes a scope and a continuation.
      super(2, completion);
      this.onVisible = onVisible;
      this.visibleState = visibleState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      MutableState state = this.visibleState;
      return new VisibilityEffect(this.onVisible, state, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Creates a new instance and runs its body directly. The body never suspends, so returning
      // Unit matches what it produces.
      VisibilityEffect effect = (VisibilityEffect) this.create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      effect.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed result is a failure, before any state is read.
      ResultKt.throwOnFailure(result);
      // Fire the callback once the state reports success.
      if (((NewLeadUiState) this.visibleState.getValue()).getSuccess()) {
         this.onVisible.invoke();
      }

      return Unit.INSTANCE;
   }
}
