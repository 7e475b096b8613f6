/*
 * Draws the fixed text labels and icons of the customer list, the customer form and the delete
 * dialog. Each of the twenty-one shared instances carries an index from 0 to 20, and invoke
 * switches on it to pick one Text or Icon call. Every branch first runs the same skip check on the
 * composer, then draws and returns Unit. The composable holders wrap these instances, so one
 * instance serves every screen that shows its label.
 */
package app.ui.content;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import J2.AppColors;
import L.Composer;
import L.ComposerImpl;
import N2.Unit;

public final class CustomerFormContent implements a3.e_2 {
    /**
     * Instances 0 to 6 are the text labels of the customer form fields, each drawn with default
     * styling except inactiveLabel.
     */
    public static final CustomerFormContent companyLabel = new CustomerFormContent(0);
    public static final CustomerFormContent emailLabel = new CustomerFormContent(1);
    public static final CustomerFormContent phoneLabel = new CustomerFormContent(2);
    public static final CustomerFormContent addressLabel = new CustomerFormContent(3);
    public static final CustomerFormContent cityLabel = new CustomerFormContent(4);
    public static final CustomerFormContent notesLabel = new CustomerFormContent(5);
    public static final CustomerFormContent inactiveLabel = new CustomerFormContent(6);
    /**
     * Instances 7 to 11 serve the delete flow and item actions: a warning icon, the dialog title
     * and message, and the edit and delete icons.
     */
    public static final CustomerFormContent unlabeledIcon = new CustomerFormContent(7);
    public static final CustomerFormContent deleteTitle = new CustomerFormContent(8);
    public static final CustomerFormContent deleteMessage = new CustomerFormContent(9);
    public static final CustomerFormContent editIcon = new CustomerFormContent(10);
    public static final CustomerFormContent deleteIcon = new CustomerFormContent(11);
    public static final CustomerFormContent nameLabel = new CustomerFormContent(12);
    /**
     * Instances 13 to 16 belong to the search bar; 17 to 20 are header titles and icons.
     */
    public static final CustomerFormContent addIcon = new CustomerFormContent(13);
    public static final CustomerFormContent searchPlaceholder = new CustomerFormContent(14);
    public static final CustomerFormContent searchIcon = new CustomerFormContent(15);
    public static final CustomerFormContent clearIcon = new CustomerFormContent(16);
    public static final CustomerFormContent newCustomerTitle = new CustomerFormContent(17);
    public static final CustomerFormContent backIcon = new CustomerFormContent(18);
    public static final CustomerFormContent notesTitle = new CustomerFormContent(19);
    public static final CustomerFormContent closeIcon = new CustomerFormContent(20);
    /**
     * Selects the branch in invoke; it is set once in the constructor and never changes.
     */
    public final int index;

    /**
     * The constructor accepts any int. Values other than 0 to 19 fall through to the default
     * branch, so for example new CustomerFormContent(42) draws the same close icon as closeIcon.
     */
    public CustomerFormContent(int index) {
        this.index = index;
    }

