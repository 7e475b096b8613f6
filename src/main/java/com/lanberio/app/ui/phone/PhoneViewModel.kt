package com.lanberio.app.ui.phone

import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.ToneGenerator
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sip.CallState
import app.sip.PhoneUiState
import app.sip.SipPhone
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// ─── Phone ViewModel ──────────────────────────────────────────────────────────
@HiltViewModel
class PhoneViewModel @Inject constructor(
    private val application: Application,
    private val voipRepository: VoipRepository,
    private val customerRepository: CustomerRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(PhoneUiState())
        val uiState: StateFlow<PhoneUiState> = _uiState.asStateFlow()
    private var sipPhone: SipPhone? = null
    private var lastCallId: String? = null
    private var toneGenerator: ToneGenerator? = null

    /**
     * Config loading and call-state polling start together; registration follows once the config
     * arrives.
     */
    init {
        loadVoipConfig()
        // Mirror the shared call state from SipPhone into the UI state
        viewModelScope.launch {
            // SipPhone's shared call state is polled every 500 ms for the ViewModel's lifetime
            // rather than collected.
            while (true) {
                val serviceState = SipPhone.callState.value
                val remoteNum = SipPhone.remoteNumber.value

                val prevState = _uiState.value.callState
                // When both sides are IDLE nothing is written, so an idle screen is not updated
                // every tick.
                if (serviceState != CallState.IDLE || prevState != CallState.IDLE) {
                    _uiState.update { state ->
                        if (serviceState == CallState.IDLE) {
                            // Returning to IDLE also resets the number, duration, mute and speaker
                            // so the next call starts clean.
                            state.copy(
                                callState = CallState.IDLE, remoteNumber = "", callDuration = 0,
                                isMuted = false, isSpeaker = false
                            )
                        } else {
                            state.copy(callState = serviceState, remoteNumber = remoteNum)
                        }
                    }

                    // The ringback tone follows call state: on while dialing or ringing out, off
                    // otherwise.
                    when (serviceState) {
                        CallState.CONNECTED -> {
                            stopRingback()
                            // Only log on first transition to CONNECTED, not every tick
                            if (prevState != CallState.CONNECTED) {
                                logCallToServer()
                            }
                        }
                        CallState.DIALING,
                        CallState.RINGING_OUTGOING -> startRingback()
                        else -> stopRingback()
                    }
                }
                delay(500)
            }
        }
    }

    fun retryRegistration() {
        val config = _uiState.value.voipConfig
        // All SIP credentials must be present to re-register directly; otherwise the config is
        // fetched again first.
        if (config != null && config.enabled && config.sipUsername != null && config.sipPassword != null && config.sipServer != null) {
            register(config)
        } else {
            loadVoipConfig()
        }
    }

    override fun onCleared() {
        super.onCleared()
        stopRingback()
        sipPhone?.shutdown()
    }

    private fun loadVoipConfig() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            voipRepository.getMyConfig()
                .onSuccess { config ->
                    _uiState.update { it.copy(isLoading = false, voipConfig = config) }
                    // Registration is attempted only for enabled configs with a SIP username.
                    if (config.enabled && config.sipUsername != null) {
                        register(config)
                    }
                }
                .onFailure { err ->
                    _uiState.update { it.copy(isLoading = false, error = err.message) }
                }
        }
    }

    fun register(config: VoipConfig) {
        viewModelScope.launch {
            // Each call creates a new SipPhone and replaces the reference; the earlier instance is
            // not shut down here.
            val phone = SipPhone(application, config)
            sipPhone = phone
            val registered = phone.register()
            _uiState.update {
                if (registered) it.copy(
                    voipConfig = config
                ) else it.copy(
                    error = "SIP registration failed"
                )
            }
        }
    }

    // ── Dialer ────────────────────────────────────────────────────────────────

    fun setTab(tab: Int) {
        _uiState.update { it.copy(selectedTab = tab) }
        // Contacts load on first visit to tab 1 only while the list is empty.
        if (tab == 1 && _uiState.value.contacts.isEmpty()) {
            loadContacts()
        }
    }

    fun appendDigit(digit: String) {
        _uiState.update { it.copy(dialNumber = it.dialNumber + digit) }
    }

    fun backspace() {
        _uiState.update { it.copy(dialNumber = it.dialNumber.dropLast(1)) }
    }

    fun updateDialNumber(number: String) {
        _uiState.update { it.copy(dialNumber = number) }
    }

    fun makeCall() {
        val dest = _uiState.value.dialNumber
        // A blank number does nothing and sets no error.
        if (dest.isBlank()) return

        // Check microphone permission for VoIP calls
        if (!hasRecordPermission()) {
            _uiState.update { it.copy(error = "Microphone permission required for calls") }
            return
        }

        // Route audio to the earpiece before the call service starts
        val am = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Communication mode with the speaker off sends call audio to the earpiece before the
        // service starts.
        am.mode = AudioManager.MODE_IN_COMMUNICATION
        am.isSpeakerphoneOn = false

        // Start the foreground call service
        try {
            val intent = Intent(application, SipCallService::class.java)
            intent.action = "com.lanberio.app.action.START_CALL"
            application.startForegroundService(intent)
        } catch (e: Exception) {
            Log.w("PhoneVM", "Failed to start call service: ${e.message}")
        }

        // The state is set to DIALING before the SIP call, so the UI reacts at once; the poller
        // then takes over.
        _uiState.update { it.copy(callState = CallState.DIALING, remoteNumber = dest) }

        viewModelScope.launch {
            val servicePhone = sipPhone

            // Without a registered SipPhone the call is dropped back to IDLE without setting an
            // error.
            if (servicePhone == null) {
                Log.e("PhoneVM", "No SipPhone available")
                _uiState.update { it.copy(callState = CallState.IDLE) }
                return@launch
            }

            try {
                servicePhone.call(dest)
            } catch (e: Exception) {
                Log.e("PhoneVM", "call() failed: ${e.message}")
                _uiState.update { it.copy(error = e.message, callState = CallState.IDLE) }
            }
        }
    }

    fun hasRecordPermission(): Boolean {
        return androidx.core.content.ContextCompat.checkSelfPermission(
            application, android.Manifest.permission.RECORD_AUDIO
        ) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    fun hangup() {
        viewModelScope.launch {
            // Hangup runs asynchronously, while audio reset and service stop happen immediately
            // after.
            sipPhone?.hangup()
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
        // The toggled value is read back from state so SipPhone and the UI agree.
        sipPhone?.isMuted = _uiState.value.isMuted
    }

    fun toggleSpeaker() {
        _uiState.update { it.copy(isSpeaker = !it.isSpeaker) }
        val am = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        am.isSpeakerphoneOn = _uiState.value.isSpeaker
        sipPhone?.setSpeaker(_uiState.value.isSpeaker)
    }

    // ── Contacts ──────────────────────────────────────────────────────────────

    fun loadContacts(search: String? = null) {
        viewModelScope.launch {
            // An absent or blank search means the full customer list.
            customerRepository.getCustomers(search = search ?: null)
                .onSuccess { response -> _uiState.update { it.copy(contacts = response.items) } }
        }
    }

    fun updateContactsSearch(query: String) {
        _uiState.update { it.copy(contactsQuery = query) }
        loadContacts(query.ifBlank { null })
    }

    fun dialContact(number: String) {
        _uiState.update { it.copy(dialNumber = number, selectedTab = 0) }
    }

    fun logCallToServer() {
        val state = _uiState.value
        val dest = state.remoteNumber
        // Nothing is logged for a blank number, and lastCallId then stays as it was.
        if (dest.isBlank()) return
        viewModelScope.launch {
            voipRepository.logCall(
                direction = "outbound",
                toNumber = dest,
                fromNumber = (state.voipConfig?.fromNumber ?: ""),
                duration = state.callDuration,
            ).onSuccess { log -> lastCallId = log.id }
        }
    }

    fun handleRecordingReady(wavData: ByteArray, startTime: Long, answerTime: Long) {
        viewModelScope.launch {
            // Without a logged call id the recording is uploaded with an empty id; the id is
            // cleared afterwards either way.
            customerRepository.uploadRecording(wavData, (lastCallId ?: ""))
            lastCallId = null
        }
    }

    fun startRingback() {
        // Don't start a second tone while one is already playing
        if (toneGenerator != null) return
        try {
            // The tone plays on the voice-call stream at volume 60 out of 100.
            val generator = ToneGenerator(AudioManager.STREAM_VOICE_CALL, 60)
            toneGenerator = generator
            // Tone 23: ringing tone
            generator.startTone(23)
        } catch (e: Exception) {
            Log.w("PhoneVM", "Failed to start ringback tone: ${e.message}")
        }
    }

    fun stopRingback() {
        // Safe to call repeatedly; with no generator this does nothing, and clearing the field
        // lets startRingback create a new one.
        toneGenerator?.stopTone()
        toneGenerator?.release()
        toneGenerator = null
    }

}
