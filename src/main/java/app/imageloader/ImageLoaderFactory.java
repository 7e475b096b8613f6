package app.imageloader;

/** Creates the image loader. */
public interface ImageLoaderFactory {
    /**
     * Each call may return a new loader; this interface does not require caching.
     */
    coil.ImageLoader newImageLoader();
}
