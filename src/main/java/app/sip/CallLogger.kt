/*
 * Reports an outbound call to the server and keeps the returned id on the view model, where the
 * recording upload reads it.
 */
package app.sip

import android.util.Log
import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.phone.PhoneViewModel

suspend fun CallLogger(toNumber: String, state: PhoneUiState, viewModel: PhoneViewModel) {
    try {
        // Status is FAILED only for an ERROR call state; any other state, IDLE included, is logged
        // as COMPLETED. Without a config, fromNumber is empty.
        val callData = mutableMapOf(
            "toNumber" to toNumber,
            "fromNumber" to (state.voipConfig?.sipUsername ?: ""),
            "direction" to "OUTBOUND",
            "status" to if (state.callState == CallState.ERROR) "FAILED" else "COMPLETED"
        )
        when (val result = viewModel.voipRepository.logCall(callData)) {
            is Result.Success -> {
                val data = result.data
                // A missing or non-string id sets lastCallId to null; a non-success result leaves
                // it unchanged.
                viewModel.lastCallId = data["id"] as? String
                Log.i("PhoneVM", "Call logged: id=${viewModel.lastCallId}")
            }
            else -> {}
        }
    } catch (e: Exception) {
        Log.w("PhoneVM", "Failed to log call: ${e.message}")
    }
}
