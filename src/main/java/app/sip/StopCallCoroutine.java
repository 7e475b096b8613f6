/*
 * Coroutine body that stops a call: it clears the engine's running flag, resets state, applies a
 * freshly built session, tears the engine down and reports IDLE to the state listener.
 */
package app.sip;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Ends the current call on the engine and reports the IDLE state. */
public final class StopCallCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final SipPhone engine;

  public StopCallCoroutine(SipPhone sipPhone, Continuation continuation) {
    super(2, continuation);
    this.engine = sipPhone;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new StopCallCoroutine(engine, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    StopCallCoroutine coroutine = (StopCallCoroutine)
        create(obj, (Continuation<?>) obj2);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    kotlin.ResultKt.throwOnFailure(obj);
    // Cleared first so the send and receive loops leave at their next check of the flag.
    engine.running.set(false);
    engine.resetState();
    try {
      // A failure while building or applying the session is ignored, so teardown and the IDLE
      // report still happen.
      engine.applySession(SipPhone.buildSession(engine));
    } catch (Exception e) {
    }
    SipPhone.teardown(engine);
    engine.stateListener.invoke(CallState.IDLE);
    return Unit.INSTANCE;
  }
}
