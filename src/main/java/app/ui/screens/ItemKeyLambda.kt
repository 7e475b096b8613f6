/*
 * Turns one list element into a value picked by the index fixed at construction, mostly a model
 * object's id. Each branch casts its argument, so an element of the wrong type throws
 * ClassCastException.
 */
package app.ui.screens

import kotlin.jvm.functions.Function1
import com.lanberio.app.data.model.Callout
import com.lanberio.app.data.model.CalloutNote
import com.lanberio.app.data.model.ChatChannel
import com.lanberio.app.data.model.ChatMessage
import com.lanberio.app.data.model.Customer
import com.lanberio.app.data.model.InventoryItem
import com.lanberio.app.data.model.Invoice
import com.lanberio.app.data.model.Lead
import com.lanberio.app.data.model.Quote
import com.lanberio.app.data.model.Supplier
import com.lanberio.app.data.model.WorkshopJob
import java.util.Locale

class ItemKeyLambda(@JvmField val index: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any index outside 0 to 15, such as the 16 used for invoices or a negative one, reaches
        // the Invoice branch.
        when (index) {
            0 -> return (p1 as Lead).id
            1 -> return Unit
            2 -> return p1
            // Two-digit lowercase hex: byte 10 gives "0a", and -1 gives "ff".
            3 -> return "%02x".format(p1 as Byte)
            4 -> return (p1 as Customer).id
            5 -> return (p1 as Quote).id
            // "hELLO" becomes "Hello"; an empty string stays empty.
            6 -> return (p1 as String).lowercase(Locale.ROOT).replaceFirstChar { ch ->
                ch.uppercase(Locale.ROOT)
            }
            7 -> return (p1 as Supplier).id
            8 -> return (p1 as WorkshopJob).id
            9 -> return (p1 as CalloutNote).id
            10 -> return (p1 as CalloutNote).id
            11 -> return (p1 as Callout).id
            12 -> return (p1 as ChatChannel).id
            13 -> return (p1 as ChatMessage).id
            14 -> return (p1 as Customer).id
            15 -> return (p1 as InventoryItem).id
            else -> return (p1 as Invoice).id
        }
    }
}
