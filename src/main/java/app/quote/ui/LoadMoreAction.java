/*
 * Suspend block that calls loadMore on the quotes view model each time it runs and finishes at
 * once without suspending.
 */
package app.quote.ui;

import com.lanberio.app.ui.quotes.QuotesViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadMoreAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final QuotesViewModel viewModel;

   public LoadMoreAction(QuotesViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Builds a new instance holding the same view model, bound to the given completion; the
      // value argument is unused.
      return new LoadMoreAction(this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Creates and runs a fresh instance per call, so each invocation calls loadMore exactly
      // once.
      return ((LoadMoreAction)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed start result is rethrown here, and loadMore is then not called.
      ResultKt.throwOnFailure(result);
      this.viewModel.loadMore();
      return Unit.INSTANCE;
   }
}
