/*
 * Defines the customers navigation destination as one shared instance, built in the static block
 * with route key "customers" and label "Customers". Equality depends only on the type, so any
 * Customers instance matches CUSTOMERS.
 */
package app.nav;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;


public final class Customers extends Route {
    public static final Customers CUSTOMERS;

    static {
        // The filled and outlined People icons of material-icons-extended.
        CUSTOMERS = new Customers("customers", "Customers", androidx.compose.material.icons.filled.PeopleKt.getPeople(Icons.Filled.INSTANCE), androidx.compose.material.icons.outlined.PeopleKt.getPeople(Icons.Outlined.INSTANCE));
    }

    public Customers(String route, String label, ImageVector filledIcon, ImageVector outlinedIcon) {
        super(route, label, filledIcon, outlinedIcon);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof Customers) ? false : true;
    }

    @Override
    public final int hashCode() {
        // The hash is fixed because equals ignores all fields, so every instance must return the
        // same number.
        return 1627695321;
    }

    @Override
    public final String toString() {
        return "Customers";
    }
}
