package app.nav;

import C.h0_2;
import L.Z0_2;

public final class MoreRoute extends Route {
    public static final MoreRoute MORE;

    static {
        // Menu icons are built once and cached in shared fields.
        k0.f_2 menuFilled = a.a_2.l;
        if (menuFilled == null) {
            // The icon is 24 by 24, with a viewport that is also 24 by 24.
            k0.e_2 builder = new k0.e_2("Filled.Menu", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = k0.G_2.a;
            e0.Z_2 solidColor = new e0.Z_2(e0.v_2.b);
            Z0_2 pathBuilder = new Z0_2(1);
            // The three bars each run 18 units wide from x=3, at y 16–18, 11–13 and 6–8.
            pathBuilder.n(3.0F, 18.0F);
            pathBuilder.k(18.0F);
            pathBuilder.t(-2.0F);
            h0_2.o(pathBuilder, 3.0F, 16.0F, 2.0F);
            h0_2.u(pathBuilder, 3.0F, 13.0F, 18.0F, -2.0F);
            h0_2.o(pathBuilder, 3.0F, 11.0F, 2.0F);
            pathBuilder.n(3.0F, 6.0F);
            pathBuilder.t(2.0F);
            pathBuilder.k(18.0F);
            h0_2.p(pathBuilder, 21.0F, 6.0F, 3.0F, 6.0F);
            k0.e_2.a(builder, pathBuilder.a, 0, solidColor);
            menuFilled = builder.b();
            a.a_2.l = menuFilled;
        }
        // Both paths are identical, so the selected icon looks the same as the unselected one;
        // only the cache slot differs.
        k0.f_2 outlinedMenu = I.b_2.h;
        if (outlinedMenu == null) {
            k0.e_2 builder = new k0.e_2("Outlined.Menu", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = k0.G_2.a;
            e0.Z_2 solidColor = new e0.Z_2(e0.v_2.b);
            Z0_2 pathBuilder = new Z0_2(1);
            pathBuilder.n(3.0F, 18.0F);
            pathBuilder.k(18.0F);
            pathBuilder.t(-2.0F);
            h0_2.o(pathBuilder, 3.0F, 16.0F, 2.0F);
            h0_2.u(pathBuilder, 3.0F, 13.0F, 18.0F, -2.0F);
            h0_2.o(pathBuilder, 3.0F, 11.0F, 2.0F);
            pathBuilder.n(3.0F, 6.0F);
            pathBuilder.t(2.0F);
            pathBuilder.k(18.0F);
            h0_2.p(pathBuilder, 21.0F, 6.0F, 3.0F, 6.0F);
            k0.e_2.a(builder, pathBuilder.a, 0, solidColor);
            outlinedMenu = builder.b();
            I.b_2.h = outlinedMenu;
        }
        // Both icons must be non-null before this line, which is why the two caches are filled
        // above.
        MORE = new MoreRoute("more", "More", menuFilled, outlinedMenu);
    }

    /**
     * Every instance compares equal to every other, whatever the field values.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MoreRoute)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -160674735;
    }

    @Override
    public final String toString() {
        return "More";
    }

    public MoreRoute(String route, String title, k0.f_2 icon, k0.f_2 selectedIcon) {
        super(route, title, icon, selectedIcon);
    }
}
