/*
 * Supplies the fixed texts and icons of the lead screens as fifteen shared content callbacks. Each
 * static instance carries a caseIndex from 0 to 14, and invoke casts its arguments to a Composer
 * and a Number before calling the matching private function. Every function follows one pattern.
 * When the low two bits of changed equal 2 and the composer reports it is skipping, it skips to
 * the group end and draws nothing. Otherwise it emits one Text or one Icon with mostly default
 * arguments. Instances hold only a final int, so one object can be reused freely.
 */
package app.ui.screens;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import app.ui.common.DimensionsKt;
import core.Unit;
import extras.CalloutIcons;
import font.FontWeight;
import functions.TwoArgAction;
import icons.CommonIcons;
import runtime.Composer;
import runtime.ComposerImpl;
import theme.AppColors;
import app.ui.screens2.AppIcons;

// Composable content slots for the lead screens; caseIndex selects which one is drawn.
public final class LeadScreenParts implements TwoArgAction {
   /**
    * Indexes 3, 6 and 12 are distinct objects with distinct caseIndex values but identical output:
    * the same back icon with the "Back" description.
    */
   public static final LeadScreenParts backIcon = new LeadScreenParts(3);
   public static final LeadScreenParts backIconAlt = new LeadScreenParts(6);
   public static final LeadScreenParts deleteIcon = new LeadScreenParts(4);
   public static final LeadScreenParts deleteLeadMessage = new LeadScreenParts(1);
   public static final LeadScreenParts deleteLeadTitle = new LeadScreenParts(0);
   /**
    * Index 14 is also what invoke's default branch runs, so any index above 13 or below 0 draws
    * this fallback icon too.
    */
   public static final LeadScreenParts fallbackIcon = new LeadScreenParts(14);
   public static final LeadScreenParts filterIcon = new LeadScreenParts(7);
   public static final LeadScreenParts leadDetailsTitle = new LeadScreenParts(2);
   public static final LeadScreenParts leadsTitle = new LeadScreenParts(5);
   public static final LeadScreenParts notesTitle = new LeadScreenParts(13);
   public static final LeadScreenParts newLeadIcon = new LeadScreenParts(8);
   public static final LeadScreenParts newLeadTitle = new LeadScreenParts(11);
   public static final LeadScreenParts newLeadBackIcon = new LeadScreenParts(12);
   public static final LeadScreenParts searchIcon = new LeadScreenParts(10);
   public static final LeadScreenParts searchLeadsHint = new LeadScreenParts(9);
   /**
    * Fixed at construction and read only by invoke to choose the content function.
    */
   public final int caseIndex;

