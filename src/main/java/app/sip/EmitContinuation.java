/*
 * Holds state for a suspended Collector.emit call; on resumption it stores the resumed value in
 * result, sets the sign bit of label and calls emit again with a null value and this same
 * continuation.
 */
package app.sip;

import flow.Collector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of {@link Collector#emit}. */
public final class EmitContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public final Collector this$0;

  public EmitContinuation(Collector collector, Continuation continuation) {
    super(continuation);
    this.this$0 = collector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.emit(null, this);
  }
}
