/*
 * Looks up this app's own PackageInfo by its package name and asks for no optional fields.
 */
package app.assets;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class PackageInfoUtil {

    public static PackageInfo getInstalledPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        String packageName = context.getPackageName();
        // PackageInfoFlags requires API 33 or later; a NameNotFoundException from the lookup
        // reaches the caller.
        PackageManager.PackageInfoFlags flags = PackageManager.PackageInfoFlags.of(0L);
        return packageManager.getPackageInfo(packageName, flags);
    }
}
