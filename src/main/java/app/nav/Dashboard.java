package app.nav;

import app.ui.common.FailureCheckKt;
import graphics.Colors;
import graphics.SolidFill;
import icons.FilledIcons;
import runtime.VectorPathBuilder;
import util.HashCombiner;
import vector.VectorDefaults;
import vector.VectorIcon;
import vector.VectorIconBuilder;

/**
 * Home route singleton; both icons are drawn in code on first use and kept in shared static
 * fields.
 */
public final class Dashboard extends Route {
    public static final Dashboard DASHBOARD;

    static {
        // both icons are built once and cached
        VectorIcon filledIcon = FilledIcons.dashboardIcon;
        if (filledIcon == null) {
            // Both the canvas and viewport are 24 by 24 units, so every coordinate below lies
            // within 0 to 24.
            VectorIconBuilder builder = new VectorIconBuilder("Filled.Dashboard", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            SolidFill fill = new SolidFill(Colors.DEFAULT);
            // Filled variant draws four solid tiles: left 8 by 10 and 8 by 6, right 8 by 10 and 8
            // by 6.
            VectorPathBuilder path = new VectorPathBuilder(1);
            path.moveTo(3.0F, 13.0F);
            path.horizontalLineToRelative(8.0F);
            path.lineTo(11.0F, 3.0F);
            // Helper calls add a line, a vertical line and a close in one step, so this finishes
            // the top-left tile.
            HashCombiner.lineToVerticalClose(path, 3.0F, 3.0F, 10.0F);
            // Moves to the bottom-left corner and draws the tile's bottom edge 8 units wide, then
            // goes 6 units up.
            HashCombiner.moveToHorizontalVertical(path, 3.0F, 21.0F, 8.0F, -6.0F);
            HashCombiner.lineToVerticalClose(path, 3.0F, 15.0F, 6.0F);
            path.moveTo(13.0F, 21.0F);
            path.horizontalLineToRelative(8.0F);
            path.lineTo(21.0F, 11.0F);
            path.horizontalLineToRelative(-8.0F);
            path.verticalLineToRelative(10.0F);
            path.close();
            path.moveTo(13.0F, 3.0F);
            path.verticalLineToRelative(6.0F);
            path.horizontalLineToRelative(8.0F);
            path.lineTo(21.0F, 3.0F);
            path.horizontalLineToRelative(-8.0F);
            path.close();
            VectorIconBuilder.addPath(builder, path.nodes, 0, fill);
            filledIcon = builder.build();
            // Cached before the outlined icon is built, so a failure there does not undo this
            // result.
            FilledIcons.dashboardIcon = filledIcon;
        }
        // Outlined variant is cached separately, so the two icons can exist independently of each
        // other.
        VectorIcon outlinedIcon = FailureCheckKt.dashboardIcon;
        if (outlinedIcon == null) {
            VectorIconBuilder builder = new VectorIconBuilder("Outlined.Dashboard", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            SolidFill fill = new SolidFill(Colors.DEFAULT);
            VectorPathBuilder path = new VectorPathBuilder(1);
            // Inner subpaths trace the holes first and the outer rectangles after; both go into
            // one path, so the holes cut the tiles into outlines.
            path.moveTo(19.0F, 5.0F);
            path.verticalLineToRelative(2.0F);
            path.horizontalLineToRelative(-4.0F);
            path.lineTo(15.0F, 5.0F);
            path.horizontalLineToRelative(4.0F);
            path.moveTo(9.0F, 5.0F);
            path.verticalLineToRelative(6.0F);
            path.lineTo(5.0F, 11.0F);
            path.lineTo(5.0F, 5.0F);
            path.horizontalLineToRelative(4.0F);
            // Relative move from (15, 5) by (10, 8) lands at (25, 13), so this subpath's rectangle
            // reaches from x 21 to 25, beyond the 24-unit viewport.
            path.moveToRelative(10.0F, 8.0F);
            path.verticalLineToRelative(6.0F);
            path.horizontalLineToRelative(-4.0F);
            path.verticalLineToRelative(-6.0F);
            path.horizontalLineToRelative(4.0F);
            path.moveTo(9.0F, 17.0F);
            path.verticalLineToRelative(2.0F);
            path.lineTo(5.0F, 19.0F);
            path.verticalLineToRelative(-2.0F);
            path.horizontalLineToRelative(4.0F);
            path.moveTo(21.0F, 3.0F);
            path.horizontalLineToRelative(-8.0F);
            path.verticalLineToRelative(6.0F);
            path.horizontalLineToRelative(8.0F);
            path.lineTo(21.0F, 3.0F);
            path.close();
            path.moveTo(11.0F, 3.0F);
            path.lineTo(3.0F, 3.0F);
            path.verticalLineToRelative(10.0F);
            path.horizontalLineToRelative(8.0F);
            path.lineTo(11.0F, 3.0F);
            path.close();
            path.moveTo(21.0F, 11.0F);
            path.horizontalLineToRelative(-8.0F);
            path.verticalLineToRelative(10.0F);
            path.horizontalLineToRelative(8.0F);
            path.lineTo(21.0F, 11.0F);
            path.close();
            path.moveTo(11.0F, 15.0F);
            path.lineTo(3.0F, 15.0F);
            path.verticalLineToRelative(6.0F);
            path.horizontalLineToRelative(8.0F);
            path.verticalLineToRelative(-6.0F);
            path.close();
            VectorIconBuilder.addPath(builder, path.nodes, 0, fill);
            outlinedIcon = builder.build();
            FailureCheckKt.dashboardIcon = outlinedIcon;
        }
        // The route string "dashboard" is the navigation key, while the label shown to users is
        // "Home".
        DASHBOARD = new Dashboard("dashboard", "Home", filledIcon, outlinedIcon);
    }

    public Dashboard(String route, String label, VectorIcon filledIcon, VectorIcon outlinedIcon) {
        super(route, label, filledIcon, outlinedIcon);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality is by type alone; route, label and icons are never compared.
        return !(other instanceof Dashboard) ? false : true;
    }

    @Override
    public final int hashCode() {
        // Constant hash keeps hashCode consistent with the type-only equals.
        return -1031727336;
    }

    @Override
    public final String toString() {
        return "Dashboard";
    }
}
