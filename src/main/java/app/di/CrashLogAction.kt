/*
 * Acts on a crash log according to kind. Kinds 0 and 1 both delete the application's crash log
 * file and reset crashState to null. Any other kind copies the current crashState text to the
 * clipboard under the label "Crash Log".
 */
package app.di

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.runtime.MutableState
import com.lanberio.app.MainActivity
import com.lanberio.app.LanberioApp

/** Wraps `activity` and `crashState` for copy-to-clipboard or clear-log callbacks. */
class CrashLogAction(val activity: MainActivity, val crashState: MutableState<String?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (this.kind) {
            0 -> {
                val application = this.activity.application
                LanberioApp.Companion.getCrashLogFile(application).delete()
                // The state is reset only after delete() has been called on the file, and the
                // delete result is not checked.
                this.crashState.value = null
            }
            1 -> {
                val app = this.activity.application
                LanberioApp.Companion.getCrashLogFile(app).delete()
                this.crashState.value = null
            }
            else -> {
                // The service is cast to ClipboardManager, and the current state value is passed
                // to newPlainText as it stands.
                val systemService = this.activity.getSystemService("clipboard")
                (systemService as ClipboardManager).setPrimaryClip(ClipData.newPlainText("Crash Log", this.crashState.value))
            }
        }
    }
}
