/*
 * Creates eleven static T.d_2 values once, when the class is initialized, each pairing false and a
 * fixed int with one shared content instance. Eight wrap CalloutComposables: the list title, the
 * back, filter, new-callout and search icons, the search placeholder, and the previous and next
 * month icons. The other three wrap CalloutContent instances.
 */
package app.ui.callout;

public abstract class CalloutSheetLambdas {
    public static final T.d_2 lambda1;
    public static final T.d_2 lambda10;
    public static final T.d_2 lambda11;
    public static final T.d_2 lambda2;
    public static final T.d_2 lambda3;
    public static final T.d_2 lambda4;
    public static final T.d_2 lambda5;
    public static final T.d_2 lambda6;
    public static final T.d_2 lambda7;
    public static final T.d_2 lambda8;
    public static final T.d_2 lambda9;

    static {
        // lambda1 to lambda6 wrap selectors 6, 9, 10, 11, 12 and 13 in that order, so renumbering
        // those selectors changes what these fields draw.
        CalloutComposables calloutComposables = CalloutComposables.calloutsTitle;
        lambda1 = new T.d_2(false, 1773148525, calloutComposables);
        CalloutComposables calloutComposables2 = CalloutComposables.backIconFilter;
        lambda2 = new T.d_2(false, -658814388, calloutComposables2);
        CalloutComposables calloutComposables3 = CalloutComposables.filterIcon;
        lambda3 = new T.d_2(false, 46398084, calloutComposables3);
        CalloutComposables calloutComposables4 = CalloutComposables.newCalloutIcon;
        lambda4 = new T.d_2(false, 2025862020, calloutComposables4);
        CalloutComposables calloutComposables5 = CalloutComposables.searchCalloutsPlaceholder;
        lambda5 = new T.d_2(false, 81209672, calloutComposables5);
        CalloutComposables calloutComposables6 = CalloutComposables.searchIcon;
        lambda6 = new T.d_2(false, -1874937241, calloutComposables6);
        // lambda7 to lambda9 are the only fields here that take a CalloutContent instance.
        CalloutContent calloutContent = CalloutContent.retryTextButton;
        lambda7 = new T.d_2(false, 1736451342, calloutContent);
        CalloutContent calloutContent2 = CalloutContent.scheduleOneButton;
        lambda8 = new T.d_2(false, 201815048, calloutContent2);
        CalloutContent calloutContent3 = CalloutContent.spacerItem;
        lambda9 = new T.d_2(false, 1081881801, calloutContent3);
        // The month arrows, selectors 7 and 8, are built last as lambda10 and lambda11. Selector 7
        // is the case whose chevron vector is built on first use and then cached.
        CalloutComposables calloutComposables7 = CalloutComposables.previousMonthIcon;
        lambda10 = new T.d_2(false, 1525315332, calloutComposables7);
        CalloutComposables calloutComposables8 = CalloutComposables.nextMonthIcon;
        lambda11 = new T.d_2(false, -1991932549, calloutComposables8);
    }
}
