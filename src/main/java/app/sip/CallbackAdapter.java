/*
 * Adapts one untyped three-argument function to two view model calls chosen by kind when invoked;
 * the arguments are cast to what each target expects, and Unit is returned either way.
 */
package app.sip;

import androidx.lifecycle.ViewModel;

import com.lanberio.app.ui.callouts.CalloutsViewModel;
import com.lanberio.app.ui.phone.PhoneViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Three-argument callback that forwards either a finished recording to the
 * {@link PhoneViewModel} or a picked date to the {@link CalloutsViewModel}.
 */
public final class CallbackAdapter implements Function3<Object, Object, Object, Object> {
  public final int kind;
  public final ViewModel target;


  public CallbackAdapter(ViewModel target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    int kind = this.kind;
    // Kind 0 needs a PhoneViewModel target and (byte[], Long, Long); any other kind needs a
    // CalloutsViewModel and three Integers, and a mismatch throws ClassCastException.
    switch (kind) {
      case 0:
        ((PhoneViewModel) this.target).handleRecordingReady((byte[]) obj, ((Long) obj2).longValue(), ((Long) obj3).longValue());
        return Unit.INSTANCE;
      default:
        ((CalloutsViewModel) this.target).selectDate(((Integer) obj).intValue(), ((Integer) obj2).intValue(), ((Integer) obj3).intValue());
        return Unit.INSTANCE;
    }
  }

}
