/*
 * Renders thirty small, fixed pieces of settings UI (headings, field labels, explanatory text and
 * icons) through one class whose instances differ only by an integer index. Static fields hold one
 * instance for each index from 0 through 29, and the holder classes wrap them in T.d_2 objects. On
 * invoke, the index picks a switch case. That case casts the first argument, reads an int from the
 * second, and then either draws a Material3 Text or Icon or calls K. Every case returns the same
 * N2.q_2.a value, so a caller gets no per-case result.
 */
package app.settings.ui;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import app.ui.theme.AppColors;

/**
 * Implements a3.e_2 through the two-argument invoke below. The only state is the final index, so
 * an instance never changes what it renders.
 */
public final class SettingsContentLambda implements a3.e_2 {

    /**
     * Field order matches the switch: index 0 is case 0, and so on up to 28. Index 29 has no case
     * of its own and falls to default.
     */
    public static final SettingsContentLambda subscriptionTitle = new SettingsContentLambda(0);
    public static final SettingsContentLambda backIcon = new SettingsContentLambda(1);
    public static final SettingsContentLambda rolesTitle = new SettingsContentLambda(2);
    /**
     * backIcon, rolesBackIcon, securityBackIcon, settingsBackIcon and backIconAlt (indexes 1, 3,
     * 16, 23, 24) all make the same "Back" icon call; only the instance differs.
     */
    public static final SettingsContentLambda rolesBackIcon = new SettingsContentLambda(3);
    /**
     * leadingIcon and leadingIconPadded, like securityIcon and securityIconPadded, make exactly
     * the same Icon call with the same arguments.
     */
    public static final SettingsContentLambda leadingIcon = new SettingsContentLambda(4);
    public static final SettingsContentLambda leadingIconPadded = new SettingsContentLambda(5);
    public static final SettingsContentLambda fullAccessLabel = new SettingsContentLambda(6);
    public static final SettingsContentLambda newPasswordTitle = new SettingsContentLambda(7);
    public static final SettingsContentLambda confirmPasswordTitle = new SettingsContentLambda(8);
    public static final SettingsContentLambda verificationCodeHint = new SettingsContentLambda(9);
    public static final SettingsContentLambda passwordTitle = new SettingsContentLambda(10);
    public static final SettingsContentLambda yourPasswordTitle = new SettingsContentLambda(11);
    public static final SettingsContentLambda deleteAccountHint = new SettingsContentLambda(12);
    public static final SettingsContentLambda signOutEverywhereTitle = new SettingsContentLambda(13);
    public static final SettingsContentLambda signOutEverywhereDescription = new SettingsContentLambda(14);
    public static final SettingsContentLambda securityTitle = new SettingsContentLambda(15);
    public static final SettingsContentLambda securityBackIcon = new SettingsContentLambda(16);
    public static final SettingsContentLambda securityIcon = new SettingsContentLambda(17);
    public static final SettingsContentLambda securityIconPadded = new SettingsContentLambda(18);
    public static final SettingsContentLambda currentPasswordTitle = new SettingsContentLambda(19);
    public static final SettingsContentLambda signOutTitle = new SettingsContentLambda(20);
    public static final SettingsContentLambda signOutConfirmText = new SettingsContentLambda(21);
    public static final SettingsContentLambda settingsTitle = new SettingsContentLambda(22);
    public static final SettingsContentLambda settingsBackIcon = new SettingsContentLambda(23);
    public static final SettingsContentLambda backIconAlt = new SettingsContentLambda(24);
    public static final SettingsContentLambda reloadIcon = new SettingsContentLambda(25);
    public static final SettingsContentLambda voipSettingsTitle = new SettingsContentLambda(26);
    public static final SettingsContentLambda sameAsServerLabel = new SettingsContentLambda(27);
    public static final SettingsContentLambda usernameExtensionLabel = new SettingsContentLambda(28);
    public static final SettingsContentLambda defaultIcon = new SettingsContentLambda(29);

