/*
 * Binds a CalloutsViewModel and a fixed index into a no-argument callback; calling it runs the
 * view-model action that the index selects.
 */
package app.ui.callout

import com.lanberio.app.ui.callouts.CalloutsViewModel

class CalloutsViewModelAction(
    private val viewModel: CalloutsViewModel,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Any index outside 0 to 3, including negative ones, falls back to loadCallouts.
        when (index) {
            0 -> viewModel.toggleViewMode()
            1 -> viewModel.changeMonth(-1)
            2 -> viewModel.changeMonth(1)
            3 -> viewModel.goToToday()
            else -> viewModel.loadCallouts()
        }
    }
}
