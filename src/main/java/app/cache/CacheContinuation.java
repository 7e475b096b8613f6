/*
 * Holds the suspended state of LimitedRunner.withPermit between resumptions: L$0, L$1 and label
 * keep their values across a suspension, and result receives the value the coroutine is resumed
 * with.
 */
package app.cache;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of {@link LimitedRunner#withPermit}. */
public final class CacheContinuation extends ContinuationImpl {
  public Object L$0;

  public int label;

  public kotlinx.coroutines.sync.e_2 L$1;

  public Object result;

  public final LimitedRunner this$0;

  public CacheContinuation(LimitedRunner limitedRunner, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = limitedRunner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Sets the sign bit of label while keeping its low bits, then re-enters withPermit with this
    // same object so the call continues from the fields saved here.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.withPermit(this);
  }
}
