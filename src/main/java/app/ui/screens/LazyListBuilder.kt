/*
 * Builds the rows of several paged lists and handles two one-off callbacks, all behind one
 * ParamClickAction whose branch is picked by kind. The list kinds take a LazyListScope and read
 * the current value of a state held in data. They add one row per element, with key and
 * content-type lambdas that share the same element list, and add a loading row built from the view
 * model in target while hasMore is true. Kind 3 handles a channel tap, connecting at once or
 * requesting the microphone permission. Kind 7 copies a captured image into the cache and hands it
 * to the callout view model.
 */
package app.ui.screens

import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import callbacks.ParamClickAction
import app.ui.callout.CalloutSheetLambdas
import app.ui.callout.CalloutsUiState
import com.lanberio.app.data.model.PttChannel
import com.lanberio.app.ui.callouts.CalloutDetailViewModel
import com.lanberio.app.ui.callouts.CalloutsViewModel
import com.lanberio.app.ui.customers.CustomersViewModel
import com.lanberio.app.ui.inventory.InventoryViewModel
import com.lanberio.app.ui.invoices.InvoicesViewModel
import com.lanberio.app.ui.leads.LeadsViewModel
import com.lanberio.app.ui.ptt.PttViewModel
import com.lanberio.app.ui.quotes.QuotesViewModel
import com.lanberio.app.ui.suppliers.SuppliersViewModel
import com.lanberio.app.ui.workshop.WorkshopViewModel
import app.ui.content.CustomersUiState
import app.inventory.ui.InventoryUiState
import app.ui.newinvoice.InvoicesUiState
import listing.ListingUiState
import listkeys.ListItemKey
import quote.QuoteUiState
import rowkeys.RowItemKey
import sip.ListRowContent
import app.supplier.ui.SuppliersUiState
import app.ui.workshop.WorkshopUiState
import java.io.File
import java.io.FileOutputStream
import kotlin.io.copyTo
import kotlin.io.use

/**
 * Each call reads the four fields afresh and keeps nothing between calls.
 */
class LazyListBuilder : ParamClickAction {
    /**
     * Selects the branch in invoke; any value above 10 or below 0 takes the invoices branch.
     */
    @JvmField val kind: Int
    /**
     * Usually a MutableState read inside invoke; kinds 1 and 2 instead read it as a plain List or
     * a ListingUiState.
     */
    @JvmField val data: Any?
    @JvmField val source: Any?
    @JvmField val target: Any?

    constructor(kind: Int, data: MutableState<*>, source: Any?, target: Any?) {
        this.kind = kind
        this.data = data
        this.source = source
        this.target = target
    }

