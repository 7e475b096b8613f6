/*
 * Gets this device's Firebase Cloud Messaging token, registers it with the backend through the
 * API, and can later unregister it. State is kept in the private "fcm_prefs" preferences:
 * fetchToken caches the token there, registerToken sets its flags after a successful call, and
 * unregisterToken reads the cached token and then clears it. Failures are logged, never rethrown.
 */
package app.push

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.lanberio.app.data.api.LanberioApi
import kotlinx.coroutines.tasks.await

/**
 * S'occupe de :
 * - Récupérer le token FCM
 * - L'enregistrer sur le backend
 * - Le désenregistrer
 */
class PushNotificationManager(
    private val api: LanberioApi,
    private val context: Context
) {
    /**
     * Shared by all three methods, so the token cached by fetchToken is the one that
     * unregisterToken later sends.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("fcm_prefs", Context.MODE_PRIVATE)

    /**
     * Récupère le token FCM actuel et l'envoie au backend
     */
    suspend fun registerToken() {
        try {
            // Null only when Firebase fails and no token was cached earlier; the backend is then
            // not called.
            val token = fetchToken() ?: run {
                Log.w("PushNotificationMgr", "No FCM token available")
                return
            }

            val deviceInfo = "${Build.MANUFACTURER} ${Build.MODEL}"
            // Uses "1.0.0" when versionName is null or the package lookup throws.
            val appVersion = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "1.0.0"
            } catch (_: Exception) {
                "1.0.0"
            }

            val ub = mapOf(
                "fcmToken" to token,
                "deviceType" to "ANDROID",
                "deviceName" to deviceInfo,
                "userAgent" to "LANBERIO-Android/$appVersion"
            )

            val response = api.registerDevice(ub)
            // On a non-success code the flags are left as they were, and nothing is retried here.
            if (response.isSuccessful) {
                prefs.edit()
                    .putBoolean("token_registered", true)
                    .putBoolean("token_needs_sync", false)
                    .apply()
                Log.d("PushNotificationMgr", "FCM token registered with server")
            } else {
                Log.w("PushNotificationMgr", "Failed to register token: ${response.code()}")
            }
        } catch (e: Exception) {
            Log.e("PushNotificationMgr", "Error registering FCM token", e)
        }
    }

    /**
     * Désenregistre le token sauvegardé auprès du backend et l'efface localement
     */
    suspend fun unregisterToken() {
        try {
            val savedToken = prefs.getString("fcm_token", null)
            // With no cached token the backend call is skipped, but the local keys are still
            // cleared. The response status is not checked, but an exception skips the clearing.
            if (savedToken != null) {
                val ub = mapOf("fcmToken" to savedToken)
                api.unregisterDevice(ub)
            }
            prefs.edit()
                .remove("fcm_token")
                .remove("token_registered")
                .putBoolean("token_needs_sync", false)
                .apply()
            Log.d("PushNotificationMgr", "FCM token unregistered")
        } catch (e: Exception) {
            Log.e("PushNotificationMgr", "Error unregistering FCM token", e)
        }
    }

    suspend fun fetchToken(): String? {
        return try {
            // await suspends until the Firebase task finishes and throws if the task fails.
            val token = FirebaseMessaging.getInstance().token.await()
            prefs.edit().putString("fcm_token", token).apply()
            // Only the first 20 characters are logged.
            Log.d("PushNotificationMgr", "FCM token obtained: ${token.take(20)}...")
            token
        } catch (e: Exception) {
            Log.e("PushNotificationMgr", "Failed to get FCM token", e)
            // The cached token may be stale, or null if none was ever saved.
            prefs.getString("fcm_token", null) // fallback sur le token sauvegardé
        }
    }
}
