/*
 * Creates a fetcher for one data object and its Coil request options.
 */
package app.image.loader;

import coil.request.Options;

public abstract interface ImageFetcherFactory {
   ImageFetcher create(Object data, Options params);
}
