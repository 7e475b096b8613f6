/*
 * Composable body for top app bars, picked by kind: kinds 0, 2, 3 and any value outside 0 to 4
 * draw a TopAppBar with a fixed title, a navigation icon built from callback and an actions slot
 * built from state, while kind 4 builds its title from state and has no actions slot. Kind 1
 * instead draws a TextButton whose click action is kept in the composer and rebuilt only when
 * callback changes. Each branch calls K() instead of drawing when its skip test passes.
 */
package app.ui.screens;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonKt;

import bars.ActionsContent;
import bars.NavigationContent;

import common.CommonLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lists.ListLambdas;

import panels.PanelLambdas;

import sheets.SheetLambdas;

import titles.TitleContent;

public final class AppBarLambda implements Function2 {
    public final int kind;
    public final L.e0_2 state;
    public final Function0 callback;

    public AppBarLambda(Function0 callback, L.e0_2 state, int kind) {
        this.kind = kind;

        this.state = state;
        this.callback = callback;
    }

    /**
     * Shortcut for kind 4, the variant whose title comes from state and that has no actions slot.
     */
    public AppBarLambda(L.e0_2 state, Function0 callback) {
        this(callback, state, 4);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        L.m_2 $composer = (L.m_2) composer;
        // $changed arrives boxed as a Number and is unboxed to an int for the bit tests.
        int $changed = ((Number) changed).intValue();
        switch (kind) {
            case 0:
                // When the low two bits of $changed equal 2 and x() returns true, nothing is drawn
                // and K() is called; any other bit pattern draws the bar.
                if (($changed & 3) != 2 || !((L.q_2) $composer).x()) {
                    AppBarKt.TopAppBar_GHTll3U(TopBarLambdas.title, null, T.i_2.b(-1339325159, new NavigationIconLambda(1, callback), $composer), T.i_2.b(-925594238, new ActionsLambda(state, 0), $composer), 0f, null, null, null, $composer, 3462, 242);
                } else {
                    ((L.q_2) $composer).K();
                }
                return Unit.INSTANCE;

            case 1:
                if (($changed & 3) != 2 || !((L.q_2) $composer).x()) {
                    L.q_2 composerImpl = (L.q_2) $composer;
                    composerImpl.Q(-1137745655);
                    Function0 onClick = callback;
                    boolean callbackChanged = composerImpl.f(onClick);
                    Object remembered = composerImpl.G();
                    // A new StateAction is stored through a0 only when f reports the callback as
                    // different or G returns the L.l_2.a marker; otherwise the stored action is
                    // reused.
                    if (callbackChanged || remembered == L.l_2.a) {
                        remembered = new StateAction(4, onClick, state);
                        composerImpl.a0(remembered);
                    }
                    Function0 action = (Function0) remembered;
                    composerImpl.p(false);
                    ButtonKt.TextButton(action, null, false, null, null, null, null, null, null, CommonLambdas.buttonText, composerImpl, 805306368, 510);
                } else {
                    ((L.q_2) $composer).K();
                }
                return Unit.INSTANCE;

            case 2:
                if (($changed & 3) != 2 || !((L.q_2) $composer).x()) {
                    AppBarKt.TopAppBar_GHTll3U(PanelLambdas.title, null, T.i_2.b(-1836032825, new NavigationIconLambda(8, callback), $composer), T.i_2.b(-1522726736, new ActionsLambda(state, 6), $composer), 0f, null, null, null, $composer, 3462, 242);
                } else {
                    ((L.q_2) $composer).K();
                }
                return Unit.INSTANCE;

            case 3:
                if (($changed & 3) != 2 || !((L.q_2) $composer).x()) {
                    AppBarKt.TopAppBar_GHTll3U(SheetLambdas.title, null, T.i_2.b(-1699743985, new NavigationIconLambda(25, callback), $composer), T.i_2.b(-1076129530, new ActionsLambda(state, 22), $composer), 0f, null, null, null, $composer, 3462, 242);
                } else {
                    ((L.q_2) $composer).K();
                }
                return Unit.INSTANCE;

            case 4:
                if (($changed & 3) != 2 || !((L.q_2) $composer).x()) {
                    // Here the title slot is itself built from state, and the actions argument is
                    // null.
                    AppBarKt.TopAppBar_GHTll3U(T.i_2.b(973971245, new TitleContent(state, 4), $composer), null, T.i_2.b(1876891823, new NavigationContent(7, callback), $composer), null, 0f, null, null, null, $composer, 390, 250);
                } else {
                    ((L.q_2) $composer).K();
                }
                return Unit.INSTANCE;

            // Reached by every kind other than 0 to 4, including negative values.
            default:
                if (($changed & 3) != 2 || !((L.q_2) $composer).x()) {
                    AppBarKt.TopAppBar_GHTll3U(ListLambdas.title, null, T.i_2.b(-1030334114, new NavigationContent(10, callback), $composer), T.i_2.b(-292570923, new ActionsContent(state, 17), $composer), 0f, null, null, null, $composer, 3462, 242);
                } else {
                    ((L.q_2) $composer).K();
                }
                return Unit.INSTANCE;
        }
    }
}
