/*
 * A two-argument callback that, given a Composer, calls one of 25 screen, card or row composables
 * chosen by kind. It passes the two stored objects and the stored changed flags. The two
 * constructors differ only in which slot each object lands in. invoke casts the stored objects to
 * whatever the chosen composable takes, so kind must match what was stored or a ClassCastException
 * is thrown.
 */
package app.ui.screens;

public final class ScreenWrapperLambda implements a3.Function2 {
    /**
     * Values 0 to 23 each name one composable. Any other value, negative values included, reaches
     * the default, InvoiceRow.
     */
    public final int kind;
    /**
     * These are the flags given when this wrapper was built. Every call passes them with bit 0
     * set, so 6 becomes 7, through L.d_2.Y, and never uses the caller's second argument.
     */
    public final int changed;
    /**
     * Holds a Function0 for most kinds. For kinds 1 and 6 it holds the Lead or Quote that the card
     * shows.
     */
    public final Object onAction;
    /**
     * Holds the view model for screen kinds and the listed item for row kinds. For kinds 1 and 6
     * it holds a Modifier.
     */
    public final Object model;

    /**
     * Stores obj as onAction, obj2 as model, i as the flags and i2 as the kind.
     */
    public ScreenWrapperLambda(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.onAction = obj;
        this.model = obj2;
        this.changed = i;
    }

