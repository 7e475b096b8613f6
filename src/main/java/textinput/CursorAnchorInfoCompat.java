package textinput;

import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;

import d0.d_2;

import e0.S_2;

public abstract class CursorAnchorInfoCompat {
    public static final CursorAnchorInfo.Builder applyEditorBounds(CursorAnchorInfo.Builder $this, d_2 bounds) {
        // The same rectangle is used for both the editor bounds and the handwriting bounds.
        EditorBoundsInfo editorBoundsInfo = TextLayoutCompat.createEditorBoundsInfoBuilder()
                .setEditorBounds(S_2.C(bounds))
                .setHandwritingBounds(S_2.C(bounds)).build();
        return $this.setEditorBoundsInfo(editorBoundsInfo);
    }
}
