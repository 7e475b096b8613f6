/*
 * Draws a complete TopAppBar for one of four screens chosen by index, each with a title lambda, a
 * navigation button and an actions slot. The navigation button is a ToolbarActionContent (cases 0,
 * 7 or 21) or a CalloutIconButtonContent (6) built with the stored onClick. The actions slot is a
 * SessionsScreenSlots given both MutableState fields and a variant number. Drawing is gated by the
 * same low-two-bit check on the flag argument as in ToolbarActionContent.
 */
package app.ui.screens;

import androidx.compose.material3.AppBarKt;

import L.Composer;
import L.ComposerImpl;
import L.MutableState;
import N2.Unit;
import T.ComposableLambdaFactory;
import a3.ClickAction;
import a3.TwoArgAction;

import app.inventory.ui.DetailLambdas;
import app.quote.ui.BackIconSlot;
import app.supplier.ui.SupplierDetailComposables;
import app.ui.callout.CalloutIconButtonContent;

// Top app bar with a navigation button and an actions slot; index selects the screen.
public final class TopBarContent implements TwoArgAction {
    /**
     * Passed as the first argument to SessionsScreenSlots in every branch; this class never reads
     * or writes its value.
     */
    public final MutableState actionsContent;
    public final int index;
    /**
     * Passed as the second argument to SessionsScreenSlots, after actionsContent.
     */
    public final MutableState menuContent;
    public final ClickAction onClick;

    /**
     * The index comes last here, unlike ToolbarActionContent where it comes first.
     */
    public TopBarContent(ClickAction onClick, MutableState actionsContent, MutableState menuContent, int index) {
        this.index = index;
        this.onClick = onClick;
        this.actionsContent = actionsContent;
        this.menuContent = menuContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case breaks out of the switch instead of returning, so the single return after it
        // yields Unit.a for every index.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl.x()) {
                    ClickAction clickAction = this.onClick;
                    MutableState mutableState = this.actionsContent;
                    MutableState mutableState2 = this.menuContent;
                    // Example: index 0 pairs ToolbarActionContent case 0 with SessionsScreenSlots
                    // variant 0. The variants used here are 0, 1, 4 and 5, so they do not track
                    // this switch's case numbers.
                    AppBarKt.TopAppBar_GHTll3U(LeadComposables.topBarTitle, null, ComposableLambdaFactory.b(670183090, new ToolbarActionContent(0, clickAction), composer), ComposableLambdaFactory.b(1293797545, new SessionsScreenSlots(mutableState, mutableState2, 0), composer), 0.0f, null, null, null, composer, 3462, 242);
                    break;
                } else {
                    composerImpl.K();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl2.x()) {
                    ClickAction clickAction2 = this.onClick;
                    MutableState mutableState3 = this.actionsContent;
                    MutableState mutableState4 = this.menuContent;
                    AppBarKt.TopAppBar_GHTll3U(BackIconSlot.topBarTitle, null, ComposableLambdaFactory.b(1232027678, new ToolbarActionContent(7, clickAction2), composer2), ComposableLambdaFactory.b(1522468501, new SessionsScreenSlots(mutableState3, mutableState4, 1), composer2), 0.0f, null, null, null, composer2, 3462, 242);
                    break;
                } else {
                    composerImpl2.K();
                    break;
                }
            case 2:
                Composer composer3 = (Composer) obj;
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl3.x()) {
                    ClickAction clickAction3 = this.onClick;
                    MutableState mutableState5 = this.actionsContent;
                    MutableState mutableState6 = this.menuContent;
                    // Index 2 draws ToolbarActionContent case 21 as navigation and
                    // SessionsScreenSlots variant 4 as actions.
                    AppBarKt.TopAppBar_GHTll3U(SupplierDetailComposables.topBarTitle, null, ComposableLambdaFactory.b(1731906738, new ToolbarActionContent(21, clickAction3), composer3), ComposableLambdaFactory.b(804886697, new SessionsScreenSlots(mutableState5, mutableState6, 4), composer3), 0.0f, null, null, null, composer3, 3462, 242);
                    break;
                } else {
                    composerImpl3.K();
                    break;
                }
            // Index 3 and every other value land here. This is the only branch whose navigation
            // button comes from CalloutIconButtonContent.
            default:
                Composer composer4 = (Composer) obj;
                ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl4.x()) {
                    ClickAction clickAction4 = this.onClick;
                    MutableState mutableState7 = this.actionsContent;
                    MutableState mutableState8 = this.menuContent;
                    AppBarKt.TopAppBar_GHTll3U(DetailLambdas.detailsTitleLambda, null, ComposableLambdaFactory.b(-123974539, new CalloutIconButtonContent(6, clickAction4), composer4), ComposableLambdaFactory.b(-338302690, new SessionsScreenSlots(mutableState7, mutableState8, 5), composer4), 0.0f, null, null, null, composer4, 3462, 242);
                    break;
                } else {
                    composerImpl4.K();
                    break;
                }
        }
        return Unit.a;
    }
}