    // Each instance draws one fixed label or icon; drawing is skipped when the composer reports nothing changed.
    @Override
    public final Object invoke(Object p0, Object p1) {
        Object result;
        int p1IntValue;
        Composer composer;
        ComposerImpl composerImpl;
        switch (index) {
            // Company label: p0 must be a Composer and p1 a Number, or the casts throw
            // ClassCastException.
            case 0:
                composer = (Composer) p0;
                p1IntValue = ((Number) p1).intValue();
                // The skip test reads only the low two bits of p1. For example, p1 = 2 or 6 gives
                // 2 and checks the composer, while p1 = 3 gives 3 and always draws.
                if ((p1IntValue & 0x3) == 2) {
                    composerImpl = (ComposerImpl) composer;
                    // The cast to ComposerImpl happens only on this path, so a Composer of another
                    // type fails only when the bits equal 2.
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        result = Unit.INSTANCE;
                        break;
                    }
                }
                // Plain text with every optional argument left at its default, passing the
                // composer through.
                TextKt.Text__4IGK_g("Company", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                result = Unit.INSTANCE;
                break;
            // Email label, drawn like the company label.
            case 1:
                composer = (Composer) p0;
                p1IntValue = ((Number) p1).intValue();
                if ((p1IntValue & 0x3) == 2) {
                    composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        result = Unit.INSTANCE;
                        break;
                    }
                }
                TextKt.Text__4IGK_g("Email", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                result = Unit.INSTANCE;
                break;
            // Phone label, same pattern.
            case 2:
                composer = (Composer) p0;
                p1IntValue = ((Number) p1).intValue();
                if ((p1IntValue & 0x3) == 2) {
                    composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        result = Unit.INSTANCE;
                        break;
                    }
                }
                TextKt.Text__4IGK_g("Phone", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                result = Unit.INSTANCE;
                break;
            // Address label, same pattern.
            case 3:
                composer = (Composer) p0;
                p1IntValue = ((Number) p1).intValue();
                if ((p1IntValue & 0x3) == 2) {
                    composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        result = Unit.INSTANCE;
                        break;
                    }
                }
                TextKt.Text__4IGK_g("Address", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                result = Unit.INSTANCE;
                break;
            // City label, same pattern.
            case 4:
                composer = (Composer) p0;
                p1IntValue = ((Number) p1).intValue();
                if ((p1IntValue & 0x3) == 2) {
                    composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        result = Unit.INSTANCE;
                        break;
                    }
                }
                TextKt.Text__4IGK_g("City", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                result = Unit.INSTANCE;
                break;
            // Form "Notes" label. Index 19 draws the same text, but as a separate instance for the
            // header.
            case 5:
                composer = (Composer) p0;
                p1IntValue = ((Number) p1).intValue();
                if ((p1IntValue & 0x3) == 2) {
                    composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        result = Unit.INSTANCE;
                        break;
                    }
                }
                TextKt.Text__4IGK_g("Notes", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                result = Unit.INSTANCE;
                break;
            // Inactive badge: the only text branch that passes a modifier, a color, a font size
            // value and a weight.
            case 6:
                composer = (Composer) p0;
                p1IntValue = ((Number) p1).intValue();
                if ((p1IntValue & 0x3) == 2) {
                    composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        result = Unit.INSTANCE;
                        break;
                    }
                }
                // Because this call fills extra arguments, its two trailing int arguments differ
                // from those of the plain text branches.
                TextKt.Text__4IGK_g("Inactive", androidx.compose.foundation.layout.a_2.l(X.o_2.a, 10, 3), AppColors.danger, I.c_2.x(11), null, K0.l_2.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200118, 0, 131024);
                result = Unit.INSTANCE;
                break;
            // Icon branch with no content description, tinted with the danger color.
            case 7:
                composer = (Composer) p0;
                p1IntValue = ((Number) p1).intValue();
                if ((p1IntValue & 0x3) == 2) {
                    composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        result = Unit.INSTANCE;
                        break;
                    }
                }
                // The icon vector comes from I.b_2.A(). A null description means accessibility
                // services do not announce this icon.
                IconKt.Icon_ww6aTOc(I.b_2.A(), null, null, AppColors.danger, composer, 3120, 4);
                result = Unit.INSTANCE;
                break;
            // Title of the delete-customer dialog.
            case 8:
                composer = (Composer) p0;
                p1IntValue = ((Number) p1).intValue();
                if ((p1IntValue & 0x3) == 2) {
                    composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        result = Unit.INSTANCE;
                        break;
                    }
                }
                TextKt.Text__4IGK_g("Delete Customer?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                result = Unit.INSTANCE;
                break;
            // Body text of the delete-customer dialog.
            case 9:
                composer = (Composer) p0;
                p1IntValue = ((Number) p1).intValue();
                if ((p1IntValue & 0x3) == 2) {
                    composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        result = Unit.INSTANCE;
                        break;
                    }
                }
                TextKt.Text__4IGK_g("This will permanently delete this customer and cannot be undone.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                result = Unit.INSTANCE;
                break;
            // Edit icon with the description "Edit" and the default tint, given as 0L.
            case 10:
                composer = (Composer) p0;
                p1IntValue = ((Number) p1).intValue();
                if ((p1IntValue & 0x3) == 2) {
                    composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        result = Unit.INSTANCE;
                        break;
                    }
                }
                IconKt.Icon_ww6aTOc(v3.d_2.o(), "Edit", null, 0L, composer, 48, 12);
                result = Unit.INSTANCE;
                break;
            // Delete icon with the description "Delete", tinted with the danger color, like the
            // icon at index 7.
            case 11:
                composer = (Composer) p0;
                p1IntValue = ((Number) p1).intValue();
                if ((p1IntValue & 0x3) == 2) {
                    composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        result = Unit.INSTANCE;
                        break;
                    }
                }
                // This branch passes a tint, so its trailing int arguments are the same as those
                // of the other tinted icons (index 7 and 13).
                IconKt.Icon_ww6aTOc(o0.c_2.s(), "Delete", null, AppColors.danger, composer, 3120, 4);
                result = Unit.INSTANCE;
                break;
            // Name field label; the asterisk is part of the literal text.
            case 12:
                composer = (Composer) p0;
                p1IntValue = ((Number) p1).intValue();
                if ((p1IntValue & 0x3) == 2) {
                    composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        result = Unit.INSTANCE;
                        break;
                    }
                }
                TextKt.Text__4IGK_g("Name *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                result = Unit.INSTANCE;
                break;
            // Add-customer icon tinted with AppColors.onAccent, the only branch that uses that
            // color.
            case 13:
                composer = (Composer) p0;
                p1IntValue = ((Number) p1).intValue();
                if ((p1IntValue & 0x3) == 2) {
                    composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        result = Unit.INSTANCE;
                        break;
                    }
                }
                IconKt.Icon_ww6aTOc(o0.c_2.y(), "Add Customer", null, AppColors.onAccent, composer, 3120, 4);
                result = Unit.INSTANCE;
                break;
            // Placeholder text of the search field.
            case 14:
                composer = (Composer) p0;
                p1IntValue = ((Number) p1).intValue();
                if ((p1IntValue & 0x3) == 2) {
                    composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        result = Unit.INSTANCE;
                        break;
                    }
                }
                TextKt.Text__4IGK_g("Search customers...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                result = Unit.INSTANCE;
                break;
            // Search icon with no content description and the default tint.
            case 15:
                composer = (Composer) p0;
                p1IntValue = ((Number) p1).intValue();
                if ((p1IntValue & 0x3) == 2) {
                    composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        result = Unit.INSTANCE;
                        break;
                    }
                }
                IconKt.Icon_ww6aTOc(v3.d_2.u(), null, null, 0L, composer, 48, 12);
                result = Unit.INSTANCE;
                break;
            // Clear icon with the description "Clear" and the default tint.
            case 16:
                composer = (Composer) p0;
                p1IntValue = ((Number) p1).intValue();
                if ((p1IntValue & 0x3) == 2) {
                    composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        result = Unit.INSTANCE;
                        break;
                    }
                }
                IconKt.Icon_ww6aTOc(c3.a_2.z(), "Clear", null, 0L, composer, 48, 12);
                result = Unit.INSTANCE;
                break;
            // Title of the new-customer screen.
            case 17:
                composer = (Composer) p0;
                p1IntValue = ((Number) p1).intValue();
                if ((p1IntValue & 0x3) == 2) {
                    composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        result = Unit.INSTANCE;
                        break;
                    }
                }
                TextKt.Text__4IGK_g("New Customer", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                result = Unit.INSTANCE;
                break;
            // Back icon with the description "Back" and the default tint.
            case 18:
                composer = (Composer) p0;
                p1IntValue = ((Number) p1).intValue();
                if ((p1IntValue & 0x3) == 2) {
                    composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        result = Unit.INSTANCE;
                        break;
                    }
                }
                IconKt.Icon_ww6aTOc(o0.c_2.o(), "Back", null, 0L, composer, 48, 12);
                result = Unit.INSTANCE;
                break;
            // Notes title for the header; it draws the same text as index 5.
            case 19:
                composer = (Composer) p0;
                p1IntValue = ((Number) p1).intValue();
                if ((p1IntValue & 0x3) == 2) {
                    composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        result = Unit.INSTANCE;
                        break;
                    }
                }
                TextKt.Text__4IGK_g("Notes", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                result = Unit.INSTANCE;
                break;
            // Reached by closeIcon (index 20) and by any index outside 0 to 19: an icon from
            // o0.c_2.x() with no description and the default tint.
            default:
                composer = (Composer) p0;
                p1IntValue = ((Number) p1).intValue();
                if ((p1IntValue & 0x3) == 2) {
                    composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        result = Unit.INSTANCE;
                        break;
                    }
                }
                IconKt.Icon_ww6aTOc(o0.c_2.x(), null, null, 0L, composer, 48, 12);
                result = Unit.INSTANCE;
                break;
        }
        // Every branch, including the skipped one, returns Unit.INSTANCE.
        return result;
    }
}
