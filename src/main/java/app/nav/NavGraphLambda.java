/*
 * Supplies the content for two navigation graph destinations as Function4 callbacks, each taking a
 * scope, a back stack entry, a composer and change flags. Kind 0 calls v3.l_2.s with callbacks
 * leading back, to voip, security, billing, roles and a web view route. Any other kind calls
 * v3.d_2.d with a single back callback. Each branch runs its lookups between Q with a fixed key
 * and p(false), and obtains each callback by reusing the object from G or creating a new one.
 * $onNavigate is passed through unchanged, and every callback is built around the stored nav
 * controller.
 */
package app.nav;

import C.h0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/** Composable destinations of the navigation graph, selected by {@link #kind}. */
public final class NavGraphLambda implements Function4 {
    /**
     * Only 0 is matched. Any other kind, not just 1, takes the default branch.
     */
    public final int kind;
    public final androidx.navigation.F_2 $navController;
    public final Function0 $onNavigate;

    public NavGraphLambda(androidx.navigation.F_2 navController, Function0 onNavigate, int kind) {
        this.kind = kind;
        this.$navController = navController;
        this.$onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object $this$composable, Object backStackEntry, Object composer, Object $changed) {
        switch (this.kind) {
            case 0:
                {
                    n.i_2 scope = (n.i_2) $this$composable;
                    androidx.navigation.j entry = (androidx.navigation.j) backStackEntry;
                    L.m_2 composerRef = (L.m_2) composer;
                    // h0_2.q receives the flags together with the scope and entry and their
                    // parameter names. Neither cast value is used after this call.
                    h0_2.q((Number) $changed, scope, "$this$composable", entry, "it");
                    L.q_2 composerImpl = (L.q_2) composerRef;
                    composerImpl.Q(1261054476);
                    androidx.navigation.F_2 navController = this.$navController;
                    boolean backChanged = composerImpl.h(navController);
                    Object rememberedBack = composerImpl.G();
                    L.W_2 empty = L.l_2.a;
                    // A NavigateLambda is built only when h reports a change or G returned the
                    // sentinel L.l_2.a; otherwise the object from G is reused as is. For example,
                    // with h false and G yielding L.l_2.a, a lambda with index 16 (whose action
                    // calls navController.l()) is created and handed to a0.
                    if (backChanged || rememberedBack == empty) {
                        rememberedBack = new NavigateLambda(navController, 16);
                        composerImpl.a0(rememberedBack);
                    }
                    Function0 onBack = (Function0) rememberedBack;
                    // The later checks go through h0_2.s instead of a direct h call. It is given
                    // the composer, false, a distinct key for each callback, and navController.
                    boolean voipChanged = h0_2.s(composerImpl, false, 1261058145, navController);
                    Object rememberedVoip = composerImpl.G();
                    if (voipChanged || rememberedVoip == empty) {
                        // Indices 17 to 20 navigate to voip_settings, security_settings, billing
                        // and roles respectively, in the same order they are passed to v3.l_2.s.
                        rememberedVoip = new NavigateLambda(navController, 17);
                        composerImpl.a0(rememberedVoip);
                    }
                    Function0 onVoipSettings = (Function0) rememberedVoip;
                    boolean securityChanged = h0_2.s(composerImpl, false, 1261061285, navController);
                    Object rememberedSecurity = composerImpl.G();
                    if (securityChanged || rememberedSecurity == empty) {
                        rememberedSecurity = new NavigateLambda(navController, 18);
                        composerImpl.a0(rememberedSecurity);
                    }
                    Function0 onSecuritySettings = (Function0) rememberedSecurity;
                    boolean billingChanged = h0_2.s(composerImpl, false, 1261064508, navController);
                    Object rememberedBilling = composerImpl.G();
                    if (billingChanged || rememberedBilling == empty) {
                        rememberedBilling = new NavigateLambda(navController, 19);
                        composerImpl.a0(rememberedBilling);
                    }
                    Function0 onBilling = (Function0) rememberedBilling;
                    boolean rolesChanged = h0_2.s(composerImpl, false, 1261067386, navController);
                    Object rememberedRoles = composerImpl.G();
                    if (rolesChanged || rememberedRoles == empty) {
                        rememberedRoles = new NavigateLambda(navController, 20);
                        composerImpl.a0(rememberedRoles);
                    }
                    Function0 onRoles = (Function0) rememberedRoles;
                    boolean webViewChanged = h0_2.s(composerImpl, false, 1261070650, navController);
                    Object rememberedWebView = composerImpl.G();
                    if (webViewChanged || rememberedWebView == empty) {
                        // The web view callback is a SettingsWebViewRoute rather than a
                        // NavigateLambda. It is cast to Function2 below, so whatever is stored
                        // here must remain a two-argument function.
                        rememberedWebView = new SettingsWebViewRoute(navController);
                        composerImpl.a0(rememberedWebView);
                    }
                    Function2 onOpenWebView = (Function2) rememberedWebView;
                    // p(false) closes the span opened by Q before the screen is emitted, and every
                    // lookup above sits inside that span.
                    composerImpl.p(false);
                    // Arguments are positional: back, $onNavigate, voip, security, billing, roles,
                    // web view, then null, the composer and 0. Swapping two Function0 arguments
                    // still compiles but wires the wrong destinations.
                    v3.l_2.s(onBack, this.$onNavigate, onVoipSettings, onSecuritySettings, onBilling, onRoles, onOpenWebView, null, composerImpl, 0);
                    return Unit.INSTANCE;
                }
            default:
                {
                    n.i_2 scope = (n.i_2) $this$composable;
                    androidx.navigation.j entry = (androidx.navigation.j) backStackEntry;
                    L.m_2 composerRef = (L.m_2) composer;
                    h0_2.q((Number) $changed, scope, "$this$composable", entry, "it");
                    L.q_2 composerImpl = (L.q_2) composerRef;
                    // This branch uses its own key and needs one callback, index 24, whose action
                    // calls navController.l(). It follows the same reuse-or-create check as the
                    // first branch.
                    composerImpl.Q(1261117388);
                    androidx.navigation.F_2 navController = this.$navController;
                    boolean backChanged = composerImpl.h(navController);
                    Object rememberedBack = composerImpl.G();
                    if (backChanged || rememberedBack == L.l_2.a) {
                        rememberedBack = new NavigateLambda(navController, 24);
                        composerImpl.a0(rememberedBack);
                    }
                    Function0 onBack = (Function0) rememberedBack;
                    composerImpl.p(false);
                    // onBack and $onNavigate are forwarded with null, the composer and 0,
                    // mirroring the trailing arguments of the other branch.
                    v3.d_2.d(onBack, this.$onNavigate, null, composerImpl, 0);
                    return Unit.INSTANCE;
                }
        }
    }
}
