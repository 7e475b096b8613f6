/*
 * Groups one-line static calls into platform APIs added in Android 12 (API 31): clearing render
 * effects, a context-bound MediaRecorder, scroll capture targets and view translation requests.
 * Each method forwards its arguments unchanged and returns what the platform returns, so callers
 * must run on API 31 or higher.
 */
package app.view;

/**
 * Static wrappers around platform APIs for scroll capture, render effects, media recording and
 * view translation.
 */
public abstract class PlatformViewHelper {

    public static void clearRenderEffect(android.graphics.RenderNode node) {
        // Passing null removes any effect already set on the node.
        node.setRenderEffect(null);
    }
    public static void clearViewRenderEffect(android.view.View view) {
        view.setRenderEffect(null);
    }
    public static android.media.MediaRecorder createMediaRecorder(android.content.Context ctx) {
        return new android.media.MediaRecorder(ctx);
    }
    public static android.view.ScrollCaptureTarget createScrollCaptureTarget(android.view.View view, android.graphics.Rect rect, android.graphics.Point point, android.view.ScrollCaptureCallback callback) {
        return new android.view.ScrollCaptureTarget(view, rect, point, callback);
    }
    public static android.view.translation.TranslationResponseValue getTranslationText(android.view.translation.ViewTranslationResponse response) {
        // Reads the same "android:text" key that setTranslationText writes, so the two keys must
        // change together.
        return response.getValue("android:text");
    }
    public static android.view.translation.ViewTranslationRequest.Builder newTranslationRequestBuilder(android.view.autofill.AutofillId id, long virtualId) {
        return new android.view.translation.ViewTranslationRequest.Builder(id, virtualId);
    }
    public static void noOp() {}
    public static void setTranslationText(android.view.translation.ViewTranslationRequest.Builder builder, android.view.translation.TranslationRequestValue value) {
        builder.setValue("android:text", value);
    }
}
