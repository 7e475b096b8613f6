/*
 * Stores the arguments for a dashboard card and replays them when invoked with a composer. kind 0
 * calls DashboardComponents.DashboardCard; any other kind calls DashboardCardPreview with the same
 * stored modifier, label, size value and content.
 */
package app.ui.content;

import L.Composer;
import N2.Unit;
import h0.DashboardComponents;

public final class FormContentWrapper implements a3.e_2 {
   public final int kind;
   public final k0.f_2 modifier;
   public final String label;
   public final long sizeValue;
   public final a3.a_2 content;
   public final int flags;

   public FormContentWrapper(k0.f_2 modifier, String label, long sizeValue, a3.a_2 content, int flags, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.label = label;
      this.sizeValue = sizeValue;
      this.content = content;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      int changed;
      Composer composer;
      switch (this.kind) {
         // p1 must be an Integer, because the cast throws otherwise; the card receives the stored
         // flags, not p1.
         case 0:
            composer = (Composer) p0;
            ((Integer) p1).intValue();
            // Bit 0 is always set before the flags go through L.d_2.Y. For example, flags 4
            // becomes 5, and flags 5 stays 5.
            changed = L.d_2.Y(this.flags | 1);
            DashboardComponents.DashboardCard(this.modifier, this.label, this.sizeValue, this.content, composer, changed);
            return Unit.INSTANCE;
         // Any kind other than 0, not only 1, draws the preview variant.
         default:
            composer = (Composer) p0;
            ((Integer) p1).intValue();
            changed = L.d_2.Y(this.flags | 1);
            DashboardComponents.DashboardCardPreview(this.modifier, this.label, this.sizeValue, this.content, composer, changed);
            return Unit.INSTANCE;
      }
   }

}
