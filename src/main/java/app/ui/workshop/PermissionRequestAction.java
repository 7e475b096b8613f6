package app.ui.workshop;

/**
 * Click handler that asks the launcher for a runtime permission chosen by id.
 */
public final class PermissionRequestAction implements a3.a_2 {
    public final int id;
    public final c.g_2 launcher;

    public PermissionRequestAction(c.g_2 permissionLauncher, int i) {
        this.id = i;
        this.launcher = permissionLauncher;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        c.g_2 permissionLauncher = this.launcher;
        // Only id 1 asks for audio recording; ids 0, 2 and any other value ask for the camera.
        switch (i) {
            case 0:
                permissionLauncher.a("android.permission.CAMERA");
                break;
            case 1:
                permissionLauncher.a("android.permission.RECORD_AUDIO");
                break;
            case 2:
                permissionLauncher.a("android.permission.CAMERA");
                break;
            default:
                permissionLauncher.a("android.permission.CAMERA");
        }
        return N2.q_2.a;
    }
}
