/*
 * Draws one fixed piece of inventory UI per instance, such as a title, message, label or icon,
 * with the piece picked by index. The fifteen shared instances are wrapped in the
 * ComposableContent fields of DetailLambdas, ToolbarLambdas and FormLambdas, one wrapper each.
 * invoke takes a composer and an int of change flags, and either draws its piece or skips the
 * group.
 */
package app.inventory.ui;

import runtime.Composer;
import runtime.ComposerImpl;

import base.Unit;

import ui.Modifier;
import ui.ModifierCompanion;

import theme.AppColors;

import text.TextStyles;

import functions.TwoArgAction;

import newicons.CalloutIcons;

import clearicons.ClearIcons;

import icons.IconVectors;

import app.ui.common.DimensionsKt;

import app.ui.screens2.AppIcons;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

public final class InventoryComposables implements TwoArgAction {
    /**
     * Indexes 0 to 14 match the switch cases, with 14 reaching the default branch. Instances are
     * shared, so all holders reuse the same objects.
     */
    public static final InventoryComposables DELETE_TITLE = new InventoryComposables(0);
    public static final InventoryComposables DELETE_MESSAGE = new InventoryComposables(1);
    public static final InventoryComposables DETAILS_TITLE = new InventoryComposables(2);
    public static final InventoryComposables DETAIL_BACK_ICON = new InventoryComposables(3);
    public static final InventoryComposables DELETE_ICON = new InventoryComposables(4);
    public static final InventoryComposables LOW_STOCK_LABEL = new InventoryComposables(5);
    public static final InventoryComposables TOOLBAR_BACK_ICON = new InventoryComposables(6);
    public static final InventoryComposables NEW_ITEM_ICON = new InventoryComposables(7);
    public static final InventoryComposables SEARCH_PLACEHOLDER = new InventoryComposables(8);
    public static final InventoryComposables LEADING_ICON = new InventoryComposables(9);
    public static final InventoryComposables CLEAR_ICON = new InventoryComposables(10);
    public static final InventoryComposables NEW_ITEM_TITLE = new InventoryComposables(11);
    public static final InventoryComposables FORM_BACK_ICON = new InventoryComposables(12);
    public static final InventoryComposables DESCRIPTION_LABEL = new InventoryComposables(13);
    public static final InventoryComposables TRAILING_ICON = new InventoryComposables(14);
    /**
     * Picks the switch case in invoke; any value outside 0 to 13 draws the trailing icon.
     */
    public final int index;

    public InventoryComposables(int i) {
        this.index = i;
    }

    /**
     * The first argument must be a ComposerImpl and the second a Number, or the casts throw; every
     * path returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case skips rendering when the composer reports nothing changed.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Draws unless the low two bits of the flags equal 2 and the composer is skipping.
                // Flags 6 give 6 & 3 = 2, so a skipping composer jumps to the group end; flags 7
                // give 3, so the text is drawn.
                if ((intValue & 3) != 2 || !((ComposerImpl) composer).isSkipping()) {
                    // Plain text with every optional Text argument left at its default.
                    TextKt.Text__4IGK_g("Delete Item", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !((ComposerImpl) composer2).isSkipping()) {
                    TextKt.Text__4IGK_g("Are you sure you want to delete this inventory item?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) != 2 || !((ComposerImpl) composer3).isSkipping()) {
                    // Unlike the plain texts, this passes TextStyles.title, and its trailing int
                    // arguments differ to match.
                    TextKt.Text__4IGK_g("Item Details", null, 0L, 0L, null, TextStyles.title, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 196614, 0, 131038);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) != 2 || !((ComposerImpl) composer4).isSkipping()) {
                    // Cases 3, 6 and 12 draw the same back arrow; they stay separate because three
                    // different holders wrap them.
                    IconKt.Icon_ww6aTOc(IconVectors.back(), "Back", null, 0L, composer4, 48, 12);
                } else {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                if ((intValue5 & 3) != 2 || !((ComposerImpl) composer5).isSkipping()) {
                    // Tinted with AppColors.alert, the same color as the Low Stock label.
                    IconKt.Icon_ww6aTOc(IconVectors.delete(), "Delete", null, AppColors.alert, composer5, 3120, 4);
                } else {
                    ((ComposerImpl) composer5).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                if ((intValue6 & 3) != 2 || !((ComposerImpl) composer6).isSkipping()) {
                    // Padding of 10 horizontally and 4 vertically around the label.
                    Modifier modifierL = PaddingKt.padding_VpY3zN4(ModifierCompanion.INSTANCE, 10, 4);
                    // Font size 12, passed through DimensionsKt.sp with TextStyles.label and the
                    // alert color.
                    long xX = DimensionsKt.sp(12);
                    TextStyles textStyles = TextStyles.label;
                    TextKt.Text__4IGK_g("Low Stock", modifierL, AppColors.alert, xX, null, textStyles, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 200118, 0, 131024);
                } else {
                    ((ComposerImpl) composer6).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                if ((intValue7 & 3) != 2 || !((ComposerImpl) composer7).isSkipping()) {
                    IconKt.Icon_ww6aTOc(IconVectors.back(), "Back", null, 0L, composer7, 48, 12);
                } else {
                    ((ComposerImpl) composer7).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Number) obj2).intValue();
                if ((intValue8 & 3) != 2 || !((ComposerImpl) composer8).isSkipping()) {
                    // Uses the add icon from CalloutIcons, labelled for accessibility.
                    IconKt.Icon_ww6aTOc(CalloutIcons.add(), "New Item", null, 0L, composer8, 48, 12);
                } else {
                    ((ComposerImpl) composer8).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Number) obj2).intValue();
                if ((intValue9 & 3) != 2 || !((ComposerImpl) composer9).isSkipping()) {
                    TextKt.Text__4IGK_g("Search inventory...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer9).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Number) obj2).intValue();
                if ((intValue10 & 3) != 2 || !((ComposerImpl) composer10).isSkipping()) {
                    // The leading and trailing icons pass a null content description, unlike the
                    // other icons.
                    IconKt.Icon_ww6aTOc(AppIcons.leading(), null, null, 0L, composer10, 48, 12);
                } else {
                    ((ComposerImpl) composer10).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Number) obj2).intValue();
                if ((intValue11 & 3) != 2 || !((ComposerImpl) composer11).isSkipping()) {
                    // Icon from ClearIcons with the description "Clear".
                    IconKt.Icon_ww6aTOc(ClearIcons.clear(), "Clear", null, 0L, composer11, 48, 12);
                } else {
                    ((ComposerImpl) composer11).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Number) obj2).intValue();
                if ((intValue12 & 3) != 2 || !((ComposerImpl) composer12).isSkipping()) {
                    TextKt.Text__4IGK_g("New Item", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer12).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Number) obj2).intValue();
                if ((intValue13 & 3) != 2 || !((ComposerImpl) composer13).isSkipping()) {
                    IconKt.Icon_ww6aTOc(IconVectors.back(), "Back", null, 0L, composer13, 48, 12);
                } else {
                    ((ComposerImpl) composer13).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Number) obj2).intValue();
                if ((intValue14 & 3) != 2 || !((ComposerImpl) composer14).isSkipping()) {
                    TextKt.Text__4IGK_g("Description", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer14).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Number) obj2).intValue();
                if ((intValue15 & 3) != 2 || !((ComposerImpl) composer15).isSkipping()) {
                    // Reached for index 14 and for any other index not listed above.
                    IconKt.Icon_ww6aTOc(AppIcons.trailing(), null, null, 0L, composer15, 48, 12);
                } else {
                    ((ComposerImpl) composer15).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
