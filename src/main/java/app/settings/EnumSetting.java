/*
 * A y_2 setting whose W writes the state field, as assigned from outside, through t_2.B's a method
 * into the given receiver; all other behavior comes from the constructor arguments passed to y_2.
 */
package app.settings;

import D0.h_2;
import D0.t_2;
import D0.v_2;
import D0.w_2;
import D0.x_2;

import h3.o_2;

import kotlin.jvm.functions.Function0;

import p.f0_2;
import p.y_2;

import app.interactions.l_2;

public final class EnumSetting extends y_2 {
   public E0.a_2 state;

   @Override
   public final void W(x_2 receiver) {
      E0.a_2 state = this.state;
      o_2[] properties = v_2.a;
      w_2 key = t_2.B;
      o_2 property = v_2.a[22];
      key.a(receiver, state);
   }

   public EnumSetting(l_2 rootView, f0_2 context, boolean nestable, String path, h_2 descriptor, Function0 onClick) {
      super(rootView, context, nestable, path, descriptor, onClick);
   }
}
