/*
 * One editable quote line, with numbers kept as typed text.
 */
package app.quote.ui

data class QuoteLineItemState(
    val description: String,
    val quantity: String,
    val unitPrice: String,
    val type: String
) {
    /**
     * Blank line with quantity "1" and type "service".
     */
    constructor() : this("", "1", "", "service")
}
