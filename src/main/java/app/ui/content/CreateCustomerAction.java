/*
 * No-argument callback that calls createCustomer on the stored view model and returns Unit.
 */
package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.lanberio.app.ui.customers.NewCustomerViewModel;

public final class CreateCustomerAction implements Function0<Unit> {
   public final int index;
   public final NewCustomerViewModel viewModel;

   public CreateCustomerAction(NewCustomerViewModel viewModel, int index) {
      this.index = index;
      this.viewModel = viewModel;
   }

   @Override
   public final Unit invoke() {
      // Every index value, 0 or otherwise, reaches the same createCustomer call, so index does not
      // change the behavior.
      switch (index) {
         case 0:
            viewModel.createCustomer();
            return Unit.INSTANCE;
         default:
            viewModel.createCustomer();
            return Unit.INSTANCE;
      }
   }
}
