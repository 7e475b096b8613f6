/*
 * Emits the fixed text Previous Crash Report when composed, and returns Unit on both branches.
 */
package app.di;

import androidx.compose.material3.TextKt;

import core.Unit;
import functions.TwoArgAction;
import runtime.Composer;
import runtime.ComposerImpl;

/**
 * Composable content that shows the "Previous Crash Report" title.
 */
public final class PreviousCrashReportContent implements TwoArgAction {

    /**
     * Shared instance, referenced by ComposableSingletons.previousCrashReportLambda.
     */
    public static final PreviousCrashReportContent INSTANCE = new PreviousCrashReportContent();

    public PreviousCrashReportContent() {
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        // Only the low two bits of changed are tested: 6 & 3 gives 2, so that call may skip, while
        // 7 & 3 gives 3 and always draws the text.
        int changed = ((Number) param2).intValue();
        ComposerImpl composerImpl;
        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 0x3) == 2 && (composerImpl = (ComposerImpl) composer).x()) {
            composerImpl.K();
        } else {
            TextKt.Text__4IGK_g("Previous Crash Report", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x6, 0, 0x1fffe);
        }
        return Unit.INSTANCE;
    }
}
