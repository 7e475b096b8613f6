/*
 * A y_2 setting whose W hands the enabled field, false unless assigned, to v_2.m together with the
 * receiver; construction passes everything else to y_2.
 */
package app.settings;

import D0.h_2;
import D0.v_2;
import D0.x_2;

import kotlin.jvm.functions.Function0;

import p.f0_2;
import p.y_2;

import app.interactions.l_2;

public final class ToggleSetting extends y_2 {
   public boolean enabled;

   public ToggleSetting(l_2 rootView, f0_2 context, boolean nestable, String path, h_2 descriptor, Function0 onClick) {
      super(rootView, context, nestable, path, descriptor, onClick);
   }

   @Override
   public final void W(x_2 receiver) {
      v_2.m(receiver, this.enabled);
   }
}
