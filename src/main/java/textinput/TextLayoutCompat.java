/*
 * Static wrappers around newer Android text, window, accessibility and input APIs. They provide
 * casts to callback and listener types, builders for line-break configuration and editor bounds,
 * and measuring and building a BoringLayout. Each method makes a single platform call.
 */
package textinput;

import android.graphics.text.LineBreakConfig;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;

public abstract class TextLayoutCompat {
    public static OnBackInvokedCallback asBackCallback(Object callback) {
        // Plain cast; an object of any other type throws ClassCastException.
        return (OnBackInvokedCallback) callback;
    }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener asAccessibilityListener(Object listener) {
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) listener;
    }

    public static LineBreakConfig.Builder createLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        // Changes the given builder in place and returns nothing.
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static EditorBoundsInfo.Builder createEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint textPaint, TextDirectionHeuristic textDir) {
        // Passes true for fallback line spacing and null as the metrics to reuse, so new metrics
        // are allocated. The result is null when the text cannot be laid out as a boring layout.
        return BoringLayout.isBoring(text, textPaint, textDir, true, null);
    }

    public static BoringLayout createBoringLayout(CharSequence boring, TextPaint text, int width, Layout.Alignment align, float spacingmult, float spacingadd,
                                                  BoringLayout.Metrics metrics, boolean includepad, boolean fallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // The platform constructor takes fallbackLineSpacing last, after ellipsize and
        // ellipsizedWidth, so the arguments are reordered from this method's parameter order.
        return new BoringLayout(boring, text, width, align, spacingmult, spacingadd, metrics, includepad, ellipsize, ellipsizedWidth, fallbackLineSpacing);
    }
}