    /**
     * Accepts any data and stores the listener as source, which the row branches cast back to
     * ParamClickAction.
     */
    constructor(data: Any?, listener: ParamClickAction, kind: Int, target: Any?) {
        this.kind = kind
        this.data = data
        this.source = listener
        this.target = target
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val state = data as MutableState<LeadsUiState>
                // Read once, so keys, content types and row content all index into this same list
                // object.
                val items = state.value.leads
                // Adds items.size rows, and each lambda receives a row index; an empty list adds
                // no rows, but the loading row below may still appear.
                scope.items(
                    items.size,
                    key = KeyAtIndex(0, ItemKeyLambda(0), items),
                    contentType = ContentTypeLambda(0, items)
                ) { item -> ListItemContent(items, source as ParamClickAction, 0)(item) }
                // The extra row comes after the leads, so it is the last entry while more pages
                // remain.
                if (state.value.hasMore) {
                    scope.item { ScreenContentRenderer(target as LeadsViewModel, 0)() }
                }
            }
            1 -> {
                val scope = p1 as LazyListScope
                val items = data as List<*>
                // Kind 1 takes data as the list itself, not a state, and keys rows through
                // ItemKeyLambda(4), which returns a Customer's id.
                scope.items(
                    items.size,
                    key = KeyAtIndex(8, ItemKeyLambda(4), items),
                    contentType = ContentTypeLambda(1, items)
                ) { row ->
                    ListRowContent(items, source as ParamClickAction, target as ParamClickAction, 0)(row)
                }
            }
            2 -> {
                val scope = p1 as LazyListScope
                // Kind 2 passes no key, so Compose identifies these rows by position and item
                // state follows positions, not elements.
                val items = (data as ListingUiState).items
                scope.items(
                    items.size,
                    contentType = ContentTypeLambda(3, items)
                ) { row ->
                    ListRowContent(items, source as ParamClickAction, target as ParamClickAction, 1)(row)
                }
            }
            3 -> {
                // Connect right away, or remember the channel and ask for the microphone permission first
                val channel = p1 as PttChannel
                val viewModel = source as PttViewModel
                // The permission check decides the path: with it the channel connects now; without
                // it nothing connects here.
                if (viewModel.hasRecordPermission()) {
                    viewModel.connectToChannel(channel)
                } else {
                    (data as MutableState<PttChannel?>).value = channel

                    // RECORD_AUDIO is requested through the launcher held in target; this class
                    // does not handle the result.
                    val launcher = target as ActivityResultLauncher<String>
                    launcher.launch(android.Manifest.permission.RECORD_AUDIO)
                }
            }
            4 -> {
                val scope = p1 as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val state = data as MutableState<QuoteUiState>
                val items = state.value.quotes
                // Same shape as kind 0, with ItemKeyLambda(5) returning each Quote's id as the
                // key.
                scope.items(
                    items.size,
                    key = KeyAtIndex(11, ItemKeyLambda(5), items),
                    contentType = ContentTypeLambda(4, items)
                ) { item -> ListItemContent(items, source as ParamClickAction, 1)(item) }
                if (state.value.hasMore) {
                    scope.item { ScreenContentRenderer(target as QuotesViewModel, 2)() }
                }
            }
            5 -> {
                val scope = p1 as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val state = data as MutableState<SuppliersUiState>
                val items = state.value.suppliers
                // ItemKeyLambda(7) supplies each Supplier's id as the row key.
                scope.items(
                    items.size,
                    key = KeyAtIndex(12, ItemKeyLambda(7), items),
                    contentType = ContentTypeLambda(5, items)
                ) { item ->
                    ListItemContent(items, source as ParamClickAction, 2)(item)
                }
                if (state.value.hasMore) {
                    scope.item { ScreenContentRenderer(target as SuppliersViewModel, 6)() }
                }
            }
            6 -> {
                val scope = p1 as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val state = data as MutableState<WorkshopUiState>
                val jobs = state.value.jobs
                // ItemKeyLambda(8) keys each row by the WorkshopJob's id.
                scope.items(
                    jobs.size,
                    key = KeyAtIndex(15, ItemKeyLambda(8), jobs),
                    contentType = ContentTypeLambda(6, jobs)
                ) { job ->
                    ListItemContent(jobs, source as ParamClickAction, 3)(job)
                }
                if (state.value.hasMore) {
                    scope.item { ScreenContentRenderer(target as WorkshopViewModel, 9)() }
                }
            }
            7 -> {
                // On success, copy the image behind the saved Uri into the cache and upload it as a note
                val viewModel = target as CalloutDetailViewModel
                // A false result or a null saved Uri ends the branch with no file, upload or
                // message.
                val success = p1 as Boolean
                if (success) {
                    val u = (data as MutableState<Uri?>).value
                    if (u != null) {
                        val context = source as Context
                        // The millisecond timestamp gives each capture its own file name in the
                        // cache directory.
                        val cameraFile = File(
                            context.cacheDir,
                            "callout_photo_${System.currentTimeMillis()}.jpg"
                        )
                        try {
                            // Both streams are closed by use even when copying throws; if the
                            // resolver returns null, the copy block is skipped.
                            context.contentResolver.openInputStream(u)?.use { input ->
                                FileOutputStream(cameraFile).use { output ->
                                    input.copyTo(output)
                                }
                            }
                            // Runs only after the copy returns, so the upload sees the finished
                            // file.
                            viewModel.uploadFileAndCreateNote(cameraFile, "photo")
                        } catch (e: Exception) {
                            // Any exception from opening, copying or starting the upload is logged
                            // with its stack trace and shown to the user as a short toast instead
                            // of propagating.
                            Log.e(
                                "CalloutDetail",
                                "Failed to process photo: ${e.message}",
                                e
                            )
                            Toast.makeText(context, "Failed to process photo", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            8 -> {
                val scope = p1 as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val state = data as MutableState<CalloutsUiState>
                val callouts = state.value.callouts
                // The key comes from ItemKeyLambda(11), which returns each Callout's id.
                scope.items(
                    callouts.size,
                    key = ListItemKey(16, ItemKeyLambda(11), callouts),
                    contentType = ContentTypeLambda(9, callouts)
                ) { item ->
                    ListItemContent(callouts, source as ParamClickAction, 4)(item)
                }
                // Unlike the other branches, a fixed item from CalloutSheetLambdas is added after
                // this whether or not hasMore is true, so it always ends the list.
                if (state.value.hasMore) {
                    scope.item { ScreenContentRenderer(target as CalloutsViewModel, 11)() }
                }
                // Fixed trailing item after the callouts
                scope.item(content = CalloutSheetLambdas.Default)
            }
            9 -> {
                val scope = p1 as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val state = data as MutableState<CustomersUiState>
                val customers = state.value.customers
                // ItemKeyLambda(14) keys each row by the Customer's id.
                scope.items(
                    customers.size,
                    key = ListItemKey(23, ItemKeyLambda(14), customers),
                    contentType = ContentTypeLambda(14, customers)
                ) { item ->
                    ListItemContent(customers, source as ParamClickAction, 6)(item)
                }
                if (state.value.hasMore) {
                    scope.item { ScreenContentRenderer(target as CustomersViewModel, 13)() }
                }
            }
            10 -> {
                val scope = p1 as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val state = data as MutableState<InventoryUiState>
                val inventoryItems = state.value.items
                // ItemKeyLambda(15) yields each InventoryItem's id as the row key.
                scope.items(
                    inventoryItems.size,
                    key = RowItemKey(2, ItemKeyLambda(15), inventoryItems),
                    contentType = ContentTypeLambda(15, inventoryItems)
                ) { item ->
                    ListItemContent(inventoryItems, source as ParamClickAction, 7)(item)
                }
                if (state.value.hasMore) {
                    scope.item { ScreenContentRenderer(target as InventoryViewModel, 15)() }
                }
            }
            else -> {
                // Invoices take this branch for every kind outside 0 to 10; ItemKeyLambda(16)
                // falls through to its Invoice branch and returns each invoice's id.
                val scope = p1 as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val state = data as MutableState<InvoicesUiState>
                val invoices = state.value.invoices
                scope.items(
                    invoices.size,
                    key = RowItemKey(3, ItemKeyLambda(16), invoices),
                    contentType = ContentTypeLambda(16, invoices)
                ) { item ->
                    ListItemContent(invoices, source as ParamClickAction, 8)(item)
                }
                if (state.value.hasMore) {
                    scope.item { ScreenContentRenderer(target as InvoicesViewModel, 18)() }
                }
            }
        }
        // Every branch ends here, so invoke always returns Unit.
        return Unit
    }
}
