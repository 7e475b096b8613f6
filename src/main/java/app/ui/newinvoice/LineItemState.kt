/*
 * Holds one invoice line's inputs as strings, defaulting to quantity 1 of type service.
 */
package app.ui.newinvoice

data class LineItemState(
    val description: String = "",
    val quantity: String = "1",
    val unitPrice: String = "",
    val type: String = "service"
)
