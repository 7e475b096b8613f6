package app.ui.screens;

import app.ui.common.FailureCheckKt;
import continuation.Continuation;
import core.Unit;
import coroutine.SuspendLambda;
import functions.ClickAction;
import functions.TwoArgAction;
import intrinsics.CoroutineSingletons;
import runtime.MutableState;

/**
 * Side effect that runs the callback once the lead form state reports success.
 */
public final class VisibilityEffect extends SuspendLambda implements TwoArgAction {
   public final ClickAction onVisible;
   public final MutableState visibleState;

   public VisibilityEffect(ClickAction onVisible, MutableState visibleState, Continuation completion) {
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
      VisibilityEffect effect = (VisibilityEffect) this.create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      effect.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine resumed with a failure, so the callback never runs after an
      // error.
      FailureCheckKt.checkFailure(result);
      // Fire the callback once the state reports success.
      if (((NewLeadUiState) this.visibleState.getValue()).isSuccess) {
         this.onVisible.invoke();
      }

      return Unit.INSTANCE;
   }
}
