/*
 * Re-invokes one of eight single-text composables with a captured string and flag mask, acting as
 * a two-argument Composer callback. invoke reads its first argument as the Composer and ignores
 * the second. It sets bit 0 of the stored flags, passes them through
 * ComposerUtils.updateChangedFlags, and calls the composable chosen by caseIndex with the text.
 */
package app.ui.screens;

import components.DashboardComponents;
import core.Unit;
import extras.CalloutIcons;
import functions.TwoArgAction;
import icons.CommonIcons;
import runtime.Composer;
import runtime.ComposerUtils;
import views.ChannelComposables;
import widgets.ClearIcons;

public final class StringArgComposable implements TwoArgAction {
   /**
    * 0 to 6 pick specific composables. Any other value, for example 7 or -2, calls DashboardLabel.
    */
   public final int caseIndex;
   public final String text;
   /**
    * Stored changed mask. Every branch forwards it with bit 0 set, so 4 becomes 5 while 5 stays 5.
    */
   public final int flags;

   public StringArgComposable(String text, int flags, int caseIndex) {
      this.caseIndex = caseIndex;
      this.text = text;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      int caseIndex = this.caseIndex;
      // Unchecked cast: a non-Composer first argument throws ClassCastException.
      Composer composer = (Composer) o;
      switch (caseIndex) {
         case 0: {
            int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
            ClearIcons.TitleText(this.text, composer, changed);
            return Unit.INSTANCE;
         }
         case 1: {
            int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
            ClearIcons.BodyText(this.text, composer, changed);
            return Unit.INSTANCE;
         }
         case 2: {
            int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
            CommonIcons.HeaderText(this.text, composer, changed);
            return Unit.INSTANCE;
         }
         case 3: {
            int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
            CommonIcons.CaptionText(this.text, composer, changed);
            return Unit.INSTANCE;
         }
         case 4: {
            int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
            ChannelComposables.ChannelLabel(this.text, composer, changed);
            return Unit.INSTANCE;
         }
         case 5: {
            int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
            CalloutIcons.CalloutLabel(this.text, composer, changed);
            return Unit.INSTANCE;
         }
         case 6: {
            int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
            DashboardComponents.DashboardTitle(this.text, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
            DashboardComponents.DashboardLabel(this.text, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
