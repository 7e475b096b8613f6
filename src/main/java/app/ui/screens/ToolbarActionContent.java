/*
 * Draws one piece of Material 3 toolbar content into a Compose composer. The piece is picked by an
 * integer index fixed at construction, and it is an IconButton, a TextButton, a
 * FloatingActionButton or a whole TopAppBar. invoke receives the composer and an int flag. It
 * draws only when the flag's low two bits differ from 2 or when x() on the composer returns false;
 * otherwise it calls K() and draws nothing. Every branch hands the stored onClick to what it draws
 * and returns Unit.a. The TopAppBar branches build a second instance with the next lower index and
 * the same onClick as the bar's navigation content, so one click action reaches the inner button.
 */
package app.ui.screens;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;

import L.Composer;
import L.ComposerImpl;
import N2.Unit;
import T.ComposableLambda;
import T.ComposableLambdaFactory;
import a3.ClickAction;
import a3.TwoArgAction;

import app.ptt.ChannelComposableSingletons;
import app.quote.ui.BackIconSlot;
import app.quote.ui.ColorTokens;
import app.quote.ui.QuoteScreenComposables;
import app.settings.ui.AccountComposables;
import app.settings.ui.ReloadComposables;
import app.settings.ui.RolesComposables;
import app.settings.ui.SecurityComposables;
import app.settings.ui.SettingsComposables2;
import app.settings.ui.VoipComposables;
import app.sip.StyleTokens;
import app.supplier.ui.SupplierDeleteComposables;
import app.supplier.ui.SupplierDetailComposables;
import app.supplier.ui.SupplierScreenComposables;
import app.ui.callout.CalloutLambdas;
import app.ui.callout.CalloutSheetLambdas;
import app.ui.theme.AppColors;
import app.ui.workshop.JobScreenLambdas;
import app.ui.workshop.NewJobFormLambdas;
import app.ui.workshop.SearchBarLambdas;

// Button and top bar slot content shared by several screens; index selects which one is drawn.
public final class ToolbarActionContent implements TwoArgAction {
    /**
     * Chooses the branch of invoke. Values 0 through 28 have their own cases, and 29 or any other
     * value, negative ones included, falls to the default icon button.
     */
    public final int index;
    /**
     * Click handler for whichever branch is drawn. It is never called here, only passed on; the
     * top bar branches forward it to the nested instance they create.
     */
    public final ClickAction onClick;

    /**
     * Arguments come index first, then handler. This is the reverse of TopBarContent's
     * constructor, where the index is last, so callers must not swap them.
     */
    public ToolbarActionContent(int i, ClickAction onClick) {
        this.index = i;
        this.onClick = onClick;
    }

