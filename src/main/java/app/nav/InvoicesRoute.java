/*
 * Declares the single Invoices destination, with route "invoices" and the filled and outlined
 * Receipt icons, and gives it equality that ignores the stored fields.
 */
package app.nav;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class InvoicesRoute extends Route {
    public static final InvoicesRoute INVOICES = new InvoicesRoute(
        "invoices", "Invoices", androidx.compose.material.icons.filled.ReceiptKt.getReceipt(Icons.Filled.INSTANCE), androidx.compose.material.icons.outlined.ReceiptKt.getReceipt(Icons.Outlined.INSTANCE)
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Any two InvoicesRoute objects compare equal whatever their route, title or icons, which
        // keeps the fixed hashCode consistent with equals.
        if (!(other instanceof InvoicesRoute)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1191335394;
    }

    @Override
    public final String toString() {
        return "Invoices";
    }

    public InvoicesRoute(String route, String title, ImageVector icon, ImageVector selectedIcon) {
        super(route, title, icon, selectedIcon);
    }
}
