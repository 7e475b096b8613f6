/*
 * Re-invokes one of sixteen screen, card or row composables with arguments captured at
 * construction, acting as the two-argument callback a Composer calls to redraw that piece of UI. A
 * constructor stores three untyped arguments plus flags and a case index. invoke casts its first
 * argument to Composer and picks the composable by caseIndex. It casts the stored arguments to the
 * types that composable takes, then passes the stored flags with bit 0 set, after
 * ComposerUtils.updateChangedFlags. The second invoke argument is never read, and each branch
 * returns Unit.INSTANCE.
 */
package app.ui.screens;

import com.lanberio.app.data.model.Callout;
import com.lanberio.app.data.model.Customer;
import com.lanberio.app.data.model.PttChannel;
import com.lanberio.app.ui.callouts.NewCalloutViewModel;
import com.lanberio.app.ui.customers.CustomersViewModel;
import com.lanberio.app.ui.customers.NewCustomerViewModel;
import com.lanberio.app.ui.inventory.NewInventoryItemViewModel;
import com.lanberio.app.ui.invoices.InvoicesViewModel;
import com.lanberio.app.ui.invoices.NewInvoiceViewModel;
import com.lanberio.app.ui.leads.NewLeadViewModel;
import com.lanberio.app.ui.quotes.NewQuoteViewModel;
import com.lanberio.app.ui.settings.SecuritySettingsViewModel;
import com.lanberio.app.ui.suppliers.NewSupplierViewModel;
import com.lanberio.app.ui.workshop.NewJobViewModel;
import com.lanberio.app.ui.workshop.WorkshopViewModel;
import androidx.lifecycle.ViewModel;
import common.JobScreens;
import common.SupplierScreens;
import common.WorkshopScreens;
import components.CalloutComposables;
import components.DashboardComponents;
import core.Unit;
import forms.FormScreens;
import functions.ClickAction;
import functions.ParamClickAction;
import functions.TwoArgAction;
import inventory.InventoryScreens;
import pages.AppScreens;
import runtime.Composer;
import runtime.ComposerUtils;
import vector.ImageVector;
import app.ui.screens2.AppIcons;
import views.ChannelComposables;
import widgets.ClearIcons;

// Restart lambda for screen composables; caseIndex selects which composable is re-invoked.
public final class ComposeScreenLambda implements TwoArgAction {
   /**
    * Selects the branch in invoke: 0 to 14 each name one composable, and any other value, such as
    * 15 or -1, falls through to the NewInvoiceScreen branch.
    */
   public final int caseIndex;
   /**
    * What first, second and target hold depends on caseIndex. A value of the wrong type for its
    * case is only caught as a ClassCastException when invoke runs.
    */
   public final Object second;
   public final Object first;
   public final Object target;
   /**
    * Changed-bit mask forwarded to the composable. Every branch ORs in bit 0 before use, so a
    * stored 6 becomes 7 and a stored 0 becomes 1.
    */
   public final int flags;

   /**
    * Typed overload whose field assignment order differs from the other constructors, so arguments
    * must follow this constructor's parameter order: second, first, then target.
    */
   public ComposeScreenLambda(ParamClickAction second, ClickAction first, ViewModel target, int flags, int caseIndex) {
      this.caseIndex = caseIndex;
      this.second = second;
      this.first = first;
      this.target = target;
      this.flags = flags;
   }

   /**
    * Overload with the model object first, matching cases such as PttChannelRow and CalloutCard,
    * which read target as the item and first and second as its two click actions.
    */
   public ComposeScreenLambda(Object target, ClickAction first, ClickAction second, int flags, int caseIndex) {
      this.caseIndex = caseIndex;
      this.target = target;
      this.first = first;
      this.second = second;
      this.flags = flags;
   }

