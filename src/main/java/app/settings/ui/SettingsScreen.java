/*
 * Restart block for the settings screen composable. It holds every argument of one
 * ScreenComposables.SettingsScreen call, and when run with a Composer it repeats that call with
 * the same providers and view model.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.screens2.ScreenComposables;

import com.lanberio.app.ui.settings.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsScreen implements Function2 {
   public final Function0 titleProvider;
   public final Function0 subtitleProvider;
   public final Function0 actionProvider;
   public final Function0 toggleProvider;
   public final Function0 saveProvider;
   public final Function0 resetProvider;
   public final Function2 contentProvider;
   public final SettingsViewModel viewModel;
   /**
    * Changed flags from the first call, reused on each rerun.
    */
   public final int changedFlags;

   public SettingsScreen(Function0 titleProvider, Function0 subtitleProvider, Function0 actionProvider, Function0 toggleProvider, Function0 saveProvider, Function0 resetProvider, Function2 contentProvider, SettingsViewModel viewModel, int changedFlags) {
      this.titleProvider = titleProvider;
      this.subtitleProvider = subtitleProvider;
      this.actionProvider = actionProvider;
      this.toggleProvider = toggleProvider;
      this.saveProvider = saveProvider;
      this.resetProvider = resetProvider;
      this.contentProvider = contentProvider;
      this.viewModel = viewModel;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Setting the lowest bit asks the Compose runtime to recompose this call even if no argument
      // changed; updateChangedFlags then adjusts the stored flags for a rerun.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      Function2 contentProvider = this.contentProvider;
      SettingsViewModel viewModel = this.viewModel;
      ScreenComposables.SettingsScreen(this.titleProvider, this.subtitleProvider, this.actionProvider, this.toggleProvider, this.saveProvider, this.resetProvider, contentProvider, viewModel, composer, changed);
      return Unit.INSTANCE;
   }
}