    // Re-invokes the wrapped composable for its restart group with updated changed flags.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        L.Composer composer = (L.Composer) obj;
        switch (i) {
            // Screen kinds like this one pass onAction as a Function0, then model cast to that
            // screen's view model. In every case the second argument's value is unused. It only
            // has to be a non-null Number, or the cast, getClass() or intValue() throws before the
            // composable runs.
            case 0:
                ((Number) obj2).getClass();
                int i2 = this.changed;
                app.ui.panels.ClearIcons.LeadDetailScreen((a3.Function0) this.onAction, (com.lanberio.app.ui.leads.LeadDetailViewModel) this.model, composer, L.d_2.Y(i2 | 1));
                return N2.Unit.INSTANCE;
            // Card kind: onAction is cast to Lead and model to Modifier, so a wrapper built for
            // this kind must have stored the data object and the Modifier in those slots.
            case 1:
                ((Number) obj2).getClass();
                int i3 = this.changed;
                app.ui.panels.ClearIcons.LeadDetailCard((com.lanberio.app.data.model.Lead) this.onAction, (X.Modifier) this.model, composer, L.d_2.Y(i3 | 1));
                return N2.Unit.INSTANCE;
            // Row kinds pass model, the listed item, first and onAction second, the reverse of the
            // screen kinds' argument order.
            case 2:
                ((Number) obj2).getClass();
                int i4 = this.changed;
                app.ui.icons.Icons.LeadRow((com.lanberio.app.data.model.Lead) this.model, (a3.Function0) this.onAction, composer, L.d_2.Y(i4 | 1));
                return N2.Unit.INSTANCE;
            case 3:
                ((Number) obj2).getClass();
                int i5 = this.changed;
                app.ui.panels.ClearIcons.PhoneScreen((a3.Function0) this.onAction, (com.lanberio.app.ui.phone.PhoneViewModel) this.model, composer, L.d_2.Y(i5 | 1));
                return N2.Unit.INSTANCE;
            case 4:
                ((Number) obj2).getClass();
                int i6 = this.changed;
                app.ui.screens2.ScreenComposables.PttScreen((a3.Function0) this.onAction, (com.lanberio.app.ui.ptt.PttViewModel) this.model, composer, L.d_2.Y(i6 | 1));
                return N2.Unit.INSTANCE;
            case 5:
                ((Number) obj2).getClass();
                int i7 = this.changed;
                app.ui.screens2.ScreenComposables.QuoteDetailScreen((a3.Function0) this.onAction, (com.lanberio.app.ui.quotes.QuoteDetailViewModel) this.model, composer, L.d_2.Y(i7 | 1));
                return N2.Unit.INSTANCE;
            // Same card layout as kind 1, with a Quote in onAction.
            case 6:
                ((Number) obj2).getClass();
                int i8 = this.changed;
                app.ui.screens2.ScreenComposables.QuoteDetailCard((com.lanberio.app.data.model.Quote) this.onAction, (X.Modifier) this.model, composer, L.d_2.Y(i8 | 1));
                return N2.Unit.INSTANCE;
            case 7:
                ((Number) obj2).getClass();
                int i9 = this.changed;
                app.ui.lists.CalloutIcons.QuoteRow((com.lanberio.app.data.model.Quote) this.model, (a3.Function0) this.onAction, composer, L.d_2.Y(i9 | 1));
                return N2.Unit.INSTANCE;
            case 8:
                ((Number) obj2).getClass();
                int i10 = this.changed;
                app.ui.panels.ClearIcons.BillingScreen((a3.Function0) this.onAction, (com.lanberio.app.ui.settings.BillingViewModel) this.model, composer, L.d_2.Y(i10 | 1));
                return N2.Unit.INSTANCE;
            case 9:
                ((Number) obj2).getClass();
                int i11 = this.changed;
                app.ui.icons.Icons.RolesScreen((a3.Function0) this.onAction, (com.lanberio.app.ui.settings.RolesViewModel) this.model, composer, L.d_2.Y(i11 | 1));
                return N2.Unit.INSTANCE;
            case 10:
                ((Number) obj2).getClass();
                int i12 = this.changed;
                app.ui.panels.ClearIcons.VoipSettingsScreen((a3.Function0) this.onAction, (com.lanberio.app.ui.settings.VoipSettingsViewModel) this.model, composer, L.d_2.Y(i12 | 1));
                return N2.Unit.INSTANCE;
            case 11:
                ((Number) obj2).getClass();
                int i13 = this.changed;
                app.ui.common.UiHelpers.SupplierDetailScreen((a3.Function0) this.onAction, (com.lanberio.app.ui.suppliers.SupplierDetailViewModel) this.model, composer, L.d_2.Y(i13 | 1));
                return N2.Unit.INSTANCE;
            case 12:
                ((Number) obj2).getClass();
                int i14 = this.changed;
                app.ui.common.TrailingIcon.SupplierRow((com.lanberio.app.data.model.Supplier) this.model, (a3.Function0) this.onAction, composer, L.d_2.Y(i14 | 1));
                return N2.Unit.INSTANCE;
            case 13:
                ((Number) obj2).getClass();
                int i15 = this.changed;
                app.ui.workshop.JobDetailComposables.JobDetailScreen((a3.Function0) this.onAction, (com.lanberio.app.ui.workshop.JobDetailViewModel) this.model, composer, L.d_2.Y(i15 | 1));
                return N2.Unit.INSTANCE;
            // Behaves like the other row kinds, except the second argument is read with
            // intValue(), as in kinds 17, 20 and the default. The result is still discarded.
            case 14:
                ((Number) obj2).intValue();
                int i16 = this.changed;
                app.ui.common.TrailingIcon.WorkshopJobRow((com.lanberio.app.data.model.WorkshopJob) this.model, (a3.Function0) this.onAction, composer, L.d_2.Y(i16 | 1));
                return N2.Unit.INSTANCE;
            case 15:
                ((Number) obj2).getClass();
                int i17 = this.changed;
                app.ui.dashboard.CalloutScreens.CalloutDetailScreen((a3.Function0) this.onAction, (com.lanberio.app.ui.callouts.CalloutDetailViewModel) this.model, composer, L.d_2.Y(i17 | 1));
                return N2.Unit.INSTANCE;
            case 16:
                ((Number) obj2).getClass();
                int i18 = this.changed;
                app.ui.dashboard.DashboardComponents.CalloutRow((com.lanberio.app.data.model.Callout) this.model, (a3.Function0) this.onAction, composer, L.d_2.Y(i18 | 1));
                return N2.Unit.INSTANCE;
            case 17:
                ((Number) obj2).intValue();
                int i19 = this.changed;
                app.ui.messaging.ChatMessageView.ChatChannelRow((com.lanberio.app.data.model.ChatChannel) this.model, (a3.Function0) this.onAction, composer, L.d_2.Y(i19 | 1));
                return N2.Unit.INSTANCE;
            case 18:
                ((Number) obj2).getClass();
                int i20 = this.changed;
                app.ui.messaging.ChatMessageView.ChatScreen((a3.Function0) this.onAction, (com.lanberio.app.ui.chat.ChatViewModel) this.model, composer, L.d_2.Y(i20 | 1));
                return N2.Unit.INSTANCE;
            case 19:
                ((Number) obj2).getClass();
                int i21 = this.changed;
                app.ui.dashboard.DashboardComponents.CustomerDetailScreen((a3.Function0) this.onAction, (com.lanberio.app.ui.customers.CustomerDetailViewModel) this.model, composer, L.d_2.Y(i21 | 1));
                return N2.Unit.INSTANCE;
            case 20:
                ((Number) obj2).intValue();
                int i22 = this.changed;
                app.ui.details.DetailComposables.CustomerRow((com.lanberio.app.data.model.Customer) this.model, (a3.Function0) this.onAction, composer, L.d_2.Y(i22 | 1));
                return N2.Unit.INSTANCE;
            case 21:
                ((Number) obj2).getClass();
                int i23 = this.changed;
                app.ui.details.DetailComposables.InventoryDetailScreen((a3.Function0) this.onAction, (com.lanberio.app.ui.inventory.InventoryDetailViewModel) this.model, composer, L.d_2.Y(i23 | 1));
                return N2.Unit.INSTANCE;
            case 22:
                ((Number) obj2).getClass();
                int i24 = this.changed;
                app.ui.stock.InventoryComposables.InventoryItemRow((com.lanberio.app.data.model.InventoryItem) this.model, (a3.Function0) this.onAction, composer, L.d_2.Y(i24 | 1));
                return N2.Unit.INSTANCE;
            case 23:
                ((Number) obj2).getClass();
                int i25 = this.changed;
                app.ui.newinvoice.InvoiceDetailScreenKt.InvoiceDetailScreen((a3.Function0) this.onAction, (com.lanberio.app.ui.invoices.InvoiceDetailViewModel) this.model, composer, L.d_2.Y(i25 | 1));
                return N2.Unit.INSTANCE;
            // Every kind outside 0 to 23 draws an InvoiceRow. An unexpected kind raises no error
            // unless model is not an Invoice or onAction is not a Function0.
            default:
                ((Number) obj2).intValue();
                int i26 = this.changed;
                app.ui.details.DetailComposables.InvoiceRow((com.lanberio.app.data.model.Invoice) this.model, (a3.Function0) this.onAction, composer, L.d_2.Y(i26 | 1));
                return N2.Unit.INSTANCE;
        }
    }

    /**
     * Stores obj as model and clickAction as onAction, so onAction is already a Function0 here. i
     * is the flags and i2 the kind, as in the other constructor.
     */
    public ScreenWrapperLambda(Object obj, a3.Function0 clickAction, int i, int i2) {
        this.kind = i2;
        this.model = obj;
        this.onAction = clickAction;
        this.changed = i;
    }
}
