/*
 * Dispatches a NewInvoiceViewModel call chosen by kind: 0 and 1 both create the invoice, 2 toggles
 * customer search, and every other value adds a line item.
 */
package app.ui.newinvoice;

import com.lanberio.app.ui.invoices.NewInvoiceViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NewInvoiceAction implements Function0 {
    public final int kind;
    public final NewInvoiceViewModel viewModel;

    public NewInvoiceAction(NewInvoiceViewModel newInvoiceViewModel, int kind) {
        this.kind = kind;
        this.viewModel = newInvoiceViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.createInvoice();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.createInvoice();
                return Unit.INSTANCE;
            case 2:
                this.viewModel.toggleCustomerSearch();
                return Unit.INSTANCE;
            // This covers 3 and any other kind, e.g. -1, so an unknown kind adds a line item.
            default:
                this.viewModel.addLineItem();
                return Unit.INSTANCE;
        }
    }
}
