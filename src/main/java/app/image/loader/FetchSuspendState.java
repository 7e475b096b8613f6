/*
 * Resumption frame for FetchStep.fetch; on resume it records the result and calls fetch again with
 * a null first argument and itself.
 */
package app.image.loader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchSuspendState extends ContinuationImpl {
   public Object result;
   public int labelBits;
   public final FetchStep owner;

   public FetchSuspendState(FetchStep owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit flags the re-entry as a resume.
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.fetch(null, this);
   }
}
