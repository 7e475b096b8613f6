/*
 * Decorates another ApiCall and holds the executor meant for callbacks. request, cancel,
 * isCanceled and clone go straight to the delegate. enqueue instead wraps the caller's callback,
 * together with this call, in a kind-4 adapter before passing it on.
 */
package app.call;

import java.util.concurrent.Executor;

import textinput.ActivityRetainedComponentBuilderImpl;

public final class ExecutorCall implements ApiCall {
    public final Executor callbackExecutor;
    public final ApiCall delegate;

    @Override
    public final V1.i_2 request() {
        return delegate.request();
    }

    public ExecutorCall(Executor callbackExecutor, ApiCall delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public final void enqueue(CalloutActionHandler callback) {
        delegate.enqueue(new ActivityRetainedComponentBuilderImpl(this, callback, 4));
    }

    @Override
    public final void cancel() {
        delegate.cancel();
    }

    @Override
    public final boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public final ApiCall clone() {
        // Clones the delegate but shares the same callback executor.
        return new ExecutorCall(callbackExecutor, delegate.clone());
    }
}
