package app.nav;

import app.ui.common.UiHelpers;
import graphics.Colors;
import graphics.SolidFill;
import icons.FilledIcons;
import runtime.VectorPathBuilder;
import util.HashCombiner;
import vector.VectorDefaults;
import vector.VectorIcon;
import vector.VectorIconBuilder;

/**
 * Singleton route whose outlined icon is drawn in code on first use and stored for reuse.
 */
public final class Customers extends Route {
    public static final Customers CUSTOMERS;

    static {
        VectorIcon filledIcon = FilledIcons.getPeopleIcon();
        // outlined icon is built once and cached
        VectorIcon outlinedIcon = UiHelpers.outlinedPeople;
        if (outlinedIcon == null) {
            // Both the canvas and viewport are 24 by 24 units, so every path coordinate below lies
            // within 0 to 24.
            VectorIconBuilder builder = new VectorIconBuilder("Outlined.People", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            SolidFill fill = new SolidFill(Colors.DEFAULT);
            // Each subpath ends with close(); removing one joins it to the next outline and
            // changes the fill.
            VectorPathBuilder path = HashCombiner.pathStartingAt(9.0F, 13.75F);
            path.curveToRelative(-2.34F, 0.0F, -7.0F, 1.17F, -7.0F, 3.5F);
            path.lineTo(2.0F, 19.0F);
            path.horizontalLineToRelative(14.0F);
            path.verticalLineToRelative(-1.75F);
            path.curveToRelative(0.0F, -2.33F, -4.66F, -3.5F, -7.0F, -3.5F);
            path.close();
            path.moveTo(4.34F, 17.0F);
            path.curveToRelative(0.84F, -0.58F, 2.87F, -1.25F, 4.66F, -1.25F);
            // The reflective curve mirrors the previous control point, so it depends on the curve
            // just before it and cannot be moved on its own.
            path.reflectiveCurveToRelative(3.82F, 0.67F, 4.66F, 1.25F);
            path.lineTo(4.34F, 17.0F);
            path.close();
            path.moveTo(9.0F, 12.0F);
            path.curveToRelative(1.93F, 0.0F, 3.5F, -1.57F, 3.5F, -3.5F);
            path.reflectiveCurveTo(10.93F, 5.0F, 9.0F, 5.0F);
            path.reflectiveCurveTo(5.5F, 6.57F, 5.5F, 8.5F);
            path.reflectiveCurveTo(7.07F, 12.0F, 9.0F, 12.0F);
            path.close();
            path.moveTo(9.0F, 7.0F);
            path.curveToRelative(0.83F, 0.0F, 1.5F, 0.67F, 1.5F, 1.5F);
            path.reflectiveCurveTo(9.83F, 10.0F, 9.0F, 10.0F);
            path.reflectiveCurveToRelative(-1.5F, -0.67F, -1.5F, -1.5F);
            path.reflectiveCurveTo(8.17F, 7.0F, 9.0F, 7.0F);
            path.close();
            path.moveTo(16.04F, 13.81F);
            path.curveToRelative(1.16F, 0.84F, 1.96F, 1.96F, 1.96F, 3.44F);
            path.lineTo(18.0F, 19.0F);
            path.horizontalLineToRelative(4.0F);
            path.verticalLineToRelative(-1.75F);
            path.curveToRelative(0.0F, -2.02F, -3.5F, -3.17F, -5.96F, -3.44F);
            path.close();
            // Last subpath draws the second, partly hidden figure on the right, offset by 6 units
            // from the first figure's head at x 9.
            path.moveTo(15.0F, 12.0F);
            path.curveToRelative(1.93F, 0.0F, 3.5F, -1.57F, 3.5F, -3.5F);
            path.reflectiveCurveTo(16.93F, 5.0F, 15.0F, 5.0F);
            path.curveToRelative(-0.54F, 0.0F, -1.04F, 0.13F, -1.5F, 0.35F);
            path.curveToRelative(0.63F, 0.89F, 1.0F, 1.98F, 1.0F, 3.15F);
            path.reflectiveCurveToRelative(-0.37F, 2.26F, -1.0F, 3.15F);
            path.curveToRelative(0.46F, 0.22F, 0.96F, 0.35F, 1.5F, 0.35F);
            path.close();
            // All subpaths go into one path with one solid fill, so overlapping shapes are filled
            // together.
            VectorIconBuilder.addPath(builder, path.nodes, 0, fill);
            outlinedIcon = builder.build();
            // Stored before the route is built so later readers of this field skip rebuilding the
            // icon.
            UiHelpers.outlinedPeople = outlinedIcon;
        }
        // The route string "customers" is the navigation key; the label "Customers" is only the
        // text shown.
        CUSTOMERS = new Customers("customers", "Customers", filledIcon, outlinedIcon);
    }

    public Customers(String route, String label, VectorIcon filledIcon, VectorIcon outlinedIcon) {
        super(route, label, filledIcon, outlinedIcon);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality is by type alone; route, label and icons are never compared.
        return !(other instanceof Customers) ? false : true;
    }

    @Override
    public final int hashCode() {
        // Constant hash keeps hashCode consistent with the type-only equals.
        return 1627695321;
    }

    @Override
    public final String toString() {
        return "Customers";
    }
}
