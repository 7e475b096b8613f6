/*
 * Renders one list row by index: itemType 0 casts the item to Customer and draws a customer row,
 * and any other value casts it to PttChannel and draws a channel card. Channel click wrappers are
 * remembered per callback and channel, so recomposition reuses them.
 */
package app.sip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ptt.ChannelClickAction
import app.ui.contacts.ClearIcons
import app.ui.screens2.ScreenComposables
import com.lanberio.app.data.model.Customer
import com.lanberio.app.data.model.PttChannel

class ListItemContent(private val items: List<Any>, private val onPrimary: (Any?) -> Unit, private val onSecondary: (Any?) -> Unit, private val itemType: Int) {

    @Composable operator fun invoke (index: Int){
        when(itemType)
        {
            0 -> ClearIcons.CustomerRow((items[index] as Customer), onPrimary, onSecondary)
            else -> {
                val channel = items[index] as PttChannel
                val onFirst = remember(onPrimary, channel) { ChannelClickAction(onPrimary, channel, 0) }
                val onSecond = remember(onSecondary, channel) { ChannelClickAction(onSecondary, channel, 1) }
                ScreenComposables.ChannelCard(channel, onFirst, onSecond)
            }
        }
    }
}