   /**
    * Accepts any argument types, so it fits cases like 10, where first is an ImageVector and
    * second and target are Strings.
    */
   public ComposeScreenLambda(Object first, Object second, Object target, int flags, int caseIndex) {
      this.caseIndex = caseIndex;
      this.first = first;
      this.second = second;
      this.target = target;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      int caseIndex = this.caseIndex;
      // Unchecked cast: invoke must be given a Composer as its first argument.
      Composer composer = (Composer) o;
      switch (caseIndex) {
         case 0: {
            int changed = ComposerUtils.updateChangedFlags(flags | 1);
            ClickAction second = (ClickAction) this.second;
            NewLeadViewModel viewModel = (NewLeadViewModel) this.target;
            AppIcons.NewLeadScreen((ClickAction) this.first, second, viewModel, composer, changed);
            return Unit.INSTANCE;
         }
         case 1: {
            int changed = ComposerUtils.updateChangedFlags(flags | 1);
            // Case 1 reads first as the Customer and both second and target as ParamClickAction
            // callbacks, so target here is not a view model.
            ClearIcons.CustomerCard((Customer) this.first, (ParamClickAction) this.second, (ParamClickAction) this.target, composer, changed);
            return Unit.INSTANCE;
         }
         case 2: {
            int changed = ComposerUtils.updateChangedFlags(flags | 1);
            // Case 2 passes target first, as the PttChannel, ahead of the two ClickActions held in
            // first and second.
            ChannelComposables.PttChannelRow((PttChannel) this.target, (ClickAction) this.first, (ClickAction) this.second, composer, changed);
            return Unit.INSTANCE;
         }
         case 3: {
            int changed = ComposerUtils.updateChangedFlags(flags | 1);
            ClickAction second = (ClickAction) this.second;
            NewQuoteViewModel viewModel = (NewQuoteViewModel) this.target;
            AppIcons.NewQuoteScreen((ClickAction) this.first, second, viewModel, composer, changed);
            return Unit.INSTANCE;
         }
         case 4: {
            int changed = ComposerUtils.updateChangedFlags(flags | 1);
            ClickAction second = (ClickAction) this.second;
            SecuritySettingsViewModel viewModel = (SecuritySettingsViewModel) this.target;
            AppIcons.SecuritySettingsScreen((ClickAction) this.first, second, viewModel, composer, changed);
            return Unit.INSTANCE;
         }
         case 5: {
            int changed = ComposerUtils.updateChangedFlags(flags | 1);
            ClickAction second = (ClickAction) this.second;
            NewSupplierViewModel viewModel = (NewSupplierViewModel) this.target;
            SupplierScreens.NewSupplierScreen((ClickAction) this.first, second, viewModel, composer, changed);
            return Unit.INSTANCE;
         }
         case 6: {
            int changed = ComposerUtils.updateChangedFlags(flags | 1);
            ClickAction second = (ClickAction) this.second;
            NewJobViewModel viewModel = (NewJobViewModel) this.target;
            JobScreens.NewJobScreen((ClickAction) this.first, second, viewModel, composer, changed);
            return Unit.INSTANCE;
         }
         case 7: {
            int changed = ComposerUtils.updateChangedFlags(flags | 1);
            ClickAction first = (ClickAction) this.first;
            WorkshopViewModel viewModel = (WorkshopViewModel) this.target;
            // Cases 7, 11 and 14 swap the order. second is a ParamClickAction passed before first,
            // the plain ClickAction, and the view model comes last.
            WorkshopScreens.WorkshopScreen((ParamClickAction) this.second, first, viewModel, composer, changed);
            return Unit.INSTANCE;
         }
         case 8: {
            int changed = ComposerUtils.updateChangedFlags(flags | 1);
            // Case 8 follows case 2's layout: target is the Callout item, and first and second are
            // its two ClickActions.
            CalloutComposables.CalloutCard((Callout) this.target, (ClickAction) this.first, (ClickAction) this.second, composer, changed);
            return Unit.INSTANCE;
         }
         case 9: {
            int changed = ComposerUtils.updateChangedFlags(flags | 1);
            ClickAction second = (ClickAction) this.second;
            NewCalloutViewModel viewModel = (NewCalloutViewModel) this.target;
            AppScreens.NewCalloutScreen((ClickAction) this.first, second, viewModel, composer, changed);
            return Unit.INSTANCE;
         }
         case 10: {
            int changed = ComposerUtils.updateChangedFlags(flags | 1);
            // Case 10 is the only branch with no callbacks. first is the ImageVector, and second
            // and target are the two Strings, in that order.
            DashboardComponents.IconInfoRow((ImageVector) this.first, (String) this.second, (String) this.target, composer, changed);
            return Unit.INSTANCE;
         }
         case 11: {
            int changed = ComposerUtils.updateChangedFlags(flags | 1);
            ClickAction first = (ClickAction) this.first;
            CustomersViewModel viewModel = (CustomersViewModel) this.target;
            AppScreens.CustomersScreen((ParamClickAction) this.second, first, viewModel, composer, changed);
            return Unit.INSTANCE;
         }
         case 12: {
            int changed = ComposerUtils.updateChangedFlags(flags | 1);
            ClickAction second = (ClickAction) this.second;
            NewCustomerViewModel viewModel = (NewCustomerViewModel) this.target;
            FormScreens.NewCustomerScreen((ClickAction) this.first, second, viewModel, composer, changed);
            return Unit.INSTANCE;
         }
         case 13: {
            int changed = ComposerUtils.updateChangedFlags(flags | 1);
            ClickAction second = (ClickAction) this.second;
            NewInventoryItemViewModel viewModel = (NewInventoryItemViewModel) this.target;
            InventoryScreens.NewInventoryItemScreen((ClickAction) this.first, second, viewModel, composer, changed);
            return Unit.INSTANCE;
         }
         case 14: {
            int changed = ComposerUtils.updateChangedFlags(flags | 1);
            ClickAction first = (ClickAction) this.first;
            InvoicesViewModel viewModel = (InvoicesViewModel) this.target;
            AppScreens.InvoicesScreen((ParamClickAction) this.second, first, viewModel, composer, changed);
            return Unit.INSTANCE;
         }
         // Catch-all branch. Any caseIndex outside 0 to 14 lands here and must have been built
         // with a NewInvoiceViewModel in target, or the cast fails.
         default: {
            int changed = ComposerUtils.updateChangedFlags(flags | 1);
            ClickAction second = (ClickAction) this.second;
            NewInvoiceViewModel viewModel = (NewInvoiceViewModel) this.target;
            FormScreens.NewInvoiceScreen((ClickAction) this.first, second, viewModel, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
