package app.sip;

import android.util.Log;

import com.lanberio.app.ui.phone.PhoneViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

/** Writes the SIP registration result into the phone UI state. */
public final class RegistrationResultHandler implements Function1<Object, Object> {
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
      // and user. Every other field is copied from the current state.
      PhoneUiState s = (PhoneUiState) value;
      if (mutableStateFlow.compareAndSet(value, s.copy(
          s.isLoading(),
          booleanValue ? null : "SIP registration failed. Check server=" + this.server + ":" + this.port + ", domain=" + this.domain + ", user=" + this.username,
          s.getVoipConfig(), booleanValue, false, s.getRegistrationAttempts(), s.getCallState(), s.getDialNumber(), s.getRemoteNumber(),
          s.isMuted(), s.isSpeaker(), s.getCustomers(), s.isLoadingCustomers(), s.getContactsQuery(), s.getSelectedTab(), s.getCallDuration()))) {
        return Unit.INSTANCE;
      }
    }
  }
}
