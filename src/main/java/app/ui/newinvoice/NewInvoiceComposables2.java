/*
 * Creates twelve T.d_2 values once, in field order, when the class initializes. Each gets false,
 * its own int and a shared content object for the new-invoice screen, such as the title, back and
 * customer icons, field labels and an expand icon.
 */
package app.ui.newinvoice;

public abstract class NewInvoiceComposables2 {

    public static final T.d_2 lambda1 = new T.d_2(false, -1714087245, InvoiceScreenLambdas.newInvoiceTitle);
    public static final T.d_2 lambda2 = new T.d_2(false, -1365142766, InvoiceScreenLambdas.backIconPadded);
    public static final T.d_2 lambda3 = new T.d_2(false, -138320962, InvoiceScreenLambdas.paddedIcon);
    public static final T.d_2 lambda4 = new T.d_2(false, -2051049299, InvoiceScreenLambdas.searchCustomersPlaceholder);
    public static final T.d_2 lambda5 = new T.d_2(false, 533245516, InvoiceScreenLambdas.customerIcon);
    /**
     * The only field here whose content comes from InvoiceButtonContent; the other eleven use
     * InvoiceScreenLambdas.
     */
    public static final T.d_2 lambda6 = new T.d_2(false, -492592326, InvoiceButtonContent.addItemButton);
    public static final T.d_2 lambda7 = new T.d_2(false, -1913192486, InvoiceScreenLambdas.trailingIcon);
    public static final T.d_2 lambda8 = new T.d_2(false, -755126436, InvoiceScreenLambdas.descriptionLabel);
    public static final T.d_2 lambda9 = new T.d_2(false, -241491103, InvoiceScreenLambdas.quantityLabel);
    public static final T.d_2 lambda10 = new T.d_2(false, -1538939446, InvoiceScreenLambdas.priceLabel);
    public static final T.d_2 lambda11 = new T.d_2(false, -145118380, InvoiceScreenLambdas.notesLabel);
    public static final T.d_2 lambda12 = new T.d_2(false, -417172974, InvoiceScreenLambdas.expandIcon);
}
