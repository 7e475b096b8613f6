/*
 * Resumption frame for Collector.emit: on resume it keeps the result, sets the sign bit of
 * labelBits to mark a resume, and re-enters emit with a null value and itself.
 */
package app.settings.ui;

import app.flow.Collector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
   public Object result;
   public int labelBits;
   public final Collector collector;

   public EmitContinuation(Collector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.collector.emit((Object)null, this);
   }
}
