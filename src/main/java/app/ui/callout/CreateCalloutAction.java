/*
 * Adapts NewCalloutViewModel.createCallout to a no-argument function that returns the Kotlin unit.
 */
package app.ui.callout;

import com.lanberio.app.ui.callouts.NewCalloutViewModel;

public final class CreateCalloutAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int selector;
    public final NewCalloutViewModel viewModel;

    public CreateCalloutAction(NewCalloutViewModel newCalloutViewModel, int i) {
        this.selector = i;
        this.viewModel = newCalloutViewModel;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Selector 0 and every other value take identical paths, so any selector passed to the
        // constructor calls createCallout exactly once.
        switch (this.selector) {
            case 0:
                this.viewModel.createCallout();
                return kotlin.Unit.INSTANCE;
            default:
                this.viewModel.createCallout();
                return kotlin.Unit.INSTANCE;
        }
    }
}
