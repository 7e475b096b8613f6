package app.quote.ui

import com.lanberio.app.ui.quotes.NewQuoteViewModel

/**
 * Passes edited text to the view model's notes or customerSearch field.
 */
internal class QuoteFieldUpdater(
    private val viewModel: NewQuoteViewModel,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Kind 0 edits notes; every other kind, not just 1, edits customerSearch.
        when (kind) {
            0 -> viewModel.updateField("notes", value)
            else -> viewModel.updateField("customerSearch", value)
        }
    }
}
