/*
 * Wraps a SecuritySettingsViewModel as a no-argument Kotlin function, so each security-settings
 * control can get its own handler object. The index passed to the constructor selects which
 * view-model method invoke calls, and invoke always returns Unit. The only state is the two final
 * fields, so one instance can be reused for every click.
 */
package app.settings.ui;

import com.lanberio.app.ui.settings.SecuritySettingsViewModel;

public final class SecuritySettingsActions implements kotlin.jvm.functions.Function0 {

    public final int index;
    public final SecuritySettingsViewModel viewModel;

    public SecuritySettingsActions(SecuritySettingsViewModel securitySettingsViewModel, int i) {
        this.index = i;
        this.viewModel = securitySettingsViewModel;
    }

    @Override // functions.ClickAction
    public final Object invoke() {
        // Several indices share a target. 0 and 1 clear messages, and 6 and 7 toggle the
        // disable-2FA prompt. 9, and any index above 9 or below 0, toggle the delete-account
        // prompt.
        switch (this.index) {
            case 0:
                this.viewModel.clearMessages();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.viewModel.clearMessages();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.viewModel.changePassword();
                return kotlin.Unit.INSTANCE;
            case 3:
                this.viewModel.start2FASetup();
                return kotlin.Unit.INSTANCE;
            case 4:
                this.viewModel.toggleShow2FASetup();
                return kotlin.Unit.INSTANCE;
            case 5:
                this.viewModel.verify2FA();
                return kotlin.Unit.INSTANCE;
            case 6:
                this.viewModel.toggleShowDisable2FA();
                return kotlin.Unit.INSTANCE;
            case 7:
                this.viewModel.toggleShowDisable2FA();
                return kotlin.Unit.INSTANCE;
            case 8:
                this.viewModel.disable2FA();
                return kotlin.Unit.INSTANCE;
            case 9:
                this.viewModel.toggleShowDeleteAccount();
                return kotlin.Unit.INSTANCE;
            default:
                this.viewModel.toggleShowDeleteAccount();
                return kotlin.Unit.INSTANCE;
        }
    }
}
