/*
 * Turns one CalloutDetailViewModel call into a no-argument function. The selector fixed at
 * construction picks which view-model method invoke calls, and every call returns the Kotlin unit.
 */
package app.ui.callout;

import com.lanberio.app.ui.callouts.CalloutDetailViewModel;

public final class CalloutDetailAction implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final CalloutDetailViewModel viewModel;

    public CalloutDetailAction(CalloutDetailViewModel calloutDetailViewModel, int i) {
        this.selector = i;
        this.viewModel = calloutDetailViewModel;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 4 map in order to toggleEdit, loadCallout, toggleStatusMenu, sendNote and
        // startJob. The value 5 and every other value fall through to stopJob.
        switch (this.selector) {
            case 0:
                this.viewModel.toggleEdit();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.viewModel.loadCallout();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.viewModel.toggleStatusMenu();
                return kotlin.Unit.INSTANCE;
            case 3:
                this.viewModel.sendNote();
                return kotlin.Unit.INSTANCE;
            case 4:
                this.viewModel.startJob();
                return kotlin.Unit.INSTANCE;
            default:
                this.viewModel.stopJob();
                return kotlin.Unit.INSTANCE;
        }
    }
}
