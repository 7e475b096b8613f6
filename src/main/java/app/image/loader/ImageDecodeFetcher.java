/*
 * Turns an in-memory payload into a fetch result without suspending, with the payload kind fixed
 * at construction. Bitmaps and drawables come back as drawable results and byte buffers as a
 * copied source, all reported as coming from memory.
 */
package app.image.loader;

import app.cache.CacheLocation;
import app.cache.ResourceHandle;

import app.image.drawable.VectorImageDrawable;
import app.image.request.RequestParams;
import app.image.util.BitmapConfigs;
import app.io.ImageBuffer;
import app.ui.common.DimensionsKt;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

public final class ImageDecodeFetcher implements ImageFetcher {
   public final int actionKind;
   /**
    * Cast to Bitmap, ByteBuffer or Drawable according to actionKind; a mismatched type fails with
    * ClassCastException.
    */
   public final Object payload;
   public final RequestParams requestParams;

   public ImageDecodeFetcher(Object payload, RequestParams requestParams, int actionKind) {
      this.actionKind = actionKind;
      this.payload = payload;
      this.requestParams = requestParams;
   }

   // actionKind 0 wraps a bitmap, 1 copies a byte buffer, any other value wraps a drawable
   @Override
   public final Object fetch(Continuation continuation) {
      RequestParams params = this.requestParams;
      Object data = this.payload;
      boolean rasterized = false;
      switch(this.actionKind) {
      case 0: {
         Resources resources = params.context.getResources();
         // Wrapped with the context's resources so the drawable takes their display density; the
         // second argument is false, as for a non-vector drawable.
         BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, (Bitmap)data);
         CacheLocation memory = CacheLocation.MEMORY;
         return new DrawableResult(bitmapDrawable, false, memory);
      }
      case 1: {
         ByteBuffer byteBuffer = (ByteBuffer)data;
         ImageBuffer imageBuffer;

         try {
            imageBuffer = new ImageBuffer();
            imageBuffer.write(byteBuffer);
         } finally {
            // Puts the payload buffer back at position 0 even if the copy throws, so its owner can
            // read it again from the start.
            byteBuffer.position(0);
         }

         Context context = params.context;
         // The source wraps the copy and gives no MIME type.
         return new SourceResult(new ResourceHandle(imageBuffer, null), null, CacheLocation.MEMORY);
      }
      default: {
         Drawable drawable = (Drawable)data;
         Bitmap.Config defaultConfig = BitmapConfigs.defaultConfig;
         // Only vector drawables are rasterized; any other drawable is returned as given, with the
         // flag false.
         if (drawable instanceof VectorDrawable || drawable instanceof VectorImageDrawable) {
            rasterized = true;
         }

         if (rasterized) {
            // Rendered at the request's width, height, scale and precision, then rewrapped as a
            // bitmap drawable.
            Bitmap bitmap = DimensionsKt.toBitmap(drawable, params.width, params.height, params.scale, params.precision);
            Resources resources = params.context.getResources();
            drawable = new BitmapDrawable(resources, bitmap);
         }

         CacheLocation memory = CacheLocation.MEMORY;
         return new DrawableResult(drawable, rasterized, memory);
      }
      }
   }
}