    /**
     * obj must be a ComposerImpl, since it is cast to Composer and then to ComposerImpl, and
     * anything else throws ClassCastException. obj2 must be a non-null Number whose intValue
     * carries the flag bits. Every branch returns Unit.a.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case repeats the same guard. Cases differ only in which library composable they
        // call and which prebuilt content lambda or colour they pass to it.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Example: with obj2 = 6, 6 & 3 = 2, so drawing depends on x(); if x() returns
                // true, the else branch runs K() and nothing is drawn. With obj2 = 1, 1 & 3 = 1,
                // which is not 2, so the button is drawn and x() is never called because ||
                // short-circuits.
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl.x()) {
                    ClickAction onClick = this.onClick;
                    ComposableLambda composableLambda = LeadComposables.iconButtonContent;
                    // IconButton gets the handler first and the icon content lambda sixth. The
                    // nulls and false fill the parameters not set here, and the two trailing ints
                    // go to the library call unchanged.
                    IconButtonKt.IconButton(onClick, null, false, null, null, composableLambda, composer, 196608, 30);
                } else {
                    // When the guard fails, K() on the composer is the only call, and no button is
                    // emitted on this pass.
                    composerImpl.K();
                }
                return Unit.a;
            case 1:
                Composer composer2 = (Composer) obj;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl2.x()) {
                    ClickAction onClick2 = this.onClick;
                    // Same shape as case 0. Only the content lambda changes, here taken from
                    // LeadDialogComposables, which also supplies case 2's FAB content.
                    ComposableLambda composableLambda2 = LeadDialogComposables.iconButtonContent;
                    IconButtonKt.IconButton(onClick2, null, false, null, null, composableLambda2, composer2, 196608, 30);
                } else {
                    composerImpl2.K();
                }
                return Unit.a;
            case 2:
                Composer composer3 = (Composer) obj;
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl3.x()) {
                    ClickAction onClick3 = this.onClick;
                    // The container colour is read from the current MaterialTheme colour scheme
                    // through this composer, so the FAB follows the active theme's primary colour
                    // instead of a stored value.
                    long primary_0d7_KjU = MaterialTheme.INSTANCE.getColorScheme(composer3, MaterialTheme.$stable).getPrimary_0d7_KjU();
                    ComposableLambda composableLambda3 = LeadDialogComposables.fabContent;
                    // The themed colour goes in the fourth argument and the content lambda in the
                    // eighth. Cases 24 and 27 repeat this call with their own lambdas and the same
                    // trailing ints.
                    FloatingActionButtonKt.FloatingActionButton_X_z6DiA(onClick3, null, null, primary_0d7_KjU, 0L, null, null, composableLambda3, composer3, 12582912, 118);
                } else {
                    composerImpl3.K();
                }
                return Unit.a;
            case 3:
                Composer composer4 = (Composer) obj;
                ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl4.x()) {
                    ClickAction onClick4 = this.onClick;
                    ComposableLambda composableLambda4 = LeadFormComposables.iconButtonContent;
                    IconButtonKt.IconButton(onClick4, null, false, null, null, composableLambda4, composer4, 196608, 30);
                } else {
                    composerImpl4.K();
                }
                return Unit.a;
            case 4:
                Composer composer5 = (Composer) obj;
                ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl5.x()) {
                    ClickAction onClick5 = this.onClick;
                    // The icon content for this case comes from StyleTokens.styleA, a
                    // ComposableLambda field of another package; it is drawn as the button content
                    // like the other lambdas.
                    ComposableLambda composableLambda5 = StyleTokens.styleA;
                    IconButtonKt.IconButton(onClick5, null, false, null, null, composableLambda5, composer5, 196608, 30);
                } else {
                    composerImpl5.K();
                }
                return Unit.a;
            case 5:
                Composer composer6 = (Composer) obj;
                ComposerImpl composerImpl6 = (ComposerImpl) composer6;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl6.x()) {
                    ClickAction onClick6 = this.onClick;
                    ComposableLambda textButtonContent = ChannelComposableSingletons.textButtonContent;
                    // Case 5 is the only TextButton. Its content lambda sits in the tenth argument
                    // after nine placeholders, and its trailing ints differ from the IconButton
                    // cases.
                    ButtonKt.TextButton(onClick6, null, false, null, null, null, null, null, null, textButtonContent, composer6, 805306368, 510);
                } else {
                    composerImpl6.K();
                }
                return Unit.a;
            case 6:
                Composer composer7 = (Composer) obj;
                ComposerImpl composerImpl7 = (ComposerImpl) composer7;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl7.x()) {
                    ClickAction onClick7 = this.onClick;
                    ComposableLambda composableLambda6 = QuoteScreenComposables.iconButtonContent;
                    IconButtonKt.IconButton(onClick7, null, false, null, null, composableLambda6, composer7, 196608, 30);
                } else {
                    composerImpl7.K();
                }
                return Unit.a;
            case 7:
                Composer composer8 = (Composer) obj;
                ComposerImpl composerImpl8 = (ComposerImpl) composer8;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl8.x()) {
                    ClickAction onClick8 = this.onClick;
                    // Case 7 is also used by TopBarContent index 1 as its navigation button.
                    ComposableLambda composableLambda7 = BackIconSlot.iconButtonContent;
                    IconButtonKt.IconButton(onClick8, null, false, null, null, composableLambda7, composer8, 196608, 30);
                } else {
                    composerImpl8.K();
                }
                return Unit.a;
            case 8:
                Composer composer9 = (Composer) obj;
                ComposerImpl composerImpl9 = (ComposerImpl) composer9;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl9.x()) {
                    ClickAction onClick9 = this.onClick;
                    // ColorTokens.onSurfaceColor is declared as a ComposableLambda and is passed
                    // in the content slot, so it is drawn as the button's content, not applied as
                    // a colour.
                    ComposableLambda composableLambda8 = ColorTokens.onSurfaceColor;
                    IconButtonKt.IconButton(onClick9, null, false, null, null, composableLambda8, composer9, 196608, 30);
                } else {
                    composerImpl9.K();
                }
                return Unit.a;
            case 9:
                Composer composer10 = (Composer) obj;
                ComposerImpl composerImpl10 = (ComposerImpl) composer10;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl10.x()) {
                    ClickAction onClick10 = this.onClick;
                    // Unlike cases 2, 24 and 27, this FAB's container colour comes from the static
                    // field AppColors.containerColor rather than the theme, so it does not change
                    // with MaterialTheme.
                    long containerColor = AppColors.containerColor;
                    ComposableLambda composableLambda9 = ColorTokens.onPrimaryColor;
                    // The content is ColorTokens.onPrimaryColor, again a ComposableLambda. The
                    // second-to-last int is 12585984 here, against 12582912 in the theme-coloured
                    // FAB cases.
                    FloatingActionButtonKt.FloatingActionButton_X_z6DiA(onClick10, null, null, containerColor, 0L, null, null, composableLambda9, composer10, 12585984, 118);
                } else {
                    composerImpl10.K();
                }
                return Unit.a;
            case 10:
                Composer composer11 = (Composer) obj;
                ComposerImpl composerImpl11 = (ComposerImpl) composer11;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl11.x()) {
                    ClickAction onClick11 = this.onClick;
                    // Case 10 is the navigation button that case 11 nests inside its top bar. It
                    // can also be used on its own.
                    ComposableLambda composableLambda10 = RolesComposables.backIconLambda;
                    IconButtonKt.IconButton(onClick11, null, false, null, null, composableLambda10, composer11, 196608, 30);
                } else {
                    composerImpl11.K();
                }
                return Unit.a;
            case 11:
                Composer composer12 = (Composer) obj;
                ComposerImpl composerImpl12 = (ComposerImpl) composer12;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl12.x()) {
                    ClickAction onClick12 = this.onClick;
                    // Builds a TopAppBar titled by RolesComposables.subscriptionTitleLambda. Its
                    // navigation slot is a new instance with index 10 and this instance's onClick,
                    // wrapped by ComposableLambdaFactory.b under a fixed integer key. A fresh
                    // nested instance is allocated on every pass that clears the guard, and
                    // editing the nested index changes which button the bar shows.
                    AppBarKt.TopAppBar_GHTll3U(RolesComposables.subscriptionTitleLambda, null, ComposableLambdaFactory.b(1494418904, new ToolbarActionContent(10, onClick12), composer12), null, 0.0f, null, null, null, composer12, 390, 250);
                } else {
                    composerImpl12.K();
                }
                return Unit.a;
            case 12:
                Composer composer13 = (Composer) obj;
                ComposerImpl composerImpl13 = (ComposerImpl) composer13;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl13.x()) {
                    ClickAction onClick13 = this.onClick;
                    ComposableLambda composableLambda11 = SecurityComposables.securityBackLambda;
                    IconButtonKt.IconButton(onClick13, null, false, null, null, composableLambda11, composer13, 196608, 30);
                } else {
                    composerImpl13.K();
                }
                return Unit.a;
            case 13:
                Composer composer14 = (Composer) obj;
                ComposerImpl composerImpl14 = (ComposerImpl) composer14;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl14.x()) {
                    ClickAction onClick14 = this.onClick;
                    // Same nesting as case 11: this bar wraps case 12 with the same onClick. Each
                    // bar case gives b its own integer key, and none of them repeats another's.
                    AppBarKt.TopAppBar_GHTll3U(SecurityComposables.securityTitleLambda, null, ComposableLambdaFactory.b(1114527642, new ToolbarActionContent(12, onClick14), composer14), null, 0.0f, null, null, null, composer14, 390, 250);
                } else {
                    composerImpl14.K();
                }
                return Unit.a;
            case 14:
                Composer composer15 = (Composer) obj;
                ComposerImpl composerImpl15 = (ComposerImpl) composer15;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl15.x()) {
                    ClickAction onClick15 = this.onClick;
                    // Case 14 draws the account icon content and doubles as the navigation button
                    // of case 15.
                    ComposableLambda composableLambda12 = AccountComposables.accountLambdaF;
                    IconButtonKt.IconButton(onClick15, null, false, null, null, composableLambda12, composer15, 196608, 30);
                } else {
                    composerImpl15.K();
                }
                return Unit.a;
            case 15:
                Composer composer16 = (Composer) obj;
                ComposerImpl composerImpl16 = (ComposerImpl) composer16;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl16.x()) {
                    ClickAction onClick16 = this.onClick;
                    // Case 15 nests case 14, following the rule that each top bar case wraps the
                    // index just below it.
                    AppBarKt.TopAppBar_GHTll3U(AccountComposables.accountLambdaE, null, ComposableLambdaFactory.b(-471489086, new ToolbarActionContent(14, onClick16), composer16), null, 0.0f, null, null, null, composer16, 390, 250);
                } else {
                    composerImpl16.K();
                }
                return Unit.a;
            case 16:
                Composer composer17 = (Composer) obj;
                ComposerImpl composerImpl17 = (ComposerImpl) composer17;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl17.x()) {
                    ClickAction onClick17 = this.onClick;
                    ComposableLambda composableLambda13 = VoipComposables.voipLambdaF;
                    IconButtonKt.IconButton(onClick17, null, false, null, null, composableLambda13, composer17, 196608, 30);
                } else {
                    composerImpl17.K();
                }
                return Unit.a;
            case 17:
                Composer composer18 = (Composer) obj;
                ComposerImpl composerImpl18 = (ComposerImpl) composer18;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl18.x()) {
                    ClickAction onClick18 = this.onClick;
                    // Case 17 nests case 16 with the VoIP title lambda; the pair must stay
                    // adjacent for that rule to hold.
                    AppBarKt.TopAppBar_GHTll3U(VoipComposables.voipLambdaE, null, ComposableLambdaFactory.b(1041007904, new ToolbarActionContent(16, onClick18), composer18), null, 0.0f, null, null, null, composer18, 390, 250);
                } else {
                    composerImpl18.K();
                }
                return Unit.a;
            case 18:
                Composer composer19 = (Composer) obj;
                ComposerImpl composerImpl19 = (ComposerImpl) composer19;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl19.x()) {
                    ClickAction onClick19 = this.onClick;
                    // ReloadComposables.reloadLambdaA fills the icon slot. No bar case here nests
                    // case 18, so it is only reached when constructed directly.
                    ComposableLambda composableLambda14 = ReloadComposables.reloadLambdaA;
                    IconButtonKt.IconButton(onClick19, null, false, null, null, composableLambda14, composer19, 196608, 30);
                } else {
                    composerImpl19.K();
                }
                return Unit.a;
            case 19:
                Composer composer20 = (Composer) obj;
                ComposerImpl composerImpl20 = (ComposerImpl) composer20;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl20.x()) {
                    ClickAction onClick20 = this.onClick;
                    ComposableLambda composableLambda15 = SettingsComposables2.backIconLambda;
                    IconButtonKt.IconButton(onClick20, null, false, null, null, composableLambda15, composer20, 196608, 30);
                } else {
                    composerImpl20.K();
                }
                return Unit.a;
            case 20:
                Composer composer21 = (Composer) obj;
                ComposerImpl composerImpl21 = (ComposerImpl) composer21;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl21.x()) {
                    ClickAction onClick21 = this.onClick;
                    // Cases 20, 21 and 22 each use a different supplier class for their icon
                    // content. Case 21 is also drawn by TopBarContent index 2.
                    ComposableLambda composableLambda16 = SupplierScreenComposables.iconButtonContent;
                    IconButtonKt.IconButton(onClick21, null, false, null, null, composableLambda16, composer21, 196608, 30);
                } else {
                    composerImpl21.K();
                }
                return Unit.a;
            case 21:
                Composer composer22 = (Composer) obj;
                ComposerImpl composerImpl22 = (ComposerImpl) composer22;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl22.x()) {
                    ClickAction onClick22 = this.onClick;
                    ComposableLambda composableLambda17 = SupplierDetailComposables.iconButtonContent;
                    IconButtonKt.IconButton(onClick22, null, false, null, null, composableLambda17, composer22, 196608, 30);
                } else {
                    composerImpl22.K();
                }
                return Unit.a;
            case 22:
                Composer composer23 = (Composer) obj;
                ComposerImpl composerImpl23 = (ComposerImpl) composer23;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl23.x()) {
                    ClickAction onClick23 = this.onClick;
                    ComposableLambda composableLambda18 = SupplierDeleteComposables.iconButtonContent;
                    IconButtonKt.IconButton(onClick23, null, false, null, null, composableLambda18, composer23, 196608, 30);
                } else {
                    composerImpl23.K();
                }
                return Unit.a;
            case 23:
                Composer composer24 = (Composer) obj;
                ComposerImpl composerImpl24 = (ComposerImpl) composer24;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl24.x()) {
                    ClickAction onClick24 = this.onClick;
                    // Case 22 is drawn both on its own and as this bar's navigation content. Case
                    // 24's FAB takes its content from the same SupplierDeleteComposables class.
                    AppBarKt.TopAppBar_GHTll3U(SupplierDeleteComposables.topBarTitle, null, ComposableLambdaFactory.b(650588025, new ToolbarActionContent(22, onClick24), composer24), null, 0.0f, null, null, null, composer24, 390, 250);
                } else {
                    composerImpl24.K();
                }
                return Unit.a;
            case 24:
                Composer composer25 = (Composer) obj;
                ComposerImpl composerImpl25 = (ComposerImpl) composer25;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl25.x()) {
                    ClickAction onClick25 = this.onClick;
                    long primary_0d7_KjU2 = MaterialTheme.INSTANCE.getColorScheme(composer25, MaterialTheme.$stable).getPrimary_0d7_KjU();
                    ComposableLambda composableLambda19 = SupplierDeleteComposables.fabContent;
                    // The FAB colour is again read from the current theme's primary, as in cases 2
                    // and 27.
                    FloatingActionButtonKt.FloatingActionButton_X_z6DiA(onClick25, null, null, primary_0d7_KjU2, 0L, null, null, composableLambda19, composer25, 12582912, 118);
                } else {
                    composerImpl25.K();
                }
                return Unit.a;
            case 25:
                Composer composer26 = (Composer) obj;
                ComposerImpl composerImpl26 = (ComposerImpl) composer26;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl26.x()) {
                    ClickAction onClick26 = this.onClick;
                    ComposableLambda composableLambda20 = JobScreenLambdas.backIconLambda;
                    IconButtonKt.IconButton(onClick26, null, false, null, null, composableLambda20, composer26, 196608, 30);
                } else {
                    composerImpl26.K();
                }
                return Unit.a;
            case 26:
                Composer composer27 = (Composer) obj;
                ComposerImpl composerImpl27 = (ComposerImpl) composer27;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl27.x()) {
                    ClickAction onClick27 = this.onClick;
                    ComposableLambda composableLambda21 = NewJobFormLambdas.backNavIconLambda;
                    IconButtonKt.IconButton(onClick27, null, false, null, null, composableLambda21, composer27, 196608, 30);
                } else {
                    composerImpl27.K();
                }
                return Unit.a;
            case 27:
                Composer composer28 = (Composer) obj;
                ComposerImpl composerImpl28 = (ComposerImpl) composer28;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl28.x()) {
                    ClickAction onClick28 = this.onClick;
                    long primary_0d7_KjU3 = MaterialTheme.INSTANCE.getColorScheme(composer28, MaterialTheme.$stable).getPrimary_0d7_KjU();
                    ComposableLambda composableLambda22 = SearchBarLambdas.newJobIconLambda;
                    // The new-job icon lambda from SearchBarLambdas fills the FAB content slot
                    // with the theme's primary colour behind it.
                    FloatingActionButtonKt.FloatingActionButton_X_z6DiA(onClick28, null, null, primary_0d7_KjU3, 0L, null, null, composableLambda22, composer28, 12582912, 118);
                } else {
                    composerImpl28.K();
                }
                return Unit.a;
            case 28:
                Composer composer29 = (Composer) obj;
                ComposerImpl composerImpl29 = (ComposerImpl) composer29;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl29.x()) {
                    ClickAction onClick29 = this.onClick;
                    // CalloutLambdas.lambda6 is the icon content for case 28. The callout sheet's
                    // button is in the default branch instead.
                    ComposableLambda composableLambda23 = CalloutLambdas.lambda6;
                    IconButtonKt.IconButton(onClick29, null, false, null, null, composableLambda23, composer29, 196608, 30);
                } else {
                    composerImpl29.K();
                }
                return Unit.a;
            // Reached for index 29 and for any value outside 0 to 28, so an unexpected index still
            // draws this icon button rather than failing.
            default:
                Composer composer30 = (Composer) obj;
                ComposerImpl composerImpl30 = (ComposerImpl) composer30;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl30.x()) {
                    ClickAction onClick30 = this.onClick;
                    ComposableLambda composableLambda24 = CalloutSheetLambdas.lambda2;
                    IconButtonKt.IconButton(onClick30, null, false, null, null, composableLambda24, composer30, 196608, 30);
                } else {
                    composerImpl30.K();
                }
                return Unit.a;
        }
    }
}
