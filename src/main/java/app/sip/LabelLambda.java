/*
 * Keeps a title, subtitle, click handler and flags, and when invoked with a Composer and an
 * Integer replays one of two composable calls selected by the kind the caller passed in.
 */
package app.sip;

import androidx.compose.runtime.Composer;

import common.CalloutIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.ClearIcons;

/** Restart lambda for either {@link ClearIcons#renderAction} or {@link CalloutIcons#renderRow}. */
public final class LabelLambda implements Function2 {
  public final int kind;
  public final String title;
  public final String subtitle;
  public final Function0 onClick;
  public final int flags;

  public LabelLambda(String title, String subtitle, Function0 onClick, int flags, int kind) {
    this.kind = kind;
    this.title = title;
    this.subtitle = subtitle;
    this.onClick = onClick;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int kind = this.kind;
    // The Composer cast and the Integer unboxing run before the switch, so both arguments are
    // type-checked for either kind; the Integer value itself is unused.
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    // Kind 0 calls renderAction; any other value calls renderRow, each with flags | 1 passed
    // through L.d_2.Y.
    switch (kind) {
      case 0:
        ClearIcons.renderAction(this.title, this.subtitle, this.onClick, composer, L.d_2.Y(this.flags | 1));
        return Unit.INSTANCE;
      default:
        CalloutIcons.renderRow(this.title, this.subtitle, this.onClick, composer, L.d_2.Y(this.flags | 1));
        return Unit.INSTANCE;
    }
  }

}
