/*
 * Holds the resumable state of ImageLoaderImpl.execute. invokeSuspend records the result, marks
 * label and calls execute again with null and 0 as its middle arguments, passing this object as
 * the continuation.
 */
package app.imageloader;

import android.graphics.Bitmap;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for {@link ImageLoaderImpl#execute}. */
public final class ImageLoadContinuation extends ContinuationImpl {
    public ImageLoaderImpl L$0;
    public N1.a_2 L$1;
    public N1.i_2 L$2;
    public LoadListener L$3;
    public Bitmap bitmap;
    public int label;
    public final ImageLoaderImpl loader;
    public Object result;

    public ImageLoadContinuation(ImageLoaderImpl loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so a label of
        // 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return ImageLoaderImpl.execute(this.loader, null, 0, this);
    }
}
