/*
 * Holds nine ComposableContent instances for the item detail screen. Each is built once from a
 * false flag, a fixed int and one InventoryComposables or DetailScreenParts singleton.
 */
package app.inventory.ui;

import composable.ComposableContent;

public abstract class DetailLambdas {
    public static final ComposableContent backIconLambda;
    public static final ComposableContent deleteIconLambda;
    public static final ComposableContent deleteMessageLambda;
    public static final ComposableContent deleteTitleLambda;
    public static final ComposableContent detailsTitleLambda;
    public static final ComposableContent lowStockLabelLambda;
    public static final ComposableContent newItemActionLambda;
    public static final ComposableContent screenFabLambda;
    public static final ComposableContent screenTopBarLambda;

    static {
        // Built when the class initializes, so every read of a field returns the same object. Six
        // of these wrap InventoryComposables entries, whose invoke draws the matching text or
        // icon.
        screenTopBarLambda = new ComposableContent(false, -1531381635, DetailScreenParts.TOP_BAR);
        screenFabLambda = new ComposableContent(false, 994114047, DetailScreenParts.FAB);
        deleteTitleLambda = new ComposableContent(false, 880659012, InventoryComposables.DELETE_TITLE);
        deleteMessageLambda = new ComposableContent(false, -4076795, InventoryComposables.DELETE_MESSAGE);
        detailsTitleLambda = new ComposableContent(false, -115975565, InventoryComposables.DETAILS_TITLE);
        backIconLambda = new ComposableContent(false, -770125934, InventoryComposables.DETAIL_BACK_ICON);
        deleteIconLambda = new ComposableContent(false, -608623066, InventoryComposables.DELETE_ICON);
        // The top bar, FAB and new-item action come from DetailScreenParts rather than
        // InventoryComposables.
        newItemActionLambda = new ComposableContent(false, 1606464273, DetailScreenParts.NEW_ITEM_ACTION);
        lowStockLabelLambda = new ComposableContent(false, -461336379, InventoryComposables.LOW_STOCK_LABEL);
    }
}
