/*
 * Builds seven static T.d_2 values once, when the class is first initialized, each pairing false
 * and a fixed int with one shared content instance. The first six wrap CalloutComposables
 * selectors 14 to 19 in order, and the seventh wraps CalloutContent.takePhotoCompact.
 */
package app.ui.callout;

public abstract class CalloutFormLambdas {
    public static final T.d_2 lambda1;
    public static final T.d_2 lambda2;
    public static final T.d_2 lambda3;
    public static final T.d_2 lambda4;
    public static final T.d_2 lambda5;
    public static final T.d_2 lambda6;
    public static final T.d_2 lambda7;

    static {
        // Each wrapper reuses the existing singleton rather than creating a new instance. What it
        // draws therefore depends only on that instance's selector in CalloutComposables.
        CalloutComposables calloutComposables = CalloutComposables.newCalloutTitle;
        lambda1 = new T.d_2(false, -1598638477, calloutComposables);
        CalloutComposables calloutComposables2 = CalloutComposables.backIconSearch;
        lambda2 = new T.d_2(false, -1249693998, calloutComposables2);
        CalloutComposables calloutComposables3 = CalloutComposables.searchCustomerPlaceholder;
        lambda3 = new T.d_2(false, -615148079, calloutComposables3);
        CalloutComposables calloutComposables4 = CalloutComposables.customerSearchIcon;
        lambda4 = new T.d_2(false, -270584720, calloutComposables4);
        CalloutComposables calloutComposables5 = CalloutComposables.problemDescriptionTitle;
        lambda5 = new T.d_2(false, 379209966, calloutComposables5);
        CalloutComposables calloutComposables6 = CalloutComposables.defaultIcon;
        lambda6 = new T.d_2(false, 1205022380, calloutComposables6);
        CalloutContent calloutContent = CalloutContent.takePhotoCompact;
        lambda7 = new T.d_2(false, 323607303, calloutContent);
    }
}
