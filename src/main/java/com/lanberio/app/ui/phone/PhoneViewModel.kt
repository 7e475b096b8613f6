/*
 * Drives the VoIP phone screen: SIP configuration and registration, dialing and in-call controls,
 * contacts, call logging and recording upload. Much of the work is handed to helper objects from
 * app.sip. Each is constructed inside viewModelScope with this view model and works through its
 * public _uiState, sipPhone and repositories. The single PhoneUiState flow is the shared state; a
 * collector started in init turns callState changes into a ringback tone. Before dialing, makeCall
 * sets the audio mode and starts SipCallService; hangup resets both, and onCleared stops the tone
 * and shuts sipPhone down.
 */
package com.lanberio.app.ui.phone

import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.ToneGenerator
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sip.CallDialer
import app.sip.CallLogger
import app.sip.CallState
import app.sip.CustomerLoader
import app.sip.PhoneShutdown
import app.sip.PhoneUiState
import app.sip.RecordingUploader
import app.sip.SipPhone
import app.sip.SipRegistrar
import app.sip.VoipConfigLoader
import com.lanberio.app.data.model.VoipConfig
import com.lanberio.app.data.repository.CustomerRepository
import com.lanberio.app.data.repository.VoipRepository
import com.lanberio.app.service.SipCallService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// ─── Phone ViewModel ──────────────────────────────────────────────────────────
@HiltViewModel
class PhoneViewModel @Inject constructor(
    private val application: Application,
    val voipRepository: VoipRepository,
    val customerRepository: CustomerRepository
) : ViewModel() {

    @JvmField
    val _uiState = MutableStateFlow(PhoneUiState())
        val uiState: StateFlow<PhoneUiState> = _uiState.asStateFlow()
    /**
     * Null until assigned elsewhere; makeCall aborts the call when it is still null.
     */
    var sipPhone: SipPhone? = null
    var lastCallId: String? = null
    /**
     * Non-null only while a ringback tone is active, which also serves as the "already playing"
     * check.
     */
    private var toneGenerator: ToneGenerator? = null

    /**
     * Config loading and the ringback watcher start together; registration follows once the config
     * arrives.
     */
    init {
        loadVoipConfig()
        viewModelScope.launch {
            // distinctUntilChanged keeps a repeated state from restarting or stopping the tone;
            // DIALING and RINGING play it, and every other state stops it.
            _uiState.map { it.callState }.distinctUntilChanged().collect { state ->
                if (state == CallState.DIALING || state == CallState.RINGING) startRingback() else stopRingback()
            }
        }
    }

    fun retryRegistration() {
        val config = _uiState.value.voipConfig
        // Registers directly only with an enabled config that has username, password and server;
        // otherwise the config is fetched again.
        if (config != null && config.enabled && config.sipUsername != null && config.sipPassword != null && config.sipServer != null) {
            register(config)
        } else {
            loadVoipConfig()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The tone is stopped first so no generator is left unreleased after the view model goes
        // away.
        stopRingback()
        sipPhone?.shutdown()
    }

    private fun loadVoipConfig() {
        viewModelScope.launch {
            VoipConfigLoader(this@PhoneViewModel)
        }
    }

    fun register(config: VoipConfig) {
        viewModelScope.launch {
            SipRegistrar(this@PhoneViewModel, config)
        }
    }

    // ── Dialer ────────────────────────────────────────────────────────────────

    fun setTab(tab: Int) {
        _uiState.update { it.copy(selectedTab = tab) }
        // Contacts load lazily, only the first time tab 1 opens with an empty list.
        if (tab == 1 && _uiState.value.customers.isEmpty()) {
            loadContacts()
        }
    }

    fun appendDigit(digit: String) {
        _uiState.update { it.copy(dialNumber = it.dialNumber + digit) }
    }

    fun backspace() {
        // dropLast on an empty number leaves it empty, so extra presses are harmless.
        _uiState.update { it.copy(dialNumber = it.dialNumber.dropLast(1)) }
    }

    fun updateDialNumber(number: String) {
        _uiState.update { it.copy(dialNumber = number) }
    }

    fun makeCall() {
        val dest = _uiState.value.dialNumber
        if (dest.isBlank()) return

        // Check microphone permission for VoIP calls
        if (!hasRecordPermission()) {
            _uiState.update { it.copy(error = "Microphone permission required for calls") }
            return
        }

        // Route audio to the earpiece before the call service starts
        val am = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        am.mode = AudioManager.MODE_IN_COMMUNICATION
        am.isSpeakerphoneOn = false

        // Start the foreground call service
        try {
            val intent = Intent(application, SipCallService::class.java)
            intent.action = "com.lanberio.app.action.START_CALL"
            // If starting the service throws, the failure is only logged and the call still
            // proceeds.
            application.startForegroundService(intent)
        } catch (e: Exception) {
            Log.w("PhoneVM", "Failed to start call service: ${e.message}")
        }

        // The state is set to DIALING before the SIP call, so the UI reacts at once; the engine
        // callbacks then take over.
        _uiState.update { it.copy(callState = CallState.DIALING, remoteNumber = dest) }

        viewModelScope.launch {
            // DIALING was already set, so this path undoes it: state back to IDLE, which also
            // stops ringback via the collector, audio mode reset and the service told to stop.
            if (sipPhone == null) {
                Log.e("PhoneVM", "No SipPhone available")
                _uiState.update { it.copy(callState = CallState.IDLE) }
                am.mode = AudioManager.MODE_NORMAL
                try {
                    val stopIntent = Intent(application, SipCallService::class.java)
                    stopIntent.action = "com.lanberio.app.action.STOP_CALL"
                    application.startService(stopIntent)
                } catch (_: Exception) {}
                return@launch
            }

            CallDialer(this@PhoneViewModel, dest)
        }
    }

    fun hasRecordPermission(): Boolean {
        return androidx.core.content.ContextCompat.checkSelfPermission(
            application, android.Manifest.permission.RECORD_AUDIO
        ) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    fun hangup() {
        // PhoneShutdown runs asynchronously; the audio reset and service stop below run at once
        // without waiting for it.
        viewModelScope.launch {
            PhoneShutdown(this@PhoneViewModel)
        }
        // Reset audio mode
        try {
            val am = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            am.mode = AudioManager.MODE_NORMAL
        } catch (_: Exception) {}

        // Stop the foreground service
        try {
            val intent = Intent(application, SipCallService::class.java)
            intent.action = "com.lanberio.app.action.STOP_CALL"
            application.startService(intent)
        } catch (_: Exception) {}
    }

    fun toggleMute() {
        _uiState.update { it.copy(isMuted = !it.isMuted) }
        // Read after the update so the engine receives the new value, not the old one.
        sipPhone?.muted = _uiState.value.isMuted
    }

    fun toggleSpeaker() {
        _uiState.update { it.copy(isSpeaker = !it.isSpeaker) }
        val am = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        am.isSpeakerphoneOn = _uiState.value.isSpeaker
    }

    // ── Contacts ──────────────────────────────────────────────────────────────

    fun loadContacts(search: String? = null) {
        viewModelScope.launch {
            // A null search becomes an empty string for the loader.
            CustomerLoader(this@PhoneViewModel, search ?: "")
        }
    }

    fun updateContactsSearch(query: String) {
        _uiState.update { it.copy(contactsQuery = query) }
        // A blank query passes null, which becomes "", so the list reloads unfiltered.
        loadContacts(query.ifBlank { null })
    }

    fun dialContact(number: String) {
        // Fills the dialer and switches to tab 0; the call itself still needs makeCall.
        _uiState.update { it.copy(dialNumber = number, selectedTab = 0) }
    }

    fun logCallToServer() {
        // Snapshot passed to CallLogger; nothing is logged when remoteNumber is blank.
        val state = _uiState.value
        val dest = state.remoteNumber
        if (dest.isBlank()) return
        viewModelScope.launch {
            CallLogger(dest, state, this@PhoneViewModel)
        }
    }

    fun handleRecordingReady(wavData: ByteArray, startTime: Long, answerTime: Long) {
        viewModelScope.launch {
            RecordingUploader(this@PhoneViewModel, wavData)
        }
    }

    fun startRingback() {
        // Don't start a second tone while one is already playing
        if (toneGenerator != null) return
        try {
            // Volume 60 on ToneGenerator's 0–100 scale; a constructor failure is caught below and
            // leaves toneGenerator null.
            val generator = ToneGenerator(AudioManager.STREAM_VOICE_CALL, 60)
            toneGenerator = generator
            // Tone 23: ringing tone
            generator.startTone(23)
        } catch (e: Exception) {
            Log.w("PhoneVM", "Failed to start ringback tone: ${e.message}")
        }
    }

    fun stopRingback() {
        // Safe to call with no tone playing; resetting to null lets the next startRingback create
        // a fresh generator.
        toneGenerator?.stopTone()
        toneGenerator?.release()
        toneGenerator = null
    }

}
