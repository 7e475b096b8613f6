/*
 * Defines the callouts navigation destination as one shared instance, with route key "callouts",
 * label "Callouts" and the filled and outlined LocationOn icons passed up to Route. Any two
 * Callouts instances compare equal.
 */
package app.nav;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class Callouts extends Route {
    public static final Callouts CALLOUTS = new Callouts("callouts", "Callouts", androidx.compose.material.icons.filled.LocationOnKt.getLocationOn(Icons.Filled.INSTANCE), androidx.compose.material.icons.outlined.LocationOnKt.getLocationOn(Icons.Outlined.INSTANCE));

    public Callouts(String route, String label, ImageVector filledIcon, ImageVector outlinedIcon) {
        super(route, label, filledIcon, outlinedIcon);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof Callouts) ? false : true;
    }

    @Override
    public final int hashCode() {
        // The hash is fixed because equals ignores every field, so all instances must hash alike.
        return 382896447;
    }

    @Override
    public final String toString() {
        return "Callouts";
    }
}
