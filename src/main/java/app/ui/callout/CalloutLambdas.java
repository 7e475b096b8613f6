/*
 * Creates fifteen static T.d_2 values in one static initializer, which runs once when the class is
 * first used. Each value pairs false and a fixed int with one shared CalloutComposables or
 * CalloutContent instance. Fields are declared in string order (lambda1, lambda10 to lambda15,
 * then lambda2 to lambda9), but they are built in numeric order.
 */
package app.ui.callout;

public abstract class CalloutLambdas {
    public static final T.d_2 lambda1;
    public static final T.d_2 lambda10;
    public static final T.d_2 lambda11;
    public static final T.d_2 lambda12;
    public static final T.d_2 lambda13;
    public static final T.d_2 lambda14;
    public static final T.d_2 lambda15;
    public static final T.d_2 lambda2;
    public static final T.d_2 lambda3;
    public static final T.d_2 lambda4;
    public static final T.d_2 lambda5;
    public static final T.d_2 lambda6;
    public static final T.d_2 lambda7;
    public static final T.d_2 lambda8;
    public static final T.d_2 lambda9;

    static {
        // Nine fields wrap CalloutContent instances: lambda1, lambda2, lambda8 to lambda10 and
        // lambda12 to lambda15. The other six wrap CalloutComposables.
        CalloutContent calloutContent = CalloutContent.index;
        lambda1 = new T.d_2(false, -768354026, calloutContent);
        CalloutContent calloutContent2 = CalloutContent.cancelButton;
        lambda2 = new T.d_2(false, -1033001516, calloutContent2);
        // lambda3 to lambda7 wrap selectors 1 to 5: the delete title and message, the details
        // title, and the back and delete icons. lambda11 wraps selector 0, the note placeholder
        // text. Renumbering those selectors would change what these fields draw.
        CalloutComposables calloutComposables = CalloutComposables.deleteCalloutTitle;
        lambda3 = new T.d_2(false, 1474980143, calloutComposables);
        CalloutComposables calloutComposables2 = CalloutComposables.deleteCalloutMessage;
        lambda4 = new T.d_2(false, 1342656398, calloutComposables2);
        CalloutComposables calloutComposables3 = CalloutComposables.calloutDetailsTitle;
        lambda5 = new T.d_2(false, 438902752, calloutComposables3);
        CalloutComposables calloutComposables4 = CalloutComposables.backIcon;
        lambda6 = new T.d_2(false, -104030303, calloutComposables4);
        CalloutComposables calloutComposables5 = CalloutComposables.deleteIcon;
        lambda7 = new T.d_2(false, 1699008452, calloutComposables5);
        CalloutContent calloutContent3 = CalloutContent.retryButton;
        lambda8 = new T.d_2(false, 1811946754, calloutContent3);
        CalloutContent calloutContent4 = CalloutContent.voiceNoteButton;
        lambda9 = new T.d_2(false, -1989576376, calloutContent4);
        CalloutContent calloutContent5 = CalloutContent.takePhotoOutlined;
        lambda10 = new T.d_2(false, -594811540, calloutContent5);
        // The class is abstract and holds only static fields, so callers reach these shared
        // objects through static access alone.
        CalloutComposables calloutComposables6 = CalloutComposables.addNotePlaceholder;
        lambda11 = new T.d_2(false, 1020675844, calloutComposables6);
        CalloutContent calloutContent6 = CalloutContent.loadingItem;
        lambda12 = new T.d_2(false, -1460639320, calloutContent6);
        CalloutContent calloutContent7 = CalloutContent.dividerItem;
        lambda13 = new T.d_2(false, 410188319, calloutContent7);
        CalloutContent calloutContent8 = CalloutContent.directionsButton;
        lambda14 = new T.d_2(false, -2047971499, calloutContent8);
        CalloutContent calloutContent9 = CalloutContent.callButton;
        lambda15 = new T.d_2(false, 798836222, calloutContent9);
    }
}
