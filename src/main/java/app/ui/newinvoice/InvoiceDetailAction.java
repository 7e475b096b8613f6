/*
 * Dispatches one InvoiceDetailViewModel call chosen by kind, so several callbacks share this
 * class: 0 hides the payment dialog, 1 loads the invoice and 2 shows the payment dialog.
 */
package app.ui.newinvoice;

import com.lanberio.app.ui.invoices.InvoiceDetailViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class InvoiceDetailAction implements Function0 {
    public final int kind;
    public final InvoiceDetailViewModel viewModel;

    public InvoiceDetailAction(InvoiceDetailViewModel invoiceDetailViewModel, int kind) {
        this.kind = kind;
        this.viewModel = invoiceDetailViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.hidePaymentDialog();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.loadInvoice();
                return Unit.INSTANCE;
            case 2:
                this.viewModel.showPaymentDialog();
                return Unit.INSTANCE;
            // Any other kind, such as 3 or -1, hides the dialog just as 0 does.
            default:
                this.viewModel.hidePaymentDialog();
                return Unit.INSTANCE;
        }
    }
}
