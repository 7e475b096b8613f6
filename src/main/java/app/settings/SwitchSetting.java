/*
 * A y_2 setting backed by a boolean: W reports On or Off through t_2.B, and clicks run a
 * ToggleClickAction built from the starting value and callback.
 */
package app.settings;

import D0.h_2;
import D0.t_2;
import D0.v_2;
import D0.w_2;
import D0.x_2;

import h3.o_2;

import kotlin.jvm.functions.Function1;

import p.f0_2;
import p.y_2;

import app.interactions.l_2;

public final class SwitchSetting extends y_2 {
   public boolean enabled;
   public Function1 callback;
   public final SwitchHandler handler;

   public SwitchSetting(boolean enabled, l_2 rootView, f0_2 context, boolean nestable, h_2 descriptor, Function1 callback) {
      // The click action captures the constructor's enabled value and callback, so later writes to
      // the enabled or callback fields do not change it.
      super(rootView, context, nestable, null, descriptor, new ToggleClickAction(enabled, 0, callback));
      this.enabled = enabled;
      this.callback = callback;
      this.handler = new SwitchHandler(this, 0);
   }

   @Override
   public final void W(x_2 receiver) {
      E0.a_2 state;
      if(this.enabled) {
         state = E0.a_2.On;
      } else {
         state = E0.a_2.Off;
      }

      o_2[] properties = v_2.a;
      w_2 key = t_2.B;
      o_2 property = v_2.a[22];
      key.a(receiver, state);
   }
}
