/*
 * Replaces any existing SIP phone with a new one built from a VoIP config and launches its
 * registration, counting the attempt and raising the registering flag. Registration runs in the
 * phone's scope, so this returns before it ends; a setup exception clears the flag and stores the
 * error.
 */
package app.sip

import android.util.Log
import com.lanberio.app.data.model.VoipConfig
import com.lanberio.app.ui.phone.PhoneViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun SipRegistrar(viewModel: PhoneViewModel, config: VoipConfig) {
    try {
        viewModel._uiState.update {
            it.copy(
                error = null,
                isSipRegistering = true,
                registrationAttempts = it.registrationAttempts + 1
            )
        }

        // The old phone is shut down before the new one takes its place in sipPhone.
        viewModel.sipPhone?.shutdown()

        // Server, username and password must be non-null; a null throws and is reported by the
        // catch below.
        val server = config.sipServer!!.trim()
        val username = config.sipUsername!!.trim()
        val password = config.sipPassword!!
        var domainValue = config.sipDomain

        // A blank domain falls back to the server address
        if (domainValue != null && domainValue.isBlank()) {
            domainValue = null
        }
        // Example: a domain of "  " becomes null, then the server value, then is trimmed.
        domainValue = domainValue ?: server
        domainValue = domainValue.trim()
        // A missing port defaults to 5060, the standard SIP port.
        val port = config.sipPort ?: 5060

        Log.i(
            "PhoneVM",
            "Creating SIP phone: server=$server, port=$port, domain=$domainValue, user=$username"
        )

        viewModel.sipPhone = SipPhone(
            server = server,
            username = username,
            password = password,
            domain = domainValue,
            port = port,
            callbacks = PhoneCallbacks(viewModel, 5),
            registrationCallback = RegistrationResultHandler(
                viewModel,
                server,
                port,
                domainValue,
                username
            )
        )

        // Set before register is launched, so the listener is in place when registration starts;
        // calls are recorded only when the VoIP config enables it.
        if (config.callRecordingEnabled == true) viewModel.sipPhone?.listener = CallbackAdapter(viewModel, 0)

        viewModel.sipPhone?.let { phone -> phone.scope.launch { phone.register() } }
    } catch (e: Exception) {
        viewModel._uiState.update {
            it.copy(
                error = "SIP registration error: ${e.message}",
                isSipRegistering = false
            )
        }
    }
}
