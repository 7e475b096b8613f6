/*
 * Function2 that calls InvoiceDetailScreenKt.DetailRow again with the captured label, placeholder,
 * single-line flag and icon, taking the Composer from its first argument.
 */
package app.ui.newinvoice;

import L.Composer;

import N2.Unit;

import a3.Function2;

public final class InvoiceTextFieldLambda implements Function2 {
    public final String $label;
    public final String $placeholder;
    public final boolean $singleLine;
    public final int $$changed;
    public final int $$dirty;
    public final e0.v_2 $icon;

    public InvoiceTextFieldLambda(String label, String placeholder, boolean singleLine, e0.v_2 icon, int changed, int dirty) {
        this.$label = label;
        this.$placeholder = placeholder;
        this.$singleLine = singleLine;
        this.$icon = icon;
        this.$$changed = changed;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Only the changed value gets its lowest bit set before L.d_2.Y; dirty is passed through
        // as captured.
        InvoiceDetailScreenKt.DetailRow(this.$label, this.$placeholder, this.$singleLine, this.$icon, (Composer) obj, L.d_2.Y(this.$$changed | 1), this.$$dirty);
        return Unit.INSTANCE;
    }
}
