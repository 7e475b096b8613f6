/*
 * Wraps a NewLeadViewModel as a no-argument callback. When invoked, it calls createLead on that
 * model and returns Unit.INSTANCE, whatever caseIndex holds.
 */
package app.ui.screens;

import com.lanberio.app.ui.leads.NewLeadViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreateLeadAction implements Function0 {
   public final int caseIndex;
   public final NewLeadViewModel model;

   public CreateLeadAction(NewLeadViewModel model, int caseIndex) {
      this.caseIndex = caseIndex;
      this.model = model;
   }

   @Override
   public final Object invoke() {
      switch (this.caseIndex) {
         case 0:
            this.model.createLead();
            return Unit.INSTANCE;
         default:
            this.model.createLead();
            return Unit.INSTANCE;
      }
   }
}
