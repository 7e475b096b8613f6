/*
 * Creates sixteen T.d_2 values once, at class initialization, each from false, a fixed int and a
 * shared content object taken from InvoiceButtonContent or InvoiceScreenLambdas. The content
 * covers delete and cancel buttons, delete confirmation text, payment and detail titles, icons,
 * retry, send and a payment-recorded card. Callers read the static fields, and nothing is created
 * after the class loads.
 */
package app.ui.newinvoice;

public abstract class InvoiceListComposables {
    static {
        InvoiceButtonContent deleteButton = InvoiceButtonContent.deleteButton;
        // Each content object is read into a local and passed straight to the constructor with
        // false and its own int.
        lambda1 = new T.d_2(false, 1016523523, deleteButton);
        InvoiceButtonContent cancelButton = InvoiceButtonContent.cancelButton;
        lambda2 = new T.d_2(false, -299836033, cancelButton);
        InvoiceScreenLambdas deleteIconWithoutDescription = InvoiceScreenLambdas.deleteIconWithoutDescription;
        lambda3 = new T.d_2(false, 2104053776, deleteIconWithoutDescription);
        InvoiceScreenLambdas deleteConfirmTitle = InvoiceScreenLambdas.deleteConfirmTitle;
        lambda4 = new T.d_2(false, 1971730031, deleteConfirmTitle);
        InvoiceScreenLambdas deleteConfirmMessage = InvoiceScreenLambdas.deleteConfirmMessage;
        lambda5 = new T.d_2(false, 1839406286, deleteConfirmMessage);
        InvoiceButtonContent cancelOutlinedButton = InvoiceButtonContent.cancelOutlinedButton;
        lambda6 = new T.d_2(false, 557275190, cancelOutlinedButton);
        InvoiceScreenLambdas statusIcon = InvoiceScreenLambdas.statusIcon;
        lambda7 = new T.d_2(false, 2976391, statusIcon);
        InvoiceScreenLambdas recordPaymentTitle = InvoiceScreenLambdas.recordPaymentTitle;
        lambda8 = new T.d_2(false, 1688876326, recordPaymentTitle);
        InvoiceScreenLambdas amountLabel = InvoiceScreenLambdas.amountLabel;
        lambda9 = new T.d_2(false, 722064181, amountLabel);
        InvoiceScreenLambdas invoiceDetailsTitle = InvoiceScreenLambdas.invoiceDetailsTitle;
        lambda10 = new T.d_2(false, 935652640, invoiceDetailsTitle);
        InvoiceScreenLambdas backIcon = InvoiceScreenLambdas.backIcon;
        lambda11 = new T.d_2(false, 392719585, backIcon);
        InvoiceScreenLambdas deleteIcon = InvoiceScreenLambdas.deleteIcon;
        lambda12 = new T.d_2(false, 1526196402, deleteIcon);
        // From lambda13 on, the content switches back to InvoiceButtonContent values.
        InvoiceButtonContent retryButton = InvoiceButtonContent.retryButton;
        lambda13 = new T.d_2(false, -1986270654, retryButton);
        InvoiceButtonContent recordPaymentButton = InvoiceButtonContent.recordPaymentButton;
        lambda14 = new T.d_2(false, 1846807631, recordPaymentButton);
        InvoiceButtonContent sendButton = InvoiceButtonContent.sendButton;
        lambda15 = new T.d_2(false, -89222666, sendButton);
        InvoiceButtonContent paymentRecordedCard = InvoiceButtonContent.paymentRecordedCard;
        lambda16 = new T.d_2(false, -1971674539, paymentRecordedCard);
    }

    /**
     * Declarations are in text order lambda1, lambda10 to lambda16, then lambda2 to lambda9, which
     * differs from creation order; look up a field by its number, not its position.
     */
    public static final T.d_2 lambda1;

    public static final T.d_2 lambda10;

    public static final T.d_2 lambda11;

    public static final T.d_2 lambda12;

    public static final T.d_2 lambda13;

    public static final T.d_2 lambda14;

    public static final T.d_2 lambda15;

    public static final T.d_2 lambda16;

    public static final T.d_2 lambda2;

    public static final T.d_2 lambda3;

    public static final T.d_2 lambda4;

    public static final T.d_2 lambda5;

    public static final T.d_2 lambda6;

    public static final T.d_2 lambda7;

    public static final T.d_2 lambda8;

    public static final T.d_2 lambda9;
}
