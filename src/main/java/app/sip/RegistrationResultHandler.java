package app.sip;

import android.util.Log;

import com.lanberio.app.ui.phone.PhoneViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

/** Writes the SIP registration result into the phone UI state. */
public final class RegistrationResultHandler implements Function1 {
  public final PhoneViewModel viewModel;
  public final String server;
  public final int port;
  public final String domain;
  public final String username;

  public RegistrationResultHandler(PhoneViewModel phoneViewModel, String server, int port, String domain, String username) {
    this.viewModel = phoneViewModel;
    this.server = server;
    this.port = port;
    this.domain = domain;
    this.username = username;
  }

  @Override
  public final Object invoke(Object obj) {
    // The argument must be a Boolean; anything else throws ClassCastException.
    boolean booleanValue = ((Boolean) obj).booleanValue();
    Log.i("PhoneVM", "SIP registration result: " + booleanValue);
    MutableStateFlow mutableStateFlow = this.viewModel._uiState;
    // Retries the compare-and-set until no concurrent update intervenes, so no other field change
    // is lost.
    while (true) {
      Object value = mutableStateFlow.getValue();
      // On success the error message is cleared to null; on failure it names server, port, domain
      // and user. The final mask selects which fields are copied from the current state.
      if (mutableStateFlow.compareAndSet(value, PhoneUiState.copy(
          (PhoneUiState) value, false,
          booleanValue ? null : "SIP registration failed. Check server=" + this.server + ":" + this.port + ", domain=" + this.domain + ", user=" + this.username,
          null, booleanValue, false, 0, null, null, null, false, false, null, false, null, 0, 65509))) {
        return Unit.INSTANCE;
      }
    }
  }
}
