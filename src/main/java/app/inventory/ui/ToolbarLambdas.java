/*
 * Holds five ComposableContent instances for the inventory toolbar and search field, each wrapping
 * one InventoryComposables singleton and built once at class initialization.
 */
package app.inventory.ui;

import composable.ComposableContent;

public abstract class ToolbarLambdas {
    public static final ComposableContent backIconLambda;
    public static final ComposableContent clearIconLambda;
    public static final ComposableContent leadingIconLambda;
    public static final ComposableContent newItemIconLambda;
    public static final ComposableContent searchPlaceholderLambda;

    static {
        // The back arrow here draws the same icon as the detail and form back arrows, through a
        // separate singleton.
        backIconLambda = new ComposableContent(false, -599308148, InventoryComposables.TOOLBAR_BACK_ICON);
        newItemIconLambda = new ComposableContent(false, -1329277500, InventoryComposables.NEW_ITEM_ICON);
        searchPlaceholderLambda = new ComposableContent(false, -515730643, InventoryComposables.SEARCH_PLACEHOLDER);
        leadingIconLambda = new ComposableContent(false, 830023564, InventoryComposables.LEADING_ICON);
        clearIconLambda = new ComposableContent(false, 1700501235, InventoryComposables.CLEAR_ICON);
    }
}
