/*
 * A fetcher yields the result for one request through fetch.
 */
package app.image.loader;

import kotlin.coroutines.Continuation;

public abstract interface ImageFetcher {
   Object fetch(Continuation continuation);
}
