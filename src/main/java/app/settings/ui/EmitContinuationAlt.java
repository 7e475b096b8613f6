/*
 * Resumption frame for Collector.emit that stores the resumed result, flags labelBits with its
 * sign bit as a resume, and calls emit again with a null value and this frame.
 */
package app.settings.ui;

import app.flow.Collector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationAlt extends ContinuationImpl {
   public Object result;
   public int labelBits;
   public final Collector collector;

   public EmitContinuationAlt(Collector collector, Continuation completion) {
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
