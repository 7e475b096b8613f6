/*
 * Adapts a RolesViewModel to a no-argument Kotlin function, so a UI can hold one click handler per
 * action. The index fixed at construction picks which view-model call invoke makes, and invoke
 * always returns Unit.
 */
package app.settings.ui;

import com.lanberio.app.ui.settings.RolesViewModel;

public final class RolesActions implements kotlin.jvm.functions.Function0 {

    public final int index;
    public final RolesViewModel viewModel;

    public RolesActions(RolesViewModel rolesViewModel, int i) {
        this.index = i;
        this.viewModel = rolesViewModel;
    }

    @Override // functions.ClickAction
    public final Object invoke() {
        // Indices 0 and 1 both clear messages and 2 cancels editing. Any other value, including a
        // negative one, saves the role.
        switch (this.index) {
            case 0:
                this.viewModel.clearMessages();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.viewModel.clearMessages();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.viewModel.cancelEditing();
                return kotlin.Unit.INSTANCE;
            default:
                this.viewModel.saveRole();
                return kotlin.Unit.INSTANCE;
        }
    }
}
