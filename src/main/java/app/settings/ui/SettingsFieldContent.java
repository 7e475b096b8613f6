/*
 * Supplies small composable slot contents for the settings form. Each instance is a two-argument
 * function that takes a Compose Composer and a changed-flags integer, and its fixed index picks
 * one label text, hint text or icon to emit. Twelve shared static instances cover indices 0 to 11
 * once each, and SettingsComposables2 wraps them as ContentLambda values. Every branch follows the
 * same pattern: emit its content unless the flags and the composer allow the group to be skipped,
 * then return Unit. The DNS icon branch also builds an ImageVector on first use and stores it in
 * UiHelpers for reuse.
 */
package app.settings.ui;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.PathBuilder;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import commonicons.Icons;
import graphics.ColorTokens;
import graphics.SolidBrush;
import app.ui.common.UiHelpers;
import modifier.EmptyModifier;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.VectorDefaults;

public final class SettingsFieldContent implements functions.TwoArgAction {

    /**
     * Fixed at construction; invoke switches on it on every call, so one instance always renders
     * the same content.
     */
    public final int index;

    /**
     * Index to branch: 0 password label, 1 TrailingIcon icon, 2 default caller ID label, 3 phone
     * number hint, 4 failure icon, 5 back arrow, 6 info icon, 7 SIP server label, 8 SIP host hint,
     * 9 DNS icon, 10 port label, 11 domain label.
     */
    public static final SettingsFieldContent phoneIconLambda = new SettingsFieldContent(1);

    public static final SettingsFieldContent serverIcon = new SettingsFieldContent(4);

    public static final SettingsFieldContent dnsIcon = new SettingsFieldContent(9);

    public static final SettingsFieldContent defaultCallerIdLabel = new SettingsFieldContent(2);

    public static final SettingsFieldContent paddedIcon = new SettingsFieldContent(6);

    public static final SettingsFieldContent sipHostHint = new SettingsFieldContent(8);

    public static final SettingsFieldContent backIcon = new SettingsFieldContent(5);

    public static final SettingsFieldContent phoneHintLambda = new SettingsFieldContent(3);

    public static final SettingsFieldContent portLabel = new SettingsFieldContent(10);

    public static final SettingsFieldContent sipServerLabel = new SettingsFieldContent(7);

    public static final SettingsFieldContent domainLabel = new SettingsFieldContent(11);

    public static final SettingsFieldContent passwordLabelLambda = new SettingsFieldContent(0);

    public SettingsFieldContent(int i) {
        this.index = i;
    }

