/*
 * Handles a status-filter selection: invoke stores the chosen status in the shared filter state
 * and then asks the view model to filter by it. The id picks which view-model type the generic
 * ViewModel field is cast to, so the same class serves two screens.
 */
package app.ui.workshop;

import androidx.compose.runtime.MutableState;

import androidx.lifecycle.ViewModel;

import com.lanberio.app.ui.invoices.InvoicesViewModel;
import com.lanberio.app.ui.workshop.WorkshopViewModel;

public final class FilterStatusAction implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final String status;
    public final ViewModel viewModel;
    public final MutableState filterState;

    public FilterStatusAction(String str, ViewModel viewModel, MutableState filterState, int id) {
        this.id = id;
        this.status = str;
        this.viewModel = viewModel;
        this.filterState = filterState;
    }

    @Override
    public final Object invoke() {
        String selectedStatus = this.status;
        ViewModel statusViewModel = this.viewModel;
        MutableState selectedState = this.filterState;
        // State is written before filtering, so filterState holds the new status even if the cast
        // below throws ClassCastException because id and viewModel don't match.
        selectedState.setValue(selectedStatus);
        // 0 filters workshop jobs, any other id filters invoices
        switch (id) {
            case 0:
                ((WorkshopViewModel) statusViewModel).filterByStatus(selectedStatus);
                break;
            default:
                ((InvoicesViewModel) statusViewModel).filterByStatus(selectedStatus);
        }
        return kotlin.Unit.INSTANCE;
    }
}
