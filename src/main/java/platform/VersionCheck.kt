/*
 * Answers questions about the running Android version. A preview build of the older release counts
 * as the newer one when its codename sorts at or after the target codename.
 */
package platform

import android.os.Build
import java.util.Locale
import android.os.ext.SdkExtensions

internal object VersionCheck {

    const val BASE_LEVEL = 0

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(30)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(31)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(33)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(1_000_000)
        }
    }

    /**
     * Compares the codenames as strings, ignoring case, and "REL" always returns false. Example:
     * codename "VanillaIceCream" against target "VanillaIceCream" is equal after uppercasing, so
     * the result is true.
     */
    fun isCodenameAtLeast(targetCodename: String, codename: String): Boolean {
        if (codename == "REL") {
            return false
        }
        return codename.uppercase(Locale.ROOT) >= targetCodename.uppercase(Locale.ROOT)
    }

    fun isAtLeastVanillaIceCream(): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> true

            // On an SDK at UPSIDE_DOWN_CAKE level, a build whose codename sorts at or after
            // VanillaIceCream counts as that release.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                isCodenameAtLeast("VanillaIceCream", Build.VERSION.CODENAME)
            }

            else -> false
        }
    }
}
