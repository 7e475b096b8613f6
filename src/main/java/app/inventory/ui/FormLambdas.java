/*
 * Holds four ComposableContent instances for the new-item form, each wrapping one
 * InventoryComposables singleton and built once.
 */
package app.inventory.ui;

import composable.ComposableContent;

public abstract class FormLambdas {
    public static final ComposableContent backIconTopBarLambda;
    public static final ComposableContent descriptionLabelLambda;
    public static final ComposableContent newItemTitleLambda;
    public static final ComposableContent trailingIconLambda;

    static {
        // Static initialization means each field keeps one shared instance for the life of the
        // class.
        newItemTitleLambda = new ComposableContent(false, -363161215, InventoryComposables.NEW_ITEM_TITLE);
        backIconTopBarLambda = new ComposableContent(false, -73814334, InventoryComposables.FORM_BACK_ICON);
        descriptionLabelLambda = new ComposableContent(false, -1414276288, InventoryComposables.DESCRIPTION_LABEL);
        trailingIconLambda = new ComposableContent(false, -321491006, InventoryComposables.TRAILING_ICON);
    }
}
