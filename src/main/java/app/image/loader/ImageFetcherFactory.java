package app.image.loader;

import app.image.request.RequestParams;

/**
 * Creates a fetcher for the given data, or may decline it, depending on the implementation.
 */
public abstract interface ImageFetcherFactory {
   ImageFetcher create(Object data, RequestParams params);
}
