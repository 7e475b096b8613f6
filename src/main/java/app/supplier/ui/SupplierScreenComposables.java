/*
 * Creates four static d_2 values at class initialization, wrapping SupplierScreenContent kinds 0
 * to 3: the new-supplier title, back icon, notes title and notes icon, each with false and its own
 * int constant.
 */
package app.supplier.ui;

import T.d_2;

public abstract class SupplierScreenComposables {
    public static final d_2 BACK_ICON;
    public static final d_2 NEW_SUPPLIER_TITLE;
    public static final d_2 NOTES_ICON;
    public static final d_2 NOTES_TITLE;

    static {
        NEW_SUPPLIER_TITLE = new d_2(false, 1656388949, SupplierScreenContent.NEW_SUPPLIER_TITLE);
        BACK_ICON = new d_2(false, -775573964, SupplierScreenContent.BACK_ICON);
        NOTES_TITLE = new d_2(false, 1414780278, SupplierScreenContent.NOTES_TITLE);
        NOTES_ICON = new d_2(false, 280956212, SupplierScreenContent.NOTES_ICON);
    }
}
