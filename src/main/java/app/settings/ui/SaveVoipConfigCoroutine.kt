/*
 * Adds a save action that sends the map from buildConfigMap to api.updateVoipConfig. It reports
 * the outcome through _uiState as either successMessage or error, and clears isSaving on each
 * path.
 */
package app.settings.ui

import android.util.Log
import com.lanberio.app.ui.settings.VoipSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun VoipSettingsViewModel.saveVoipConfig() {
    CoroutineScope(Dispatchers.Main).launch {
        // Both messages are cleared first so the screen shows only the result of this save.
        _uiState.update { it.copy(isSaving = true, error = null, successMessage = null) }
        try {
            val data = buildConfigMap()
            val response = api.updateVoipConfig(data)
            if (response.isSuccessful) {
                _uiState.update { it.copy(isSaving = false, successMessage = "VoIP settings saved successfully") }
            } else {
                // Falls back to the numeric status code when there is no error body, for example
                // "Save failed: 500".
                val errorBody = response.errorBody()?.string() ?: response.code()
                _uiState.update { it.copy(isSaving = false, error = "Save failed: $errorBody") }
            }
        } catch (e: Exception) {
            Log.e("VoipSettingsVM", "Error saving VoIP config", e)
            _uiState.update { it.copy(isSaving = false, error = "Save failed: ${e.message}") }
        }
    }
}