    public final int index;

    /**
     * Any int is accepted. For example, new SettingsContentLambda(99), or one with a negative
     * index, matches no case and renders the default icon, the same as index 29.
     */
    public SettingsContentLambda(int index) { this.index = index; }

    // Each case renders its content unless the composer reports it can skip (changed bits == 2 and skipping),
    // in which case it jumps to the end of the group.
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Each case repeats three steps. It casts arg1 to L.m_2, which throws ClassCastException
        // for another type. It unboxes arg2 through Number.intValue, so any Number works but null
        // throws NullPointerException. It then tests the low two bits of that int.
        switch (index) {
            case 0: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                // Worked masks: for $changed 6, 6 & 3 = 2, so x() is consulted and picks between
                // drawing and K. For 1 or 7 the result is 1 or 3, the || short-circuits, and Text
                // draws without the L.q_2 cast ever running.
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { TextKt.Text__4IGK_g("Subscription & Billing", null, 0L, 0L, null, K0.l_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0x30006, 0, 0x1ffde); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            case 1: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                // The "Back" icon takes its image from o0.c_2.o() and passes a description, a null
                // modifier, 0x30 and 0xc. Cases 3, 16, 23 and 24 repeat this exact call.
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { IconKt.Icon_ww6aTOc(o0.c_2.o(), "Back", null, 0L, c, 0x30, 0xc); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            case 2: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                // Headings (cases 0, 2, 15, 22, 26) pass K0.l_2.i as the sixth Text argument with
                // 0x30006 and 0x1ffde. Plain labels pass null there with 0x6 and 0x1fffe, so the
                // masks differ by 0x30000 and 0x20.
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { TextKt.Text__4IGK_g("Roles & Permissions", null, 0L, 0L, null, K0.l_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0x30006, 0, 0x1ffde); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            case 3: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { IconKt.Icon_ww6aTOc(o0.c_2.o(), "Back", null, 0L, c, 0x30, 0xc); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            case 4: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                // The leading icon passes a null description and a modifier from c_2.m on X.o_2.a
                // with 16, plus masks 0x1b0 and 0x8. Cases 5, 17 and 18 are identical, and default
                // differs only in image source and the value 20.
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { IconKt.Icon_ww6aTOc(o0.c_2.r(), null, androidx.compose.foundation.layout.c_2.m(X.o_2.a, 16), 0L, c, 0x1b0, 0x8); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            case 5: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { IconKt.Icon_ww6aTOc(o0.c_2.r(), null, androidx.compose.foundation.layout.c_2.m(X.o_2.a, 16), 0L, c, 0x1b0, 0x8); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            case 6: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                // Case 6 is the only case that builds its own modifier (a_2.l with 10 and 4) and
                // sets a colour from AppColors.badgeColor. It passes K0.l_2.h rather than .i. The
                // labelSmall typography lookup uses the same composer and runs only on the drawing
                // branch.
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { X.r_2 labelModifier = androidx.compose.foundation.layout.a_2.l(X.o_2.a, 10, 4);
                    TextKt.Text__4IGK_g("Full Access", labelModifier, AppColors.badgeColor, 0L, null, K0.l_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(c, MaterialTheme.$stable).getLabelSmall(), c, 0x301b6, 0, 0xffd8); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            case 7: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                // The plain labels here and in cases 8 to 14, 19 to 21, 27 and 28 pass only the
                // string and composer, leaving every other argument null, zero or false.
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { TextKt.Text__4IGK_g("New Password", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0x6, 0, 0x1fffe); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            case 8: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { TextKt.Text__4IGK_g("Confirm New Password", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0x6, 0, 0x1fffe); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            case 9: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                // The "6-digit" wording is display text only; this class checks no code length.
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { TextKt.Text__4IGK_g("6-digit verification code", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0x6, 0, 0x1fffe); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            case 10: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { TextKt.Text__4IGK_g("Password", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0x6, 0, 0x1fffe); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            case 11: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { TextKt.Text__4IGK_g("Your Password", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0x6, 0, 0x1fffe); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            case 12: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                // The single quotes are part of the displayed string. This class compares nothing
                // against what the user types.
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { TextKt.Text__4IGK_g("Type 'DELETE MY ACCOUNT'", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0x6, 0, 0x1fffe); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            case 13: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { TextKt.Text__4IGK_g("Sign Out Everywhere", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0x6, 0, 0x1fffe); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            case 14: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                // The whole two-sentence message is one literal in one Text call, so it has no
                // separate pieces to reorder or style.
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { TextKt.Text__4IGK_g("This will invalidate all your other sessions. You'll stay signed in on this device, but all other devices will need to sign in again.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0x6, 0, 0x1fffe); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            case 15: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { TextKt.Text__4IGK_g("Security", null, 0L, 0L, null, K0.l_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0x30006, 0, 0x1ffde); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            case 16: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { IconKt.Icon_ww6aTOc(o0.c_2.o(), "Back", null, 0L, c, 0x30, 0xc); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            case 17: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { IconKt.Icon_ww6aTOc(o0.c_2.r(), null, androidx.compose.foundation.layout.c_2.m(X.o_2.a, 16), 0L, c, 0x1b0, 0x8); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            case 18: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { IconKt.Icon_ww6aTOc(o0.c_2.r(), null, androidx.compose.foundation.layout.c_2.m(X.o_2.a, 16), 0L, c, 0x1b0, 0x8); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            case 19: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { TextKt.Text__4IGK_g("Current Password", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0x6, 0, 0x1fffe); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            case 20: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                // Cases 20 and 21 are the sign-out title and question, and VoipComposables wraps
                // them.
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { TextKt.Text__4IGK_g("Sign Out", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0x6, 0, 0x1fffe); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            case 21: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { TextKt.Text__4IGK_g("Are you sure you want to sign out?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0x6, 0, 0x1fffe); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            case 22: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { TextKt.Text__4IGK_g("Settings", null, 0L, 0L, null, K0.l_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0x30006, 0, 0x1ffde); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            case 23: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { IconKt.Icon_ww6aTOc(o0.c_2.o(), "Back", null, 0L, c, 0x30, 0xc); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            case 24: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { IconKt.Icon_ww6aTOc(o0.c_2.o(), "Back", null, 0L, c, 0x30, 0xc); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            case 25: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                // Case 25 is the only icon whose image comes from v3.d_2.t(). Like the "Back"
                // icons, it passes a description ("Reload"), no modifier, and masks 0x30 and 0xc.
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { IconKt.Icon_ww6aTOc(v3.d_2.t(), "Reload", null, 0L, c, 0x30, 0xc); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            case 26: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                // "VoIP Settings" is drawn with the same heading arguments and masks as cases 0,
                // 2, 15 and 22.
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { TextKt.Text__4IGK_g("VoIP Settings", null, 0L, 0L, null, K0.l_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0x30006, 0, 0x1ffde); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            case 27: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { TextKt.Text__4IGK_g("Same as server", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0x6, 0, 0x1fffe); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            case 28: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { TextKt.Text__4IGK_g("Username / Extension", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0x6, 0, 0x1fffe); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
            // Default is reached by index 29 (defaultIcon) and by any index outside 0 to 28. It
            // draws I.a_2.B() with 20 passed to c_2.m instead of 16.
            default: { L.m_2 c = (L.m_2) arg1; int $changed = ((Number) arg2).intValue();
                if (($changed & 0x3) != 0x2 || !((L.q_2) c).x()) { IconKt.Icon_ww6aTOc(I.a_2.B(), null, androidx.compose.foundation.layout.c_2.m(X.o_2.a, 20), 0L, c, 0x1b0, 0x8); }
                else { ((L.q_2) c).K(); } return N2.q_2.a; }
        }
    }
}
