package app.di

import android.os.Build
import androidx.core.content.ContextCompat
import com.lanberio.app.MainActivity

/**
 * Registers the push-notification token and requests runtime permissions that are
 * not yet granted.
 *
 * @property activity The activity whose [MainActivity.permissionsLauncher]
 *   is used to show the OS permission dialog.
 */
class PermissionRequester(val activity: MainActivity) {
    suspend fun run() {
        // The push token is registered before any permission dialog appears.
        this.activity.pushNotificationManager.registerToken()
        val permissions = mutableListOf(
            "android.permission.RECORD_AUDIO",
            "android.permission.CAMERA",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
        )
        // POST_NOTIFICATIONS is a runtime permission only from API 33.
        if (Build.VERSION.SDK_INT >= 33) {
            permissions.add("android.permission.POST_NOTIFICATIONS")
        }
        // Zero means granted; only missing permissions are requested, and no dialog opens when all
        // are held.
        val notGranted = permissions.filter { ContextCompat.checkSelfPermission(this.activity, it) != 0 }
        if (notGranted.isEmpty() == false) {
            this.activity.permissionsLauncher.launch(notGranted.toTypedArray())
        }
    }
}
