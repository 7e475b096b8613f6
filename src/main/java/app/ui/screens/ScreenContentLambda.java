/*
 * Deferred call to one of several composable screens or rows, chosen by kind, with four captured
 * values and a flags int. The constructors differ only in how their parameters map onto first to
 * fourth, and the last one fixes kind 8. invoke casts the values back to the target's parameter
 * types, in an order that varies per kind, and passes the composer plus flags with bit 0 set, run
 * through L.d_2.Y.
 */
package app.ui.screens;

import androidx.lifecycle.ViewModel;

import callouts.CalloutsComposables;

import com.lanberio.app.data.model.InventoryItem;
import com.lanberio.app.ui.callouts.CalloutsViewModel;
import com.lanberio.app.ui.inventory.InventoryViewModel;
import com.lanberio.app.ui.leads.LeadsViewModel;
import com.lanberio.app.ui.quotes.QuotesViewModel;
import com.lanberio.app.ui.suppliers.SuppliersViewModel;

import common.ScreenState;

import detail.DetailComposables;

import inventory.InventoryComposables;

import inventoryitems.InventoryItemViews;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import leads.LeadsComposables;

import quotes.QuotesComposables;

import suppliers.SuppliersComposables;

import java.util.Calendar;
import java.util.List;

/** Composable content lambda; {@code kind} selects which composable is invoked with the captured values. */
public final class ScreenContentLambda implements Function2 {
    public final int kind;
    /**
     * Which field holds which argument depends on kind; a mismatched combination fails with a
     * ClassCastException in invoke.
     */
    public final Object first, second, third, fourth;
    public final int flags;
    /**
     * Layout used by the list screens: the two Function0 arguments go to first and second, the
     * Function1 to third and the view model to fourth.
     */
    public ScreenContentLambda(Function0 first, Function1 third, Function0 second, ViewModel fourth, int flags, int kind) {
        this.kind = kind;
        this.first = first; this.third = third; this.second = second; this.fourth = fourth;
        this.flags = flags;
    }
    /**
     * Layout with a leading value stored in third, as kinds 1 and 6 read it, followed by three
     * Function0 arguments.
     */
    public ScreenContentLambda(Object third, Function0 first, Function0 second, Function0 fourth, int flags, int kind) {
        this.kind = kind;
        this.third = third; this.first = first; this.second = second; this.fourth = fourth;
        this.flags = flags;
    }
    /**
     * Stores its arguments in order, first to fourth, as kinds 5, 7 and 9 read them.
     */
    public ScreenContentLambda(Object a, Object b, Object c, Object d, int flags, int kind) {
        this.kind = kind;
        this.first = a; this.second = b; this.third = c; this.fourth = d;
        this.flags = flags;
    }
    /**
     * Always kind 8: for example, ("a", "b", "c", f, 0) later calls InfoRow("a", "b", "c", f) with
     * the composer and L.d_2.Y(1).
     */
    public ScreenContentLambda(String second, String third, String fourth, Function0 first, int flags) {
        this.kind = 8;
        this.second = second; this.third = third; this.fourth = fourth; this.first = first;
        this.flags = flags;
    }
    @Override public Object invoke(Object composer, Object changed) {
        L.m_2 c = (L.m_2) composer;
        // Bit 0 is forced on before Y, so flags 4 becomes 5 and flags 5 stays 5.
        int updatedFlags = L.d_2.Y(flags | 1);
        switch (kind) {
            case 0:
                // List screens take first, third, second, fourth in that order, so the Function1
                // held in third becomes the second argument.
                LeadsComposables.LeadsScreen((Function0) first, (Function1) third, (Function0) second, (LeadsViewModel) fourth, c, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                DetailComposables.DetailScreen((ScreenState) third, (Function0) first, (Function0) second, (Function0) fourth, c, updatedFlags);
                return Unit.INSTANCE;
            case 2:
                QuotesComposables.QuotesScreen((Function0) first, (Function1) third, (Function0) second, (QuotesViewModel) fourth, c, updatedFlags);
                return Unit.INSTANCE;
            case 3:
                SuppliersComposables.SuppliersScreen((Function0) first, (Function1) third, (Function0) second, (SuppliersViewModel) fourth, c, updatedFlags);
                return Unit.INSTANCE;
            case 4:
                CalloutsComposables.CalloutsScreen((Function0) first, (Function1) third, (Function0) second, (CalloutsViewModel) fourth, c, updatedFlags);
                return Unit.INSTANCE;
            case 5:
                CalloutsComposables.CalendarMonth((Calendar) first, (Calendar) second, (List) third, (a3.f_2) fourth, c, updatedFlags);
                return Unit.INSTANCE;
            case 6:
                CalloutsComposables.CalendarNavigation((Calendar) third, (Function0) first, (Function0) second, (Function0) fourth, c, updatedFlags);
                return Unit.INSTANCE;
            case 7:
                CalloutsComposables.IconLabelRow((String) first, (String) second, (k0.f_2) third, (X.r_2) fourth, c, updatedFlags);
                return Unit.INSTANCE;
            case 8:
                CalloutsComposables.InfoRow((String) second, (String) third, (String) fourth, (Function0) first, c, updatedFlags);
                return Unit.INSTANCE;
            case 9:
                InventoryItemViews.InventoryItemRow((InventoryItem) first, (String) second, (String) third, (X.r_2) fourth, c, updatedFlags);
                return Unit.INSTANCE;
            // Any kind other than 0 to 9 renders the inventory screen.
            default:
                InventoryComposables.InventoryScreen((Function0) first, (Function1) third, (Function0) second, (InventoryViewModel) fourth, c, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