    /**
     * obj must be a Composer and obj2 a Number, or the casts throw ClassCastException. When the
     * low two flag bits equal 2, the composer is also cast to ComposerImpl. If it reports
     * skipping, the branch calls skipToGroupEnd instead of emitting anything, so the earlier
     * output is kept.
     */
    @Override // functions.TwoArgAction
    public final Object invoke(Object obj, Object obj2) {
        // The empty modifier is the base for the sized icon modifiers in branches 1, 4, 6 and 9.
        EmptyModifier companion = EmptyModifier.INSTANCE;
        core.Unit unit = core.Unit.INSTANCE;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // Example: flags 6 give 6 & 3 = 2, so nothing is drawn if the composer is
                // skipping. Flags 0 or 1 give a result other than 2, and the text is emitted
                // without asking the composer.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).isSkipping()) {
                    TextKt.Text__4IGK_g("Password", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).isSkipping()) {
                    // Passes a null content description, as every icon here does except the back
                    // arrow.
                    IconKt.Icon_ww6aTOc(app.ui.common.TrailingIcon.icon(), (String) null, androidx.compose.foundation.layout.c_2.m(companion, 20), 0L, composer2, 432, 8);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer3).isSkipping()) {
                    TextKt.Text__4IGK_g("Default Caller ID", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer4).isSkipping()) {
                    TextKt.Text__4IGK_g("e.g. +27123456789", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer5).isSkipping()) {
                    IconKt.Icon_ww6aTOc(app.ui.common.FailureCheckKt.failureIcon(), (String) null, androidx.compose.foundation.layout.c_2.m(companion, 20), 0L, composer5, 432, 8);
                } else {
                    ((ComposerImpl) composer5).skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer6).isSkipping()) {
                    // The only icon in this class with a content description, "Back". It passes
                    // null for the modifier instead of a sized one.
                    IconKt.Icon_ww6aTOc(Icons.arrowBack(), "Back", null, 0L, composer6, 48, 12);
                } else {
                    ((ComposerImpl) composer6).skipToGroupEnd();
                }
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer7).isSkipping()) {
                    // Sized with 16, where the other sized icons use 20.
                    IconKt.Icon_ww6aTOc(Icons.infoIcon(), (String) null, androidx.compose.foundation.layout.c_2.m(companion, 16), 0L, composer7, 432, 8);
                } else {
                    ((ComposerImpl) composer7).skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer8).isSkipping()) {
                    TextKt.Text__4IGK_g("SIP Server", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer8).skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer9).isSkipping()) {
                    TextKt.Text__4IGK_g("e.g. sip.example.com", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer9).skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer10).isSkipping()) {
                    // Build the DNS icon once and cache it
                    ImageVector cachedIcon = UiHelpers.cachedDnsIcon;
                    // Null means the vector has not been built yet. The first composition that
                    // reaches this branch builds it and stores it in UiHelpers.cachedDnsIcon, and
                    // later calls reuse that object.
                    if (cachedIcon == null) {
                        // Names the vector and passes 24 for all four dimensions; the path
                        // coordinates below lie in that 24-unit space.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Outlined.Dns", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        // One black brush fills all four subpaths.
                        SolidBrush solidBrush = new SolidBrush(ColorTokens.Black);
                        PathBuilder pathBuilder = new PathBuilder(1);
                        // Relative commands move by offsets from the current point, while the To
                        // forms set absolute coordinates. The first closed subpath starts here:
                        // horizontalLineToRelative(4) then verticalLineToRelative(5) reach (23,
                        // 15) and then (23, 20).
                        pathBuilder.moveTo(19.0f, 15.0f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.verticalLineToRelative(5.0f);
                        pathBuilder.horizontalLineToRelative(-4.0f);
                        pathBuilder.verticalLineTo(14.0f);
                        pathBuilder.lineToRelative(1.0f, -2.0f);
                        pathBuilder.verticalLineToRelative(4.0f);
                        pathBuilder.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        pathBuilder.horizontalLineToRelative(6.0f);
                        pathBuilder.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        pathBuilder.verticalLineTo(16.0f);
                        pathBuilder.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        pathBuilder.horizontalLineToRelative(-6.0f);
                        pathBuilder.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        pathBuilder.close();
                        // Second subpath: a closed loop around (7, 17). From (7, 18.5) the curve
                        // ends at (5.5, 17), and the three quads then reach (7, 15.5), (8.5, 17)
                        // and (7, 18.5) again.
                        pathBuilder.moveTo(7.0f, 18.5f);
                        pathBuilder.curveToRelative(-0.82f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f);
                        pathBuilder.quadToRelative(0.68f, -1.5f, 1.5f, -1.5f);
                        pathBuilder.quadToRelative(1.5f, 0.67f, 1.5f, 1.5f);
                        pathBuilder.quadToRelative(-0.67f, 1.5f, -1.5f, 1.5f);
                        pathBuilder.close();
                        // Third subpath, starting at (19, 5). It repeats the first subpath's
                        // command sequence, except that absolute horizontalLineTo(5) and
                        // horizontalLineTo(4) replace two of its relative moves.
                        pathBuilder.moveTo(19.0f, 5.0f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.verticalLineToRelative(5.0f);
                        pathBuilder.horizontalLineTo(5.0f);
                        pathBuilder.verticalLineTo(14.0f);
                        pathBuilder.lineToRelative(1.0f, -2.0f);
                        pathBuilder.verticalLineToRelative(4.0f);
                        pathBuilder.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        pathBuilder.horizontalLineToRelative(6.0f);
                        pathBuilder.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        pathBuilder.verticalLineTo(16.0f);
                        pathBuilder.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        pathBuilder.horizontalLineTo(4.0f);
                        pathBuilder.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        pathBuilder.close();
                        // Fourth subpath: a loop around (7, 7). It uses absolute quadTo end points
                        // (7, 5.5) and (7, 8.5) where the second loop used relative ones, passing
                        // through (5.5, 7) and (8.5, 7).
                        pathBuilder.moveTo(7.0f, 8.5f);
                        pathBuilder.curveToRelative(-0.82f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f);
                        pathBuilder.quadTo(6.18f, 5.5f, 7.0f, 5.5f);
                        pathBuilder.quadToRelative(1.5f, 0.68f, 1.5f, 1.5f);
                        pathBuilder.quadTo(7.83f, 8.5f, 7.0f, 8.5f);
                        pathBuilder.close();
                        // Adds every collected node as a single path, so the four subpaths share
                        // one fill.
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, solidBrush);
                        cachedIcon = imageVectorBuilder.build();
                        // Stored before drawing, so the next composition that reaches this branch
                        // skips the whole build.
                        UiHelpers.cachedDnsIcon = cachedIcon;
                    }
                    IconKt.Icon_ww6aTOc(cachedIcon, (String) null, androidx.compose.foundation.layout.c_2.m(companion, 20), 0L, composer10, 432, 8);
                } else {
                    ((ComposerImpl) composer10).skipToGroupEnd();
                }
                return unit;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer11).isSkipping()) {
                    TextKt.Text__4IGK_g("Port", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer11).skipToGroupEnd();
                }
                return unit;
            // Reached by index 11 and by any index outside 0 to 10.
            default:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer12).isSkipping()) {
                    TextKt.Text__4IGK_g("Domain", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer12).skipToGroupEnd();
                }
                return unit;
        }
    }
}
