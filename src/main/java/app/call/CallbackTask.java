/*
 * Runnable whose kind picks one of four jobs. Kinds 0 and 1 hand a response or a throwable to a
 * CalloutActionHandler for an ExecutorCall. Kind 2 looks up a backend by event name, transforms
 * the payload and queues a job on the target's store. Any other kind starts a font metadata load
 * with an executor and reports any failure back to the callback. Each branch casts target,
 * callback and payload to the types it expects.
 */
package app.call;

import java.io.IOException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import textinput.ActivityRetainedComponentBuilderImpl;

public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object target, callback, payload;

    /**
     * Fixes kind at 2; the extra argument is accepted but not stored.
     */
    public CallbackTask(a2.b_2 target, V1.k_2 callback, F0.E_2 extra, V1.j payload) {
        this.kind = 2;
        this.target = target;
        this.callback = callback;
        this.payload = payload;
    }

    /**
     * General form: kind chooses the branch in run(), and the three objects must have the types
     * that branch casts them to.
     */
    public CallbackTask(Object target, Object callback, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The target's owner must be an ExecutorCall. Cancellation is checked when the
                // task runs, so a call cancelled after its response arrived reaches the callback
                // as onFailure with an IOException "Canceled".
                ExecutorCall call = (ExecutorCall) ((ActivityRetainedComponentBuilderImpl) target).owner;
                if (call.delegate.isCanceled()) {
                    ((CalloutActionHandler) callback).onFailure(call, new IOException("Canceled"));
                } else {
                    ((CalloutActionHandler) callback).onResponse(call, (ApiResponse) payload);
                }
                return;
            }
            case 1: {
                ExecutorCall call = (ExecutorCall) ((ActivityRetainedComponentBuilderImpl) target).owner;
                ((CalloutActionHandler) callback).onFailure(call, (Throwable) payload);
                return;
            }
            case 2: {
                V1.k_2 event = (V1.k_2) callback;
                String name = event.a;
                V1.j eventPayload = (V1.j) payload;
                a2.b_2 scheduler = (a2.b_2) target;
                Logger logger = a2.b_2.f;
                try {
                    W1.h_2 backend = scheduler.c.a(name);
                    // With no backend registered under that name, only a warning is logged and
                    // nothing is scheduled.
                    if (backend == null) {
                        String message = "Transport backend '" + name + "' is not registered";
                        logger.warning(message);
                        new IllegalArgumentException(message);
                    } else {
                        // The job is built from the payload as the backend returned it, not from
                        // the original one.
                        V1.j decorated = ((T1.e_2) backend).a(eventPayload);
                        d2.c_2 store = scheduler.e;
                        a2.a_2 job = new a2.a_2(scheduler, event, decorated, 0);
                        ((c2.h_2) store).w(job);
                    }
                } catch (Exception e) {
                    // Any exception during lookup or scheduling is logged and swallowed, so it
                    // never leaves run().
                    logger.warning("Error scheduling event " + e.getMessage());
                }
                return;
            }
            default: {
                V1.l_2 loader = (V1.l_2) target;
                h0.a_2 loaderCallback = (h0.a_2) callback;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) payload;
                try {
                    k1.q_2 metadataLoader = h.d_2.v(loader.a);
                    if (metadataLoader == null) {
                        // Turning a missing provider into an exception lets the catch below report
                        // it like any other failure.
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    k1.p_2 fontLoader = (k1.p_2) metadataLoader.a;
                    // The executor is stored while holding the loader's d lock, before the load
                    // request is issued.
                    synchronized (fontLoader.d) {
                        fontLoader.f = executor;
                    }
                    metadataLoader.a.a(new k1.k_2(loaderCallback, executor));
                } catch (Throwable e) {
                    // On any failure the callback receives the throwable and the executor is shut
                    // down.
                    loaderCallback.F(e);
                    executor.shutdown();
                }
                return;
            }
        }
    }
}
