/*
 * Writes to one shared Boolean MutableState from a no-argument function, with the selector fixed
 * at construction deciding the value. Selector 1 flips the current value. Selectors 0, 6 and 9,
 * and any value outside 0 to 11, store true. Selectors 2 to 5, 7, 8, 10 and 11 store false.
 */
package app.ui.callout;

import app.ui.newinvoice.InvoiceDetailScreenKt;

import java.util.List;

public final class SetFlagAction implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final androidx.compose.runtime.MutableState $state;

    public SetFlagAction(androidx.compose.runtime.MutableState mutableState, int i) {
        this.selector = i;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Every branch makes exactly one setValue call and then returns the same unit value.
        switch (this.selector) {
            case 0:
                this.$state.setValue(Boolean.TRUE);
                return unit;
            case 1:
                // The toggle reads before it writes, so true becomes false and false becomes true.
                // The state must already hold a non-null Boolean, or the cast or the unboxing
                // throws.
                this.$state.setValue(Boolean.valueOf(!((Boolean) this.$state.getValue()).booleanValue()));
                return unit;
            case 2:
                this.$state.setValue(Boolean.FALSE);
                return unit;
            case 3:
                this.$state.setValue(Boolean.FALSE);
                return unit;
            case 4:
                this.$state.setValue(Boolean.FALSE);
                return unit;
            case 5:
                this.$state.setValue(Boolean.FALSE);
                return unit;
            case 6:
                this.$state.setValue(Boolean.TRUE);
                return unit;
            case 7:
                this.$state.setValue(Boolean.FALSE);
                return unit;
            case 8:
                this.$state.setValue(Boolean.FALSE);
                return unit;
            case 9:
                this.$state.setValue(Boolean.TRUE);
                return unit;
            case 10:
                this.$state.setValue(Boolean.FALSE);
                return unit;
            case 11:
                List list = InvoiceDetailScreenKt.getInvoiceStatuses();
                this.$state.setValue(Boolean.FALSE);
                return unit;
            default:
                List list2 = InvoiceDetailScreenKt.getInvoiceStatuses();
                this.$state.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
