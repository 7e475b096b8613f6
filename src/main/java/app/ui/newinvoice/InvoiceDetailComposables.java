/*
 * Builds five ComposableLambda values once, at class initialization, and shares them through
 * static fields. Each one wraps a content lambda taken from InvoiceScreenLambdas.INSTANCE.
 */
package app.ui.newinvoice;

public abstract class InvoiceDetailComposables {

    /**
     * The int is the key passed to composableLambdaInstance and differs for each field; false is
     * its tracked flag, so these instances are not tracked.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1190737554, false, InvoiceScreenLambdas.INSTANCE.getNewInvoiceIcon());
    public static final androidx.compose.runtime.internal.ComposableLambda lambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(831035735, false, InvoiceScreenLambdas.INSTANCE.getSearchInvoicesPlaceholder());
    public static final androidx.compose.runtime.internal.ComposableLambda lambda3 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1303375016, false, InvoiceScreenLambdas.INSTANCE.getSearchIcon());
    public static final androidx.compose.runtime.internal.ComposableLambda lambda4 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-617611439, false, InvoiceScreenLambdas.INSTANCE.getClearIcon());
    public static final androidx.compose.runtime.internal.ComposableLambda lambda5 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(811494877, false, InvoiceScreenLambdas.INSTANCE.getCustomerSelectRow());
}
