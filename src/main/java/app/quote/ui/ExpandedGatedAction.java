/*
 * Suspend block that reads the current QuoteDetailUiState from expandedState and calls onTrigger
 * once if that state reports deleted; it never suspends and returns Unit.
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

public final class ExpandedGatedAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function0 onTrigger;
   public final State expandedState;

   public ExpandedGatedAction(Function0 onTrigger, State expandedState, Continuation completion) {
      super(2, completion);
      this.onTrigger = onTrigger;
      this.expandedState = expandedState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      State expandedState = this.expandedState;
      return new ExpandedGatedAction(this.onTrigger, expandedState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Casts the scope to CoroutineScope, then runs the new instance's body at once with Unit.
      return ((ExpandedGatedAction)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the block was started with a failed result, before the state is read.
      ResultKt.throwOnFailure(result);
      if (((QuoteDetailUiState)this.expandedState.getValue()).getDeleted()) {
         this.onTrigger.invoke();
      }

      return Unit.INSTANCE;
   }
}
