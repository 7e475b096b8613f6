/*
 * Adds a connection test that sends the same map as the save to api.testVoipConnection and writes
 * a readable verdict to testResult. error is cleared here but never set, so every failure ends up
 * in testResult.
 */
package app.settings.ui

import android.util.Log
import com.lanberio.app.ui.settings.VoipSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun VoipSettingsViewModel.testVoipConnection() {
    CoroutineScope(Dispatchers.Main).launch {
        _uiState.update { it.copy(isTesting = true, testResult = null, error = null) }
        try {
            val data = buildConfigMap()
            val response = api.testVoipConnection(data)
            if (response.isSuccessful) {
                val result = response.body()
                // A missing body, a missing key or a non-Boolean value counts as failure. A body
                // of {"success": true} yields "Connection successful!".
                val success = result?.get("success") as? Boolean ?: false
                val message = result?.get("message") as? String ?: "Test completed"
                _uiState.update {
                    it.copy(
                        isTesting = false,
                        testResult = if (success) "Connection successful!" else "Connection failed: $message"
                    )
                }
            } else {
                // A non-success status shows its code, for example "Test failed (401)".
                _uiState.update { it.copy(isTesting = false, testResult = "Test failed (${response.code()})") }
            }
        } catch (e: Exception) {
            Log.e("VoipSettingsVM", "Error testing VoIP", e)
            _uiState.update { it.copy(isTesting = false, testResult = "Test failed: ${e.message}") }
        }
    }
}