   /**
    * Draws "Delete Lead" as plain text. With changed 2, 6 or 10 the low two bits are 2, so a
    * skipping composer draws nothing. With changed 0, 1 or 3 the text is emitted regardless.
    */
   private static void deleteLeadTitleContent(Composer composer, int changed) {
      ComposerImpl impl;
      // The short-circuit && means the ComposerImpl cast runs only when the low bits are 2. In
      // that case the composer must be a ComposerImpl, or ClassCastException is thrown.
      if ((changed & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
         impl.skipToGroupEnd();
      } else {
         TextKt.Text__4IGK_g(
            "Delete Lead", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
         );
      }
   }

   /**
    * Every argument besides the text matches deleteLeadTitleContent, so the two differ only in
    * wording.
    */
   private static void deleteLeadMessageContent(Composer composer, int changed) {
      ComposerImpl impl;
      if ((changed & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
         impl.skipToGroupEnd();
      } else {
         TextKt.Text__4IGK_g(
            "Are you sure you want to delete this lead?",
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            6,
            0,
            131070
         );
      }
   }

   /**
    * Passes FontWeight.i in the weight slot, with trailing int masks that differ from the plain
    * titles'.
    */
   private static void leadDetailsTitleContent(Composer composer, int changed) {
      ComposerImpl impl;
      if ((changed & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
         impl.skipToGroupEnd();
      } else {
         TextKt.Text__4IGK_g(
            "Lead Details", null, 0L, 0L, null, FontWeight.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038
         );
      }
   }

   /**
    * Draws CommonIcons.backIcon() with "Back" as its content description and a zero color value.
    */
   private static void backIconContent(Composer composer, int changed) {
      ComposerImpl impl;
      if ((changed & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
         impl.skipToGroupEnd();
      } else {
         IconKt.Icon_ww6aTOc(CommonIcons.backIcon(), "Back", null, 0L, composer, 48, 12);
      }
   }

   /**
    * The only icon here given a color, AppColors.errorColor. Its trailing masks also differ from
    * the 48 and 12 used by the other icons.
    */
   private static void deleteIconContent(Composer composer, int changed) {
      ComposerImpl impl;
      if ((changed & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
         impl.skipToGroupEnd();
      } else {
         IconKt.Icon_ww6aTOc(CommonIcons.deleteIcon(), "Delete", null, AppColors.errorColor, composer, 3120, 4);
      }
   }

   /**
    * Draws "Leads" at DimensionsKt.sp(20) with FontWeight.i, and is the only text here that sets a
    * font size.
    */
   private static void leadsTitleContent(Composer composer, int changed) {
      ComposerImpl impl;
      if ((changed & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
         impl.skipToGroupEnd();
      } else {
         TextKt.Text__4IGK_g(
            "Leads", null, 0L, DimensionsKt.sp(20), null, FontWeight.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131030
         );
      }
   }

   /**
    * Same output as backIconContent, reached through index 6.
    */
   private static void backIconAltContent(Composer composer, int changed) {
      ComposerImpl impl;
      if ((changed & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
         impl.skipToGroupEnd();
      } else {
         IconKt.Icon_ww6aTOc(CommonIcons.backIcon(), "Back", null, 0L, composer, 48, 12);
      }
   }

   /**
    * Draws the icon returned by DimensionsKt.filterIcon(), labeled "Filter".
    */
   private static void filterIconContent(Composer composer, int changed) {
      ComposerImpl impl;
      if ((changed & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
         impl.skipToGroupEnd();
      } else {
         IconKt.Icon_ww6aTOc(DimensionsKt.filterIcon(), "Filter", null, 0L, composer, 48, 12);
      }
   }

   /**
    * Uses CalloutIcons.addIcon() with the description "New Lead", so accessibility services
    * announce the action rather than the glyph.
    */
   private static void newLeadIconContent(Composer composer, int changed) {
      ComposerImpl impl;
      if ((changed & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
         impl.skipToGroupEnd();
      } else {
         IconKt.Icon_ww6aTOc(CalloutIcons.addIcon(), "New Lead", null, 0L, composer, 48, 12);
      }
   }

   /**
    * Draws the "Search leads..." text with the same plain defaults as the unstyled titles.
    */
   private static void searchLeadsHintContent(Composer composer, int changed) {
      ComposerImpl impl;
      if ((changed & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
         impl.skipToGroupEnd();
      } else {
         TextKt.Text__4IGK_g(
            "Search leads...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
         );
      }
   }

   /**
    * Passes null as the description, so this search icon carries no accessibility label of its
    * own.
    */
   private static void searchIconContent(Composer composer, int changed) {
      ComposerImpl impl;
      if ((changed & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
         impl.skipToGroupEnd();
      } else {
         IconKt.Icon_ww6aTOc(AppIcons.personSearchIcon(), null, null, 0L, composer, 48, 12);
      }
   }

   /**
    * Plain "New Lead" title for the form screen.
    */
   private static void newLeadTitleContent(Composer composer, int changed) {
      ComposerImpl impl;
      if ((changed & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
         impl.skipToGroupEnd();
      } else {
         TextKt.Text__4IGK_g(
            "New Lead", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
         );
      }
   }

   /**
    * Plain "Notes" heading text.
    */
   private static void notesTitleContent(Composer composer, int changed) {
      ComposerImpl impl;
      if ((changed & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
         impl.skipToGroupEnd();
      } else {
         TextKt.Text__4IGK_g(
            "Notes", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
         );
      }
   }

   /**
    * Third copy of the back icon, selected by index 12.
    */
   private static void newLeadBackIconContent(Composer composer, int changed) {
      ComposerImpl impl;
      if ((changed & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
         impl.skipToGroupEnd();
      } else {
         IconKt.Icon_ww6aTOc(CommonIcons.backIcon(), "Back", null, 0L, composer, 48, 12);
      }
   }

   /**
    * Draws CommonIcons.fallbackIcon() without a description. It is reached by index 14 and by any
    * index no other case matches.
    */
   private static void fallbackIconContent(Composer composer, int changed) {
      ComposerImpl impl;
      if ((changed & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
         impl.skipToGroupEnd();
      } else {
         IconKt.Icon_ww6aTOc(CommonIcons.fallbackIcon(), null, null, 0L, composer, 48, 12);
      }
   }

   /**
    * No range check: any int is accepted, and values outside 0 to 13 behave like 14.
    */
   public LeadScreenParts(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // o must be a Composer and o1 a Number such as an Integer. intValue() truncates a Long or
      // Double, and a null o1 throws NullPointerException.
      switch (this.caseIndex) {
         case 0:
            deleteLeadTitleContent((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
         case 1:
            deleteLeadMessageContent((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
         case 2:
            leadDetailsTitleContent((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
         case 3:
            backIconContent((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
         case 4:
            deleteIconContent((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
         case 5:
            leadsTitleContent((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
         case 6:
            backIconAltContent((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
         case 7:
            filterIconContent((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
         case 8:
            newLeadIconContent((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
         case 9:
            searchLeadsHintContent((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
         case 10:
            searchIconContent((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
         case 11:
            newLeadTitleContent((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
         case 12:
            newLeadBackIconContent((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
         case 13:
            notesTitleContent((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
         default:
            fallbackIconContent((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
      }
   }
}
