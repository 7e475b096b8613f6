/*
 * Function0 that does one of two view-model actions chosen by kind. Kind 0 selects the target
 * customer in a NewInvoiceViewModel. Any other kind clears the search text and reruns the
 * InvoicesViewModel search with an empty query.
 */
package app.ui.newinvoice;

import androidx.compose.runtime.MutableState;

import androidx.lifecycle.ViewModel;

import com.lanberio.app.data.model.Customer;
import com.lanberio.app.ui.invoices.InvoicesViewModel;
import com.lanberio.app.ui.invoices.NewInvoiceViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class InvoiceSearchAction implements Function0 {
    public final int kind;
    public final ViewModel viewModel;
    public final Object target;

    public InvoiceSearchAction(ViewModel viewModel, Object target, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // viewModel and target must have the types each branch casts to, or the call throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((NewInvoiceViewModel) this.viewModel).selectCustomer((Customer) this.target);
                return Unit.INSTANCE;
            default:
                ((MutableState) this.target).setValue("");
                ((InvoicesViewModel) this.viewModel).search("");
                return Unit.INSTANCE;
        }
    }
}
