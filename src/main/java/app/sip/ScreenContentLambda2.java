/*
 * Keeps the arguments of one ClearIcons.render call and replays it when invoked with a Composer
 * and an Integer, passing flags | 1 through L.d_2.Y.
 */
package app.sip;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.ClearIcons;

/** Restart lambda that re-invokes {@link ClearIcons#render}. */
public final class ScreenContentLambda2 implements Function2 {
  public final X.r_2 modifier;
  public final String title;
  public final boolean enabled;
  public final Function1 onChange;
  public final Function0 onDismiss;
  public final Function0 onConfirm;
  public final Function1 onAction;
  public final int flags;

  /**
   * Parameters are stored in order under different names: onCall in onChange, onBack in onDismiss,
   * onRegister in onConfirm, onDigit in onAction.
   */
  public ScreenContentLambda2(X.r_2 modifier, String title, boolean enabled, Function1 onCall,
      Function0 onBack, Function0 onRegister, Function1 onDigit, int flags) {
    this.modifier = modifier;
    this.title = title;
    this.enabled = enabled;
    this.onChange = onCall;
    this.onDismiss = onBack;
    this.onConfirm = onRegister;
    this.onAction = onDigit;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // The Integer is only null-checked by getClass; the callbacks reach render in constructor
    // order.
    ClearIcons.render(
        this.modifier, this.title, this.enabled,
        this.onChange, this.onDismiss, this.onConfirm, this.onAction,
        composer, L.d_2.Y(this.flags | 1));
    return Unit.INSTANCE;
  }
}
