/*
 * Function0 that asks the NewSupplierViewModel to create a supplier when invoked.
 */
package app.supplier.ui;

import com.lanberio.app.ui.suppliers.NewSupplierViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SupplierCreateAction implements Function0<Unit> {
    public final NewSupplierViewModel model;
    public final int kind;

    public SupplierCreateAction(NewSupplierViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Unit invoke() {
        // Both branches do the same thing, so for any kind invoke calls createSupplier once and
        // returns Unit.
        if (kind != 0) {
        } else {
            this.model.createSupplier();
            return Unit.INSTANCE;
        }
        this.model.createSupplier();
        return Unit.INSTANCE;
    }
}
