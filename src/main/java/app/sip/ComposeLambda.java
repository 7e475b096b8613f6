/*
 * Stores the arguments of one of two composable calls and replays them when invoked with a
 * Composer and an Integer. The kind field, fixed by whichever constructor ran, picks the call and
 * tells invoke how to cast payload and onAction back.
 */
package app.sip;

import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.ClearIcons;

/** Restart lambda for either {@link ClearIcons#renderIcon} or {@link ClearIcons#renderLabel}. */
public final class ComposeLambda implements Function2 {
  public final int kind;
  public final String text;
  public final Object payload;
  public final boolean enabled;
  public final Function onAction;
  public final int flags;

  /**
   * Kind 1: payload holds the label string and onAction a Function1.
   */
  public ComposeLambda(String text, String label, boolean enabled, Function1 onKeyPress, int flags) {
    this.kind = 1;
    this.text = text;
    this.payload = label;
    this.enabled = enabled;
    this.onAction = onKeyPress;
    this.flags = flags;
  }

  /**
   * Kind 0: payload holds the icon and onAction a Function0.
   */
  public ComposeLambda(k0.f_2 icon, String text, boolean enabled, Function0 clickAction, int flags) {
    this.kind = 0;
    this.payload = icon;
    this.text = text;
    this.enabled = enabled;
    this.onAction = clickAction;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int kind = this.kind;
    switch (kind) {
      case 0:
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed and discarded, so it must be a non-null Integer; flags |
        // 1 sets the lowest bit before L.d_2.Y, so flags 6 becomes 7.
        ClearIcons.renderIcon(
            (k0.f_2) this.payload, this.text, this.enabled, (Function0) this.onAction, composer,
            L.d_2.Y(this.flags | 1));
        return Unit.INSTANCE;
      default:
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).intValue();
        ClearIcons.renderLabel(this.text, (String) this.payload, this.enabled, (Function1) this.onAction, composer2,
            L.d_2.Y(this.flags | 1));
        return Unit.INSTANCE;
    }
  }
}
