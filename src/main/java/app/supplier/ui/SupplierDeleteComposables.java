/*
 * Creates six static d_2 values once, when the class initializes. Five wrap SupplierScreenContent
 * kinds 9 to 13 (title, back icon, add icon, search placeholder, fallback icon), and
 * RETRY_FALLBACK_LABEL wraps ButtonLabels.FALLBACK_LABEL. Each one pairs false with its own int
 * constant.
 */
package app.supplier.ui;

import T.d_2;

public abstract class SupplierDeleteComposables {
    public static final d_2 LIST_BACK_ICON;
    public static final d_2 FALLBACK_ICON;
    public static final d_2 SUPPLIERS_TITLE;
    public static final d_2 SEARCH_PLACEHOLDER;
    public static final d_2 ADD_ICON;
    public static final d_2 RETRY_FALLBACK_LABEL;

    static {
        SUPPLIERS_TITLE = new d_2(false, -252332553, SupplierScreenContent.SUPPLIERS_TITLE);
        LIST_BACK_ICON = new d_2(false, -1825611946, SupplierScreenContent.LIST_BACK_ICON);
        ADD_ICON = new d_2(false, 1739385998, SupplierScreenContent.ADD_ICON);
        SEARCH_PLACEHOLDER = new d_2(false, -1742034441, SupplierScreenContent.SEARCH_PLACEHOLDER);
        FALLBACK_ICON = new d_2(false, -396280234, SupplierScreenContent.FALLBACK_ICON);
        RETRY_FALLBACK_LABEL = new d_2(false, 715458840, ButtonLabels.FALLBACK_LABEL);
    }
}
