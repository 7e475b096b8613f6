/*
 * Restart block that reruns one of two composables with the stored target: actionKind 0 reruns
 * ScreenComposables.SectionCard, and any other value reruns AppColors.Provide.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.ComposableLambda;
import app.ui.screens2.ScreenComposables;
import app.ui.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsSectionAction implements Function2 {
   public final int actionKind;
   /**
    * Passed unchanged to whichever composable actionKind selects.
    */
   public final ComposableLambda target;
   public final int changedFlags;

   public SettingsSectionAction(ComposableLambda target, int changedFlags, int actionKind) {
      this.actionKind = actionKind;
      this.target = target;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.actionKind;
      Composer composer = (Composer)composerArg;
      switch(kind) {
      case 0: {
         // Both branches set the force bit and refresh the flags the same way before the call; the
         // composer's own changed argument is not used.
         int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
         ScreenComposables.SectionCard(this.target, composer, changed);
         return Unit.INSTANCE;
      }
      default: {
         int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
         AppColors.Provide(this.target, composer, changed);
         return Unit.INSTANCE;
      }
      }
   }
}
