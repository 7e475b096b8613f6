/*
 * Sets editor bounds on a CursorAnchorInfo builder, converting one Compose rectangle to an Android
 * RectF and using it both as the editor bounds and as the handwriting bounds.
 */
package textinput;

import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;

import androidx.compose.ui.geometry.Rect;

import androidx.compose.ui.graphics.RectHelper_androidKt;

public abstract class CursorAnchorInfoCompat {
    public static final CursorAnchorInfo.Builder applyEditorBounds(CursorAnchorInfo.Builder $this, Rect bounds) {
        EditorBoundsInfo editorBoundsInfo = TextLayoutCompat.createEditorBoundsInfoBuilder()
                .setEditorBounds(RectHelper_androidKt.toAndroidRectF(bounds))
                .setHandwritingBounds(RectHelper_androidKt.toAndroidRectF(bounds)).build();
        // Returns the builder that setEditorBoundsInfo gives back, so calls can be chained.
        return $this.setEditorBoundsInfo(editorBoundsInfo);
    }
}
