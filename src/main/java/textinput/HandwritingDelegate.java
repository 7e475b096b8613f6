/*
 * Handles stylus handwriting gestures. Performed gestures and preview gestures go to
 * HandwritingHandler only when an input session exists. The integer result of a performed gesture
 * is then passed to the platform's consumer, on the given executor if one is supplied.
 */
package textinput;

import C.v0_2;

import G.P_2;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

import x0.X0_2;

public final class HandwritingDelegate {
    public static final HandwritingDelegate INSTANCE = new HandwritingDelegate();

    public final void handleHandwritingGesture(v0_2 session, P_2 editorState, HandwritingGesture gesture, X0_2 textFieldSelectionManager, Executor executor, IntConsumer consumer, a3.c_2 performStartStylusHandwriting) {
        // 3 is the result reported when there is no session.
        int result = 3;
        if (session != null) {
            result = HandwritingHandler.INSTANCE.performGesture(session, gesture, editorState, textFieldSelectionManager, performStartStylusHandwriting);
        }

        // With a null consumer the result is worked out but not reported.
        if (consumer != null) {
            if (executor != null) {
                // Copied into a local that never changes, so the lambda can capture it.
                int finalResult = result;
                executor.execute(() -> consumer.accept(finalResult));
            } else {
                // With no executor, the consumer runs on the calling thread.
                consumer.accept(result);
            }

        }
    }

    public final boolean handlePreviewGesture(v0_2 session, P_2 editorState, PreviewableHandwritingGesture gesture, CancellationSignal cancellationSignal) {
        // With no session, the preview is declined by returning false.
        return session != null ? HandwritingHandler.INSTANCE.previewGesture(session, gesture, editorState, cancellationSignal) : false;
    }

    public HandwritingDelegate() {
    }
}
