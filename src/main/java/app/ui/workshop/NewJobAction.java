/*
 * Wraps a NewJobViewModel call as a no-argument function chosen by id: 1 dismisses the customer
 * picker, while 0 and every other id create a job.
 */
package app.ui.workshop;

import com.lanberio.app.ui.workshop.NewJobViewModel;

public final class NewJobAction implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final NewJobViewModel viewModel;

    public NewJobAction(NewJobViewModel newJobViewModel, int i) {
        this.id = i;
        this.viewModel = newJobViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        NewJobViewModel model = this.viewModel;
        // Because default also calls createJob, an unexpected id creates a job instead of failing.
        switch (i) {
            case 0:
                model.createJob();
                break;
            case 1:
                model.dismissCustomerPicker();
                break;
            default:
                model.createJob();
        }
        return kotlin.Unit.INSTANCE;
    }
}
