package app.ui.newinvoice;

/**
 * Cached composable lambdas for the detail screen. Each key must stay unique among the screen's
 * lambdas.
 */
public abstract class InvoiceDetailComposables {

    public static final T.d_2 lambda1 = new T.d_2(false, 1190737554, InvoiceScreenLambdas.newInvoiceIcon);
    public static final T.d_2 lambda2 = new T.d_2(false, 831035735, InvoiceScreenLambdas.searchInvoicesPlaceholder);
    public static final T.d_2 lambda3 = new T.d_2(false, -1303375016, InvoiceScreenLambdas.searchIcon);
    public static final T.d_2 lambda4 = new T.d_2(false, -617611439, InvoiceScreenLambdas.clearIcon);
    public static final T.d_2 lambda5 = new T.d_2(false, 811494877, InvoiceScreenLambdas.customerSelectRow);
}
