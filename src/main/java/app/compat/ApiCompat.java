/*
 * Gathers one-line static wrappers around newer Android framework calls: window bar contrast
 * enforcement, filling a canvas with a blend mode, text cursor stepping, notification delegation,
 * executor-based service binding and typed image asset opening. The methods share no state and
 * need no call order, except that resetNotificationDelegate undoes setGmsNotificationDelegate.
 */
package app.compat;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.Window;

import java.io.FileNotFoundException;
import java.util.concurrent.Executor;

public abstract class ApiCompat {

    public static void disableStatusBarContrast(Window w) {
        w.setStatusBarContrastEnforced(false);
    }

    public static void enableNavigationBarContrast(Window w) {
        w.setNavigationBarContrastEnforced(true);
    }

    public static void clearCanvas(Canvas canvas, BlendMode mode) {
        // Color 0 is fully transparent; what happens to the existing pixels depends on the blend
        // mode the caller passes.
        canvas.drawColor(0, mode);
    }

    // Cursor option 0 is Paint.CURSOR_AFTER.
    public static int getCursorAfter(TextPaint paint, CharSequence text, int limit, int cursor) {
        // The whole span 0..limit is the context and isRtl is false, so the step is taken as
        // left-to-right.
        return paint.getTextRunCursor(text, 0, limit, false, cursor, 0);
    }

    // Cursor option 2 is Paint.CURSOR_BEFORE.
    public static int getCursorBefore(TextPaint paint, CharSequence text, int limit, int cursor) {
        return paint.getTextRunCursor(text, 0, limit, false, cursor, 2);
    }

    public static void setGmsNotificationDelegate(NotificationManager nm) {
        nm.setNotificationDelegate("com.google.android.gms");
    }

    public static void resetNotificationDelegate(NotificationManager nm) {
        nm.setNotificationDelegate(null);
    }

    public static boolean bindServiceWithExecutor(Context ctx, Intent intent, ServiceConnection conn, int flags, Executor executor) {
        // Connection callbacks are delivered on the executor; the framework call takes flags
        // before the executor, unlike this wrapper's parameter order.
        return ctx.bindService(intent, flags, executor, conn);
    }

    public static AssetFileDescriptor openImageAsset(ContentResolver cr, Uri uri, Bundle opts) throws FileNotFoundException {
        return cr.openTypedAssetFile(uri, "image/*", opts, null);
    }
}
