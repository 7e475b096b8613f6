/*
 * Lets one class serve as the change callback for every settings field, using the kind number to
 * pick which view model update method gets the value.
 */
package app.settings.ui

import com.lanberio.app.ui.settings.VoipSettingsViewModel

// Forwards an edited settings field to the view model.

class VoipSettingsUpdater(
    private val kind: Int,
    private val viewModel: VoipSettingsViewModel,
) : (Any?) -> Unit {
    /**
     * Kinds 1 to 6 expect a String, while 0, 7, 8 and any other number expect a Boolean. A value
     * of the wrong type makes the cast throw ClassCastException, and unknown kinds go to
     * updateAutoLogCalls.
     */
    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> viewModel.updateEnabled(value as Boolean)
            1 -> viewModel.updateSipServer(value as String)
            2 -> viewModel.updateSipPort(value as String)
            3 -> viewModel.updateSipDomain(value as String)
            4 -> viewModel.updateSipUsername(value as String)
            5 -> viewModel.updateSipPassword(value as String)
            6 -> viewModel.updateCallerId(value as String)
            7 -> viewModel.updateIncomingCalls(value as Boolean)
            8 -> viewModel.updateCallRecording(value as Boolean)
            else -> viewModel.updateAutoLogCalls(value as Boolean)
        }
    }
}
