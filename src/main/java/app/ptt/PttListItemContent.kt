/*
 * Renders one item of `$items` as one of two UI types chosen by `$variant`: 0 treats the items as
 * participants and shows a ParticipantRow, and any other value treats them as customers and shows
 * a clickable card. invoke reads the item index from p2 and the composer from p3; p1 and p4 are
 * not read. `$owner` is cast to the state or view model that matches the variant.
 */
package app.ptt

import app.ui.screens.EntityIdAction
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.ui.callout.CustomerCardContent
import com.lanberio.app.data.model.Customer
import com.lanberio.app.data.ptt.PttParticipantInfo
import com.lanberio.app.ui.callouts.NewCalloutViewModel
import screens.ParticipantRow

class PttListItemContent(
    val `$items`: List<*>,
    val `$owner`: Any?,
    val `$variant`: Int
) : (Any?, Any?, Any?, Any?) -> Any? {
  override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    val `$index` = p2 as Int
    val content: @androidx.compose.runtime.Composable () -> Unit =
        when (`$variant`) {
          0 -> @androidx.compose.runtime.Composable
            {
            // The index must lie within `$items` and the element must match the variant's type, or
            // the lookup or the cast throws.
            val p: PttParticipantInfo = `$items`!![`$index`] as PttParticipantInfo
            val state: PttUiState = `$owner` as PttUiState
            ParticipantRow(participant = p, isMe = p.userId == state.myUserId)
          }
          else -> @androidx.compose.runtime.Composable
            {
            val customer: Customer = `$items`!![`$index`] as Customer
            val vm: NewCalloutViewModel = `$owner` as NewCalloutViewModel
            // remember keyed on vm and customer keeps the same click action across recompositions
            // and builds a new one only when either key changes.
            Card(
                onClick = remember(vm, customer) { EntityIdAction(6, vm, customer) },
                shape = RoundedCornerShape(8.dp),
                colors =
                    CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant)) {
                  val span = CustomerCardContent(variant = 0, customer = customer) as (ColumnScope, Composer, Int) -> Any?
                  span(this, currentComposer, 0)
                }
          }
        }
    // Runs the selected composable body with the item's composer.
    val body = content as (Composer, Int) -> Unit
    // The change flags are passed as 0 here instead of being taken from the caller.
    body(p3 as Composer, 0)
    return Unit
  }
}
