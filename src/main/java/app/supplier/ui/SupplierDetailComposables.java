/*
 * Creates eight static d_2 values once, at class initialization. Five wrap SupplierScreenContent
 * kinds 4 to 8 (delete title, confirm text, details title, back icon, delete icon), and three wrap
 * the ButtonLabels entries for delete, cancel and retry. Each pairs false with its own int
 * constant, and no constant repeats within this class.
 */
package app.supplier.ui;

import T.d_2;

public abstract class SupplierDetailComposables {
    public static final d_2 DETAIL_BACK_ICON;
    public static final d_2 DELETE_CONFIRM_TEXT;
    public static final d_2 CANCEL_BUTTON;
    public static final d_2 DELETE_SUPPLIER_TITLE;
    public static final d_2 SUPPLIER_DETAILS_TITLE;
    public static final d_2 RETRY_BUTTON;
    public static final d_2 DELETE_ICON;
    public static final d_2 DELETE_BUTTON;

    static {
        DELETE_BUTTON = new d_2(false, -1936400982, ButtonLabels.DELETE_LABEL);
        CANCEL_BUTTON = new d_2(false, -42067096, ButtonLabels.CANCEL_LABEL);
        DELETE_SUPPLIER_TITLE = new d_2(false, 904116547, SupplierScreenContent.DELETE_SUPPLIER_TITLE);
        DELETE_CONFIRM_TEXT = new d_2(false, 1851283490, SupplierScreenContent.DELETE_CONFIRM_TEXT);
        SUPPLIER_DETAILS_TITLE = new d_2(false, -1214926988, SupplierScreenContent.SUPPLIER_DETAILS_TITLE);
        DETAIL_BACK_ICON = new d_2(false, 369190581, SupplierScreenContent.DETAIL_BACK_ICON);
        DELETE_ICON = new d_2(false, 1149155489, SupplierScreenContent.DELETE_ICON);
        RETRY_BUTTON = new d_2(false, 495274902, ButtonLabels.RETRY_LABEL);
    }
}
