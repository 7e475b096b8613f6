/*
 * Draws one row of a lazy list, using the integer kind to choose which entity type the row's item
 * is cast to and which card draws it. Every branch follows the same order. It records whether the
 * scope and the index changed, and it skips the row when nothing changed and the composer allows
 * skipping. Otherwise it casts items[index], remembers a click action inside a nested group and
 * passes that action to the card. The remembered action is an EntityIdAction built from an action
 * code, the shared handler and the item, and it is rebuilt only when the handler or the item
 * changes. The items list must hold only the type that the kind expects, or the cast throws.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import chat.ChatComponents
import com.lanberio.app.data.model.Callout
import com.lanberio.app.data.model.ChatChannel
import com.lanberio.app.data.model.Customer
import com.lanberio.app.data.model.InventoryItem
import com.lanberio.app.data.model.Invoice
import com.lanberio.app.data.model.Lead
import com.lanberio.app.data.model.Quote
import com.lanberio.app.data.model.Supplier
import com.lanberio.app.data.model.WorkshopJob
import customercards.CustomerComponents
import dashboard.DashboardComponents
import inventory.InventoryComponents
import leadcards.Icons
import quotecards.CalloutIcons
import app.ui.common.TrailingIcon

// Row content for the lazy lists of the entity screens; [kind] selects which entity type and card is shown.
class ListItemContent(
    val items: List<Any>,
    val handler: Function1<*, *>,
    val kind: Int
) : kotlin.jvm.internal.Lambda<Unit>(4), (LazyItemScope, Int, Composer, Int) -> Unit {

    /**
     * The lazy list calls this for each row it composes, passing the row's scope, its index, the
     * active Composer and the caller's change bits. It returns nothing and draws everything
     * through the Composer.
     */
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // changedBits starts from the caller's flags. It gains one result bit for each parameter
        // the caller left undetermined: 0b100 means changed and 0b010 means unchanged.
        var changedBits = changed
        // When both scope bits are zero the caller gave no answer, so the composer compares the
        // scope itself.
        if (changed and 0b110 == 0) {
            val scopeChanged = composer.changed(scope)
            changedBits = changedBits or if (scopeChanged) 0b100 else 0b010
        }

        // Kinds 0 to 7 each pick an entity card. Any other value, negative or above 7, falls
        // through to the invoice branch.
        when (kind) {
            0 -> {
                // This is the same check for index in bits 4 and 5: it adds 0b100000 if the index
                // changed and 0b010000 if it did not.
                if (changed and 0b110000 == 0) {
                    changedBits = changedBits or if (composer.changed(index)) 0b100000 else 0b010000
                }
                // Mask 0x93 keeps bits 0, 1, 4 and 7. A result of 0x92 needs bit 0 clear, scope
                // and index both marked unchanged, and bit 7 set, which only the caller's changed
                // value can supply. Example: the caller passes 0x80 and scope and index are
                // unchanged, so the bits are 0x80 or 0x02 or 0x10 = 0x92, and a skipping composer
                // keeps the row's previous output. If the scope changed, 0x04 replaces 0x02, the
                // masked value is 0x90 and the row redraws.
                if ((changedBits and 0x93) == 0x92 && composer.skipping) {
                    // The return comes before this branch opens any group, so no start call is
                    // left without its matching end.
                    composer.skipToGroupEnd()
                    return
                }
                // This throws ClassCastException if the item is not a Lead, and
                // IndexOutOfBoundsException if index lies outside items.
                val item = items[index] as Lead
                // The outer group wraps the whole card call and the inner group wraps only the
                // remembered click action. Both are closed in reverse order before the branch
                // ends.
                composer.startReplaceableGroup(132644862)
                composer.startReplaceableGroup(-1519741013)
                // changedInstance compares the lead by reference, so an equal but newly created
                // Lead still rebuilds the action. The infix or does not short-circuit, so both
                // comparisons run on every pass and each one reads and updates its own slot.
                val invalidated = composer.changed(handler) or composer.changedInstance(item)
                // This reads the value that an earlier composition stored at this position.
                // Composer.Empty means nothing is stored yet, as on the first pass.
                val rememberedValue = composer.rememberedValue()
                val onItemClick = if (invalidated || rememberedValue === Composer.Empty) {
                    // The action gets code 0, the shared handler and this lead. It is stored so
                    // that the next composition can return it without rebuilding it.
                    EntityIdAction(0, handler, item).also {
                        composer.updateRememberedValue(it)
                    }
                } else {
                    // The stored value was written by the updateRememberedValue call above on an
                    // earlier pass, so it is handed to the card as the click callback.
                    rememberedValue as () -> Unit
                }
                composer.endReplaceableGroup()
                // The trailing 0 passes no change information, so the card makes its own
                // comparisons of the lead and the callback.
                Icons.LeadCard(
                    item, onItemClick, composer,
                    0
                )
                composer.endReplaceableGroup()
            }

            1 -> {
                if (changed and 0b110000 == 0) {
                    changedBits = changedBits or if (composer.changed(index)) 0b100000 else 0b010000
                }
                if ((changedBits and 0x93) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The quote branch runs the same steps as the lead branch, with action code 1 and
                // the item compared by reference.
                val item = items[index] as Quote
                composer.startReplaceableGroup(1727447404)
                composer.startReplaceableGroup(1441198267)
                val invalidated = composer.changed(handler) or composer.changedInstance(item)
                val rememberedValue = composer.rememberedValue()
                val onItemClick = if (invalidated || rememberedValue === Composer.Empty) {
                    EntityIdAction(1, handler, item).also {
                        composer.updateRememberedValue(it)
                    }
                } else {
                    rememberedValue as () -> Unit
                }
                composer.endReplaceableGroup()
                CalloutIcons.QuoteCard(
                    item, onItemClick, composer,
                    0
                )
                composer.endReplaceableGroup()
            }

            2 -> {
                if (changed and 0b110000 == 0) {
                    changedBits = changedBits or if (composer.changed(index)) 0b100000 else 0b010000
                }
                if ((changedBits and 0x93) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val item = items[index] as Supplier
                composer.startReplaceableGroup(1936386286)
                composer.startReplaceableGroup(-630271565)
                // Suppliers, like kinds 3, 4, 5 and 7, compare the item with changed, which uses
                // equals. A new but equal item therefore keeps the stored action.
                val invalidated = composer.changed(handler) or composer.changed(item)
                val rememberedValue = composer.rememberedValue()
                val onItemClick = if (invalidated || rememberedValue === Composer.Empty) {
                    EntityIdAction(2, handler, item).also {
                        composer.updateRememberedValue(it)
                    }
                } else {
                    rememberedValue as () -> Unit
                }
                composer.endReplaceableGroup()
                TrailingIcon.SupplierCard(
                    item, onItemClick, composer,
                    0
                )
                composer.endReplaceableGroup()
            }

            3 -> {
                if (changed and 0b110000 == 0) {
                    changedBits = changedBits or if (composer.changed(index)) 0b100000 else 0b010000
                }
                if ((changedBits and 0x93) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Workshop jobs use action code 3. A job equal to the previous one reuses the
                // remembered callback.
                val item = items[index] as WorkshopJob
                composer.startReplaceableGroup(1691727855)
                composer.startReplaceableGroup(1994235414)
                val invalidated = composer.changed(handler) or composer.changed(item)
                val rememberedValue = composer.rememberedValue()
                val onItemClick = if (invalidated || rememberedValue === Composer.Empty) {
                    EntityIdAction(3, handler, item).also {
                        composer.updateRememberedValue(it)
                    }
                } else {
                    rememberedValue as () -> Unit
                }
                composer.endReplaceableGroup()
                TrailingIcon.WorkshopJobCard(
                    item, onItemClick, composer,
                    0
                )
                composer.endReplaceableGroup()
            }

            4 -> {
                if (changed and 0b110000 == 0) {
                    changedBits = changedBits or if (composer.changed(index)) 0b100000 else 0b010000
                }
                if ((changedBits and 0x93) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val item = items[index] as Callout
                composer.startReplaceableGroup(1562454660)
                composer.startReplaceableGroup(-88144609)
                val invalidated = composer.changed(handler) or composer.changed(item)
                val rememberedValue = composer.rememberedValue()
                val onItemClick = if (invalidated || rememberedValue === Composer.Empty) {
                    // From kind 4 on, the action code no longer equals the kind: callouts pass 5,
                    // chat channels 8, customers 9, inventory items 10 and invoices 11.
                    EntityIdAction(5, handler, item).also {
                        composer.updateRememberedValue(it)
                    }
                } else {
                    rememberedValue as () -> Unit
                }
                composer.endReplaceableGroup()
                DashboardComponents.CalloutCard(
                    item, onItemClick, composer,
                    0
                )
                composer.endReplaceableGroup()
            }

            5 -> {
                if (changed and 0b110000 == 0) {
                    changedBits = changedBits or if (composer.changed(index)) 0b100000 else 0b010000
                }
                if ((changedBits and 0x93) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Chat channels are compared by equals. Only a changed handler or an unequal
                // channel replaces the action.
                val item = items[index] as ChatChannel
                composer.startReplaceableGroup(2134232353)
                composer.startReplaceableGroup(1315775450)
                val invalidated = composer.changed(handler) or composer.changed(item)
                val rememberedValue = composer.rememberedValue()
                val onItemClick = if (invalidated || rememberedValue === Composer.Empty) {
                    EntityIdAction(8, handler, item).also {
                        composer.updateRememberedValue(it)
                    }
                } else {
                    rememberedValue as () -> Unit
                }
                composer.endReplaceableGroup()
                ChatComponents.ChatChannelCard(
                    item, onItemClick, composer,
                    0
                )
                composer.endReplaceableGroup()
            }

            6 -> {
                if (changed and 0b110000 == 0) {
                    changedBits = changedBits or if (composer.changed(index)) 0b100000 else 0b010000
                }
                if ((changedBits and 0x93) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val item = items[index] as Customer
                composer.startReplaceableGroup(368587464)
                composer.startReplaceableGroup(981722606)
                // Customers are compared by reference, like leads, quotes and invoices, so any new
                // Customer object rebuilds the click action.
                val invalidated = composer.changed(handler) or composer.changedInstance(item)
                val rememberedValue = composer.rememberedValue()
                val onItemClick = if (invalidated || rememberedValue === Composer.Empty) {
                    EntityIdAction(9, handler, item).also {
                        composer.updateRememberedValue(it)
                    }
                } else {
                    rememberedValue as () -> Unit
                }
                composer.endReplaceableGroup()
                CustomerComponents.CustomerCard(item, onItemClick, composer, 0)
                composer.endReplaceableGroup()
            }

            7 -> {
                if (changed and 0b110000 == 0) {
                    changedBits = changedBits or if (composer.changed(index)) 0b100000 else 0b010000
                }
                if ((changedBits and 0x93) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Inventory items follow the equals-based path with action code 10.
                val item = items[index] as InventoryItem
                composer.startReplaceableGroup(-1666788657)
                composer.startReplaceableGroup(84780885)
                val invalidated = composer.changed(handler) or composer.changed(item)
                val rememberedValue = composer.rememberedValue()
                val onItemClick = if (invalidated || rememberedValue === Composer.Empty) {
                    EntityIdAction(10, handler, item).also {
                        composer.updateRememberedValue(it)
                    }
                } else {
                    rememberedValue as () -> Unit
                }
                composer.endReplaceableGroup()
                InventoryComponents.InventoryItemCard(item, onItemClick, composer, 0)
                composer.endReplaceableGroup()
            }

            else -> {
                if (changed and 0b110000 == 0) {
                    changedBits = changedBits or if (composer.changed(index)) 0b100000 else 0b010000
                }
                if ((changedBits and 0x93) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Any kind outside 0 to 7 reads the row as an Invoice. An unexpected kind paired
                // with a non-invoice list therefore ends in ClassCastException.
                val item = items[index] as Invoice
                composer.startReplaceableGroup(1319738491)
                composer.startReplaceableGroup(-1342899842)
                val invalidated = composer.changed(handler) or composer.changedInstance(item)
                val rememberedValue = composer.rememberedValue()
                val onItemClick = if (invalidated || rememberedValue === Composer.Empty) {
                    EntityIdAction(11, handler, item).also {
                        composer.updateRememberedValue(it)
                    }
                } else {
                    rememberedValue as () -> Unit
                }
                composer.endReplaceableGroup()
                // Invoices are drawn by a card from the same component group as the customer card
                // in kind 6.
                CustomerComponents.InvoiceCard(item, onItemClick, composer, 0)
                composer.endReplaceableGroup()
            }
        }
    }
}
