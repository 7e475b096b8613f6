/*
 * Click callback that removes the line item at itemIndex from the quote or the invoice view model,
 * chosen by actionKind.
 */
package app.quote.ui;

import androidx.lifecycle.ViewModel;

import com.lanberio.app.ui.invoices.NewInvoiceViewModel;
import com.lanberio.app.ui.quotes.NewQuoteViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LineItemRemoveAction implements Function0 {
   public final int actionKind;
   /**
    * Must be a NewQuoteViewModel when actionKind is 0 and a NewInvoiceViewModel otherwise, or
    * invoke fails its cast.
    */
   public final ViewModel viewModel;
   public final int itemIndex;

   public LineItemRemoveAction(ViewModel viewModel, int itemIndex, int actionKind) {
      this.actionKind = actionKind;
      this.viewModel = viewModel;
      this.itemIndex = itemIndex;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      switch(this.actionKind) {
      case 0:
         ((NewQuoteViewModel)this.viewModel).removeLineItem(this.itemIndex);
         break;
      default:
         ((NewInvoiceViewModel)this.viewModel).removeLineItem(this.itemIndex);
      }

      return unit;
   }
}
