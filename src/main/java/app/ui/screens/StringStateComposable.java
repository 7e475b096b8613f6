/*
 * Re-invokes one of five section composables. Each takes a title string, an ImageVector and a
 * nested composable lambda, passed in that order with the stored flags after bit 0 is set and run
 * through ComposerUtils.updateChangedFlags. invoke treats its first argument as the Composer and
 * ignores the second.
 */
package app.ui.screens;

import components.CalloutComposables;
import composable.ComposableLambdaImpl;
import core.Unit;
import functions.TwoArgAction;
import pages.AppScreens;
import runtime.Composer;
import runtime.ComposerUtils;
import sections.SectionComposables;
import vector.ImageVector;
import views.ChannelComposables;
import widgets.ClearIcons;

public final class StringStateComposable implements TwoArgAction {
   /**
    * Values 0 to 3 select DetailSection, ChannelSection, IconSection and CalloutSection. Anything
    * else, such as 4 or 9, selects ScreenSection.
    */
   public final int caseIndex;
   public final String text;
   public final ImageVector source;
   /**
    * Nested content lambda, handed as-is to whichever section composable caseIndex selects.
    */
   public final ComposableLambdaImpl style;
   /**
    * Changed mask. A stored 2 is sent on as updateChangedFlags(3).
    */
   public final int flags;

   public StringStateComposable(String text, ImageVector source, ComposableLambdaImpl style, int flags, int caseIndex) {
      this.caseIndex = caseIndex;
      this.text = text;
      this.source = source;
      this.style = style;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      int caseIndex = this.caseIndex;
      Composer composer = (Composer) o;
      switch (caseIndex) {
         case 0: {
            int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
            ClearIcons.DetailSection(this.text, this.source, this.style, composer, changed);
            return Unit.INSTANCE;
         }
         case 1: {
            int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
            ChannelComposables.ChannelSection(this.text, this.source, this.style, composer, changed);
            return Unit.INSTANCE;
         }
         case 2: {
            int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
            SectionComposables.IconSection(this.text, this.source, this.style, composer, changed);
            return Unit.INSTANCE;
         }
         case 3: {
            int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
            CalloutComposables.CalloutSection(this.text, this.source, this.style, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
            AppScreens.ScreenSection(this.text, this.source, this.style, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
