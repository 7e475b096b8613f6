package app.ui.callout;

import com.lanberio.app.ui.callouts.NewCalloutViewModel;

/**
 * Both selector values call createCallout, so the selector has no effect on what happens.
 */
public final class CreateCalloutAction implements a3.a_2 {
    public final int selector;
    public final NewCalloutViewModel viewModel;

    public CreateCalloutAction(NewCalloutViewModel newCalloutViewModel, int i) {
        this.selector = i;
        this.viewModel = newCalloutViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                this.viewModel.createCallout();
                return N2.q_2.a;
            default:
                this.viewModel.createCallout();
                return N2.q_2.a;
        }
    }
}
