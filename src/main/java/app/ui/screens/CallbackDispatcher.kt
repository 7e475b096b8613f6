/*
 * Routes one incoming value to one of eleven fixed actions on target, chosen by kind. Each branch
 * casts both value and target to the types it expects, so a mismatched pairing throws
 * ClassCastException only when invoked. Kinds 0, 4, 5 and 9 pass a search query to a view model.
 * Kind 6 and the fallback pass a status string. Kinds 3, 8 and 10 derive a count, optional key,
 * content type and content from a list and hand them to the scope's L call.
 */
package app.ui.screens

import C.s0_2
import com.lanberio.app.ui.callouts.CalloutsViewModel
import com.lanberio.app.ui.invoices.InvoiceDetailViewModel
import com.lanberio.app.ui.leads.LeadsViewModel
import com.lanberio.app.ui.quotes.QuotesViewModel
import com.lanberio.app.ui.suppliers.SuppliersViewModel
import com.lanberio.app.ui.workshop.JobDetailViewModel
import java.io.IOException
import o.y0

// Single-argument callbacks shared across screens; kind selects which one runs on target.
class CallbackDispatcher(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // Any kind outside 0 to 10, negatives included, falls through to the else branch.
        when (kind) {
            0 -> {
                val query = value as String
                (target as LeadsViewModel).search(query)
            }
            1 -> {
                val receiver = value as D0.x_2
                // The target string is applied to the receiver before the value 5.
                D0.v_2.g(receiver, target as String)
                D0.v_2.l(receiver, 5)
            }
            2 -> {
                // The exception itself is unused; the cast only checks its type before the flag is
                // set.
                value as IOException
                (target as F1.g_2).m = true
            }
            3 -> {
                val scope = value as v.r_2
                val state = target as F2.t_2
                val items = state.i
                // The count is read once from the list's size at the moment of the call.
                val count = items.size
                val contentType = ContentTypeCallback(2, items)
                val itemContent = F2.i_2(items, state, 0)
                // Kind 3 passes null for the key, unlike kinds 8 and 10; the numeric constant is
                // the same in all three.
                val content = T.d_2(true, -632812321, itemContent)
                (scope as v.h_2).L(count, null, contentType, content)
            }
            4 -> {
                val query = value as String
                (target as QuotesViewModel).search(query)
            }
            5 -> {
                val query = value as String
                (target as SuppliersViewModel).search(query)
            }
            6 -> {
                val status = value as String
                (target as JobDetailViewModel).updateStatus(status)
            }
            7 -> {
                // The value is only type-checked; target is cast twice and then d receives 6.
                value as s0_2
                ((target as c0.f_2) as androidx.compose.ui.focus.b_2).d(6)
            }
            8 -> {
                val scope = value as v.r_2
                val keyCallback = ItemKeyCallback(10)
                val properties = target as ArrayList<*>
                val count = properties.size
                // The key is built from the list with selector numbers 14 and 10 here, versus 19
                // and 13 in kind 10.
                val key = y0(14, keyCallback, properties)
                val contentType = C.i_2(5, properties)
                val content = T.d_2(true, -632812321, N0.c_2(properties, 1))
                (scope as v.h_2).L(count, key, contentType, content)
            }
            9 -> {
                val query = value as String
                (target as CalloutsViewModel).search(query)
            }
            10 -> {
                val scope = value as v.r_2
                val keyCallback = ItemKeyCallback(13)
                val properties = target as List<*>
                val count = properties.size
                val key = y0(19, keyCallback, properties)
                val contentType = ContentTypeCallback(13, properties)
                val content = T.d_2(true, -632812321, N0.c_2(properties, 2))
                (scope as v.h_2).L(count, key, contentType, content)
            }
            else -> {
                // A status string for the invoice view model, reached for every unlisted kind.
                val status = value as String
                (target as InvoiceDetailViewModel).updateStatus(status)
            }
        }
    }
}
