/*
 * Starts three separate coroutines from init: account info, settings data and an update check.
 * Each one is a job object given this view model and run with execute. They run concurrently with
 * no order among them. checkForUpdate and logout can also be called later, and each call launches
 * a fresh job.
 */
package com.lanberio.app.ui.settings

import app.settings.ui.SettingsUiState
import app.settings.ui.CheckForUpdateJob
import app.settings.ui.LoadAccountInfoJob
import app.settings.ui.LoadSettingsDataJob
import app.settings.ui.LogoutJob
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanberio.app.data.repository.AppUpdateRepository
import com.lanberio.app.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val appUpdateRepository: AppUpdateRepository
) : ViewModel() {

    val _uiState = MutableStateFlow(
        SettingsUiState(null, null, null, null, "1.10.0", null, null, null, false, false)
    )
    val uiState: StateFlow<SettingsUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            LoadAccountInfoJob(this@SettingsViewModel).execute()
        }
        viewModelScope.launch {
            LoadSettingsDataJob(this@SettingsViewModel).execute()
        }
        checkForUpdate()
    }

    /**
     * Public so the screen can check for updates again, and repeated calls launch jobs that can
     * overlap.
     */
    fun checkForUpdate() {
        viewModelScope.launch {
            CheckForUpdateJob(this@SettingsViewModel).execute()
        }
    }

    fun logout() {
        viewModelScope.launch {
            LogoutJob(this@SettingsViewModel).execute()
        }
    }
}
