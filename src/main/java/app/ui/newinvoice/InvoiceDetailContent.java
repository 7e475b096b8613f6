/*
 * Function2 that calls InvoiceDetailScreenKt.InvoiceDetailContent again with the invoice, flags,
 * callbacks and modifier it captured, taking the Composer from its first argument. Each field is
 * fixed at construction, so every call repeats the same arguments.
 */
package app.ui.newinvoice;

import com.lanberio.app.data.model.Invoice;

import L.Composer;

import N2.Unit;

import a3.Function0;
import a3.Function2;

public final class InvoiceDetailContent implements Function2 {
    public final Function0 $onAvenueSelect;
    public final boolean $editable;
    public final a3.c_2 $onEdit;
    public final a3.c_2 $onDelete;
    public final Invoice $invoice;
    public final boolean $showPayment;
    public final int $$changed;
    public final X.r_2 $modifier;

    public InvoiceDetailContent(Invoice invoice, boolean editable, a3.c_2 onEdit, a3.c_2 onDelete, Function0 onAvenueSelect, boolean showPayment, X.r_2 modifier, int changed) {
        this.$invoice = invoice;
        this.$editable = editable;
        this.$onEdit = onEdit;
        this.$onDelete = onDelete;
        this.$onAvenueSelect = onAvenueSelect;
        this.$showPayment = showPayment;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The lowest bit of the captured changed value is set before L.d_2.Y receives it, e.g. 4
        // becomes 5.
        InvoiceDetailScreenKt.InvoiceDetailContent(this.$invoice, this.$editable, this.$onEdit, this.$onDelete, this.$onAvenueSelect, this.$showPayment, this.$modifier, (Composer) obj, L.d_2.Y(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
