/*
 * Click handler whose index, fixed at construction, selects which PhoneViewModel action runs; it
 * always returns Unit.
 */
package app.sip;

import com.lanberio.app.ui.phone.PhoneViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Click handler that forwards one of the phone screen actions to the view model. */
public final class PhoneAction implements Function0<Unit> {
  public final int index;
  public final PhoneViewModel viewModel;

  public PhoneAction(PhoneViewModel phoneViewModel, int i) {
    this.index = i;
    this.viewModel = phoneViewModel;
  }

  @Override
  public final Unit invoke() {
    // Indices 0 and 5 both retry registration, 6 selects tab 0, and any value outside 0 to 6,
    // negatives included, selects tab 1.
    switch (this.index) {
      case 0:
        this.viewModel.retryRegistration();
        return Unit.INSTANCE;
      case 1:
        this.viewModel.backspace();
        Unit unit = Unit.INSTANCE;
        return unit;
      case 2:
        this.viewModel.hangup();
        return Unit.INSTANCE;
      case 3:
        this.viewModel.toggleMute();
        return Unit.INSTANCE;
      case 4:
        this.viewModel.toggleSpeaker();
        return Unit.INSTANCE;
      case 5:
        this.viewModel.retryRegistration();
        return Unit.INSTANCE;
      case 6:
        this.viewModel.setTab(0);
        return Unit.INSTANCE;
      default:
        this.viewModel.setTab(1);
        return Unit.INSTANCE;
    }
  }

}
