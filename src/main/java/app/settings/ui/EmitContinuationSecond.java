/*
 * Resumption frame for Collector.emit; resuming saves the result, sets the sign bit in labelBits,
 * and re-enters emit passing null and this frame as continuation.
 */
package app.settings.ui;

import app.flow.Collector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationSecond extends ContinuationImpl {
   public Object result;
   public int labelBits;
   public final Collector collector;

   public EmitContinuationSecond(Collector collector, Continuation completion) {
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
