/*
 * Adds to a CursorAnchorInfo builder the bounds of every layout line that vertically overlaps a
 * rectangle, and returns the same builder.
 */
package textinput;

import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.TextLayoutResult;

import android.view.inputmethod.CursorAnchorInfo;

import androidx.compose.ui.geometry.Rect;

public abstract class CursorAnchorInfoBuilder {

    public static final CursorAnchorInfo.Builder applyCharacterBounds(CursorAnchorInfo.Builder $this, TextLayoutResult mLayout, Rect bounds) {
        if (bounds.isEmpty()) return $this;
        MultiParagraph layout = mLayout.getMultiParagraph();
        int startOffset = layout.getLineForVerticalPosition(bounds.getTop());
        int endOffset = layout.getLineForVerticalPosition(bounds.getBottom());
        if (startOffset > endOffset) return $this;

        for (int index = startOffset; index <= endOffset; index++) {
            // Left and right come from the layout result, top and bottom from its multi-paragraph.
            $this.addVisibleLineBounds(mLayout.getLineLeft(index), layout.getLineTop(index), mLayout.getLineRight(index), layout.getLineBottom(index));
        }
        return $this;
    }
}
