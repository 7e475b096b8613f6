package textinput;

import F0.H;
import F0.n_2;

import android.view.inputmethod.CursorAnchorInfo;

import d0.d_2;

public abstract class CursorAnchorInfoBuilder {

    public static final CursorAnchorInfo.Builder applyCharacterBounds(CursorAnchorInfo.Builder $this, H mLayout, d_2 bounds) {
        // Nothing is added when bounds.f() is true or when the start offset lies after the end
        // offset.
        if (bounds.f()) return $this;
        n_2 layout = mLayout.b;
        int startOffset = layout.c(bounds.b);
        int endOffset = layout.c(bounds.d);
        if (startOffset > endOffset) return $this;

        // The loop includes endOffset, so the character at the end offset is reported too.
        for (int index = startOffset; index <= endOffset; index++) {
            CursorAnchorInfoApi.addCharacterBounds($this, mLayout.f(index), layout.d(index), mLayout.g(index), layout.b(index));
        }
        return $this;
    }
}
