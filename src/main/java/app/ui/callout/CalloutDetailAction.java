package app.ui.callout;

import com.lanberio.app.ui.callouts.CalloutDetailViewModel;

/**
 * Maps each selector to one detail view model call; any value from 5 up stops the job.
 */
public final class CalloutDetailAction implements a3.a_2 {
    public final int selector;
    public final CalloutDetailViewModel viewModel;

    public CalloutDetailAction(CalloutDetailViewModel calloutDetailViewModel, int i) {
        this.selector = i;
        this.viewModel = calloutDetailViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                this.viewModel.toggleEdit();
                return N2.q_2.a;
            case 1:
                this.viewModel.loadCallout();
                return N2.q_2.a;
            case 2:
                this.viewModel.toggleStatusMenu();
                return N2.q_2.a;
            case 3:
                // Sends the note under edit; any checks before sending are left to the view model.
                this.viewModel.sendNote();
                return N2.q_2.a;
            case 4:
                this.viewModel.startJob();
                return N2.q_2.a;
            default:
                this.viewModel.stopJob();
                return N2.q_2.a;
        }
    }
}
