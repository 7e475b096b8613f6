/*
 * Resumption frame for FetchStep.decode, holding stage, source and two results across a suspension
 * of that call.
 */
package app.image.loader;

import app.diskcache.SnapshotCloser;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecodeSuspendState extends ContinuationImpl {
   public FetchStep stage;
   public SnapshotCloser source;
   public Object resultA;
   public Object resultB;
   public int labelBits;
   public final FetchStep owner;

   public DecodeSuspendState(FetchStep owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.resultB = result;
      // Sets the sign bit before re-entering decode, marking the call as a resume of this frame.
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.decode(this);
   }
}
