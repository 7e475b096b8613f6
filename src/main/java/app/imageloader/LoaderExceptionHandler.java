/*
 * A coroutine context element registered under the given CoroutineExceptionHandler key, which
 * receives uncaught coroutine failures on behalf of the stored loader.
 */
package app.imageloader;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/** Exception handler for the loader's coroutines; uncaught exceptions are swallowed. */
public final class LoaderExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final coil.ImageLoader loader;

    public LoaderExceptionHandler(CoroutineExceptionHandler.Key key, final coil.ImageLoader loader) {
        super(key);
        this.loader = loader;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        // Only loader is touched here, and th is never read or rethrown. A null loader would make
        // this call throw NullPointerException.
        this.loader.getClass();
    }
}
