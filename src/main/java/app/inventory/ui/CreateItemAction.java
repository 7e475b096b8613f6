/*
 * Click callback that asks the captured NewInventoryItemViewModel to create an item and then
 * returns Unit.
 */
package app.inventory.ui;

import com.lanberio.app.ui.inventory.NewInventoryItemViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CreateItemAction implements Function0<Unit> {
    public final int variant;
    public final NewInventoryItemViewModel $viewModel;

    public CreateItemAction(NewInventoryItemViewModel newInventoryItemViewModel, int i) {
        this.variant = i;
        this.$viewModel = newInventoryItemViewModel;
    }

    @Override // functions.ClickAction
    public final Unit invoke() {
        // Both branches call createItem, so the variant value does not change what happens.
        switch (this.variant) {
            case 0:
                this.$viewModel.createItem();
                return Unit.INSTANCE;
            default:
                this.$viewModel.createItem();
                return Unit.INSTANCE;
        }
    }
}
