/*
 * Renders the bottom navigation bar inside a composition. invoke takes a composer and change
 * flags, and either calls K and emits nothing or emits a NavigationBar whose content lambda
 * captures the current route and the nav controller.
 */
package app.nav;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.NavigationBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Content of the bottom navigation bar, shown only when {@link #$showNavBar} is set. */
public final class NavBarLambda implements Function2 {
    public final androidx.navigation.z_2 $currentRoute;
    public final androidx.navigation.F_2 $navController;
    public final boolean $showNavBar;

    public NavBarLambda(boolean showNavBar, androidx.navigation.z_2 currentRoute, androidx.navigation.F_2 navController) {
        this.$showNavBar = showNavBar;
        this.$currentRoute = currentRoute;
        this.$navController = navController;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        L.m_2 composerRef = (L.m_2) composer;
        L.q_2 composerImpl;
        // Skip when the composer reports nothing changed.
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (L.q_2) composerRef).x()) {
            composerImpl.K();
        } else if (this.$showNavBar) {
            // The bar colour is the surface colour of the current MaterialTheme colour scheme. The
            // item content is built by T.i_2.b around an A2.w_2 that holds the current route and
            // the controller.
            NavigationBarKt.NavigationBar_HsRjFd4(null,
                    MaterialTheme.INSTANCE.getColorScheme(composerRef, MaterialTheme.$stable).getSurface_0d7_KjU(), 0L, 0, null,
                    T.i_2.b(-1136090777, new A2.w_2(2, this.$currentRoute, this.$navController), composerRef), composerRef, 199680, 21);
        }
        return Unit.INSTANCE;
    }
}
