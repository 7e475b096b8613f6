package app.ui.workshop;

import L.e0_2;

import androidx.lifecycle.Q_2;

import com.lanberio.app.ui.invoices.InvoicesViewModel;
import com.lanberio.app.ui.workshop.WorkshopViewModel;

/**
 * Click handler that records the chosen status in the shared filter state and then asks the
 * matching view model to filter by it.
 */
public final class FilterStatusAction implements a3.a_2 {
    public final int id;
    public final String status;
    public final Q_2 viewModel;
    public final e0_2 filterState;

    public FilterStatusAction(String str, Q_2 viewModel, e0_2 filterState, int id) {
        this.id = id;
        this.status = str;
        this.viewModel = viewModel;
        this.filterState = filterState;
    }

    @Override
    public final Object invoke() {
        String selectedStatus = this.status;
        Q_2 statusViewModel = this.viewModel;
        e0_2 selectedState = this.filterState;
        // The state is set before filtering so the shown selection matches the filter even if
        // filtering is slow.
        selectedState.setValue(selectedStatus);
        // 0 filters workshop jobs, any other id filters invoices
        switch (id) {
            case 0:
                ((WorkshopViewModel) statusViewModel).filterByStatus(selectedStatus);
                break;
            default:
                ((InvoicesViewModel) statusViewModel).filterByStatus(selectedStatus);
        }
        return N2.q_2.a;
    }
}
