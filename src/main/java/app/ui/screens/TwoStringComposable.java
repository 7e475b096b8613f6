/*
 * Re-invokes one of six two-string row composables with the captured first and second strings, in
 * that order, as a two-argument Composer callback. invoke casts its first argument to Composer and
 * ignores the second. It ORs bit 0 into the stored flags, runs that through
 * ComposerUtils.updateChangedFlags, and calls the row picked by caseIndex.
 */
package app.ui.screens;

import components.CalloutComposables;
import core.Unit;
import functions.TwoArgAction;
import pages.AppScreens;
import runtime.Composer;
import runtime.ComposerUtils;
import sections.SectionComposables;
import views.ChannelComposables;
import widgets.ClearIcons;

public final class TwoStringComposable implements TwoArgAction {
   /**
    * 0 to 4 select DetailRow, ChannelInfoRow, LabeledValue, InfoRow and CalloutInfoRow. Any other
    * value, such as 5 or 12, selects LabeledField.
    */
   public final int caseIndex;
   /**
    * Passed as the first string argument of every row, with second always following it and never
    * swapped.
    */
   public final String first;
   public final String second;
   /**
    * Stored mask. For example, 8 is forwarded as updateChangedFlags(9).
    */
   public final int flags;

   public TwoStringComposable(String first, String second, int flags, int caseIndex) {
      this.caseIndex = caseIndex;
      this.first = first;
      this.second = second;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      int caseIndex = this.caseIndex;
      Composer composer = (Composer) o;
      switch (caseIndex) {
         case 0: {
            int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
            ClearIcons.DetailRow(this.first, this.second, composer, changed);
            return Unit.INSTANCE;
         }
         case 1: {
            int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
            ChannelComposables.ChannelInfoRow(this.first, this.second, composer, changed);
            return Unit.INSTANCE;
         }
         case 2: {
            int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
            ClearIcons.LabeledValue(this.first, this.second, composer, changed);
            return Unit.INSTANCE;
         }
         case 3: {
            int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
            SectionComposables.InfoRow(this.first, this.second, composer, changed);
            return Unit.INSTANCE;
         }
         case 4: {
            int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
            CalloutComposables.CalloutInfoRow(this.first, this.second, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
            AppScreens.LabeledField(this.first, this.second, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
