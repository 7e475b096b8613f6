/*
 * Launches a runtime permission request through the given launcher, passing the Android permission
 * name as input; id 1 asks for audio recording, and ids 0, 2 and any other value ask for the
 * camera.
 */
package app.ui.workshop;

public final class PermissionRequestAction implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final androidx.activity.result.ActivityResultLauncher launcher;

    public PermissionRequestAction(androidx.activity.result.ActivityResultLauncher permissionLauncher, int i) {
        this.id = i;
        this.launcher = permissionLauncher;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        androidx.activity.result.ActivityResultLauncher permissionLauncher = this.launcher;
        // Ids 0 and 2 make the same call as default, so only id 1 changes the outcome.
        switch (i) {
            case 0:
                permissionLauncher.launch("android.permission.CAMERA");
                break;
            case 1:
                permissionLauncher.launch("android.permission.RECORD_AUDIO");
                break;
            case 2:
                permissionLauncher.launch("android.permission.CAMERA");
                break;
            default:
                permissionLauncher.launch("android.permission.CAMERA");
        }
        return kotlin.Unit.INSTANCE;
    }
}
