package app.imageloader;

/** Process-wide slot for the shared image loader. */
public final class ImageLoaderHolder {
    public static final ImageLoaderHolder INSTANCE = new ImageLoaderHolder();
    /**
     * Shared and mutable. It holds null until something assigns it.
     */
    public static coil.ImageLoader loader;
}
