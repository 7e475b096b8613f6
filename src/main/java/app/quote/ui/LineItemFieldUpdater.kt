package app.quote.ui

import com.lanberio.app.ui.quotes.NewQuoteViewModel

/**
 * Passes edited text to the description, quantity or unitPrice of the line item at [lineIndex].
 */
internal class LineItemFieldUpdater(
    private val viewModel: NewQuoteViewModel,
    private val lineIndex: Int,
    private val kind: Int,
) : (String) -> Unit {

    override fun invoke(value: String) {
        // Kind 0 edits description and kind 1 edits quantity; any other kind edits unitPrice. The
        // raw text is passed unparsed, and lineIndex is used as given with no range check.
        when (kind) {
            0 -> viewModel.updateLineItem(lineIndex, "description", value)
            1 -> viewModel.updateLineItem(lineIndex, "quantity", value)
            else -> viewModel.updateLineItem(lineIndex, "unitPrice", value)
        }
    }
}
