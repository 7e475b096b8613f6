/*
 * Callback that runs one NewQuoteViewModel action picked by actionIndex: 0 and 1 both create the
 * quote, 2 toggles customer search, and any other index adds a line item.
 */
package app.quote.ui;

import com.lanberio.app.ui.quotes.NewQuoteViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {
   public final int actionIndex;
   public final NewQuoteViewModel viewModel;

   public ViewModelAction(NewQuoteViewModel viewModel, int actionIndex) {
      this.actionIndex = actionIndex;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      switch(this.actionIndex) {
      case 0:
         this.viewModel.createQuote();
         break;
      case 1:
         this.viewModel.createQuote();
         break;
      case 2:
         this.viewModel.toggleCustomerSearch();
         break;
      default:
         this.viewModel.addLineItem();
      }

      return unit;
   }
}
