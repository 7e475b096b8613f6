package app.di

import com.lanberio.app.MainActivity

/**
 * Unregisters the push-notification token. The registration is in [PermissionRequester].
 *
 * @property activity Source of the [MainActivity.pushNotificationManager].
 */
class PushNotificationRegister(val activity: MainActivity) {
    /**
     * Removes the push token; the matching registerToken call is in PermissionRequester.run.
     */
    suspend fun run() {
        this.activity.pushNotificationManager.unregisterToken()
    }
}
