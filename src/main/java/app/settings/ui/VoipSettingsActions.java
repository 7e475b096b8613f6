/*
 * Button callback for the VoIP settings view model: indexes 0 and 2 both save the configuration, 1
 * tests the connection, and any other index clears the messages.
 */
package app.settings.ui;

import com.lanberio.app.ui.settings.VoipSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoipSettingsActions implements Function0 {
   public final int index;
   public final VoipSettingsViewModel viewModel;

   public VoipSettingsActions(VoipSettingsViewModel viewModel, int index) {
      this.index = index;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      switch(this.index) {
      case 0:
         this.viewModel.saveConfig();
         break;
      case 1:
         this.viewModel.testConnection();
         break;
      case 2:
         this.viewModel.saveConfig();
         break;
      default:
         this.viewModel.clearMessages();
      }

      return unit;
   }
}
