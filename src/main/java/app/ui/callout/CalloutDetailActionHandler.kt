package app.ui.callout

import com.lanberio.app.ui.callouts.CalloutDetailViewModel

// Passes edited text to the view model: action 0 updates the status, any other action the note text
class CalloutDetailActionHandler(
    val viewModel: CalloutDetailViewModel,
    val action: Int
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Only 0 selects status; every other value, including negatives, goes to the note text.
        when (action) {
            0 -> viewModel.updateStatus(value)
            else -> viewModel.updateNoteText(value)
        }
    }
}
