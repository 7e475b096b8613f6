/*
 * Declares on an EditorInfo which handwriting gestures the editor accepts. Seven gesture types can
 * be performed. Previews are offered only for select, delete and their range forms.
 */
package textinput;

import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InsertGesture;
import android.view.inputmethod.JoinOrSplitGesture;
import android.view.inputmethod.RemoveSpaceGesture;
import android.view.inputmethod.SelectGesture;
import android.view.inputmethod.SelectRangeGesture;

public final class HandwritingGestureSupport {
    public static final HandwritingGestureSupport INSTANCE = new HandwritingGestureSupport();

    public final void configureHandwritingGestures(EditorInfo info) {
        info.setSupportedHandwritingGestures(
                kotlin.collections.CollectionsKt.listOf(new Class[]{SelectGesture.class,
                DeleteGesture.class,
                SelectRangeGesture.class,
                DeleteRangeGesture.class,
                JoinOrSplitGesture.class,
                InsertGesture.class,
                RemoveSpaceGesture.class}));
        // The preview set is a subset of the performable list: join or split, insert and
        // remove-space are performed without any preview.
        info.setSupportedHandwritingGesturePreviews(kotlin.collections.SetsKt.setOf(new Class[]{
                SelectGesture.class,
                DeleteGesture.class,
                SelectRangeGesture.class,
                DeleteRangeGesture.class}));
    }

}
