/*
 * Suspend block that reads the NewQuoteUiState held in flagState and calls onTrigger only when
 * that state reports success; it finishes without suspending.
 */
package app.quote.ui;

import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FlagGatedAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function0 onTrigger;
   public final State flagState;

   public FlagGatedAction(Function0 onTrigger, State flagState, Continuation completion) {
      super(2, completion);
      this.onTrigger = onTrigger;
      this.flagState = flagState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      State flagState = this.flagState;
      return new FlagGatedAction(this.onTrigger, flagState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each invocation creates a new instance and runs it at once, so the state is read at that
      // moment.
      return ((FlagGatedAction)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The state value must be a NewQuoteUiState, or the cast throws.
      if (((NewQuoteUiState)this.flagState.getValue()).getSuccess()) {
         this.onTrigger.invoke();
      }

      return Unit.INSTANCE;
   }
}
