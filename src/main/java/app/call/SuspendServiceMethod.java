/*
 * Invokes a service method by adapting the request. Kind 0 returns whatever the call adapter
 * produces. Any other kind treats the last argument as a coroutine continuation: it enqueues the
 * adapted ApiCall and suspends the coroutine until a ContinuationCallback resumes it.
 */
package app.call;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class SuspendServiceMethod extends ServiceMethod {
    public final int kind;
    public final CallAdapter callAdapter;

    public SuspendServiceMethod(ServiceBuilder serviceBuilder, m3.h_2 callFactory, Converter converter, CallAdapter callAdapter, int kind) {
        super(serviceBuilder, callFactory, converter);
        this.kind = kind;
        this.callAdapter = callAdapter;
    }

    @Override
    public final Object invoke(ServiceRequest request, Object[] args) {
        switch (kind) {
            case 0: {
                return callAdapter.adapt(request);
            }
            default: {
                ApiCall call = (ApiCall) callAdapter.adapt(request);
                // The continuation must be the final argument. It is read before the try, so an
                // empty args array throws here and is not routed through the continuation.
                R2.e_2 continuation = (R2.e_2) args[args.length - 1];
                try {
                    CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(I.b_2.B(continuation), 1);

                    // Cancellability is set up before the handler is registered and before the
                    // call is enqueued.
                    cancellableContinuation.initCancellability();

                    // When the coroutine is cancelled, a CancellationHandler runs with the call.
                    cancellableContinuation.invokeOnCancellation(new CancellationHandler(call, 2));

                    call.enqueue(new ContinuationCallback(cancellableContinuation, 2));
                    // Gives the value at once if the callback already resumed; otherwise it gives
                    // the suspension marker.
                    return cancellableContinuation.getResult();
                } catch (Exception exception) {
                    // Synchronous failures are delivered through the continuation, and the method
                    // reports itself as suspended.
                    CallUtils.suspendAndThrow(exception, continuation);
                    return S2.a_2.COROUTINE_SUSPENDED;
                }
            }
        }
    }
}
