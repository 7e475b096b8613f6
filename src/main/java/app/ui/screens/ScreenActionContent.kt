/*
 * Draws one small Material3 element for one of several screens, such as a text button, tab pair,
 * icon, toolbar or icon button, chosen when the object is invoked from inside a composition.
 * invoke switches on kind, casts target and source to the types that branch expects, and wires
 * click handling to ActionInvoker, PhoneAction, StatusSelectHandler or InvoiceSearchAction objects
 * that are held with remember. The caller must pair each kind with matching target and source
 * types, since a wrong pairing throws ClassCastException when the branch first composes. No state
 * is kept on the instance itself; everything observable comes from the passed MutableState values.
 */
package app.ui.screens

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.nav.ComposeLambda
import app.ptt.ChannelComposableSingletons
import app.quote.ui.BackIconSlot
import app.settings.ui.AccountComposables
import app.supplier.ui.SupplierDetailComposables
import app.ui.callout.CalloutIconButtonContent
import app.ui.callout.CalloutLambdas
import app.ui.content.CustomerFormComposables
import app.ui.content.SearchBarComposables
import app.ui.newinvoice.InvoiceDetailComposables
import app.ui.newinvoice.InvoiceListComposables
import app.ui.newinvoice.InvoiceSearchAction
import app.ui.screens2.AppIcons
import app.ui.theme.AppColors
import app.ui.workshop.JobScreenLambdas
import app.ui.workshop.SearchBarLambdas
import app.inventory.ui.DetailLambdas
import app.inventory.ui.ToolbarLambdas
import app.sip.PhoneAction
import app.sip.PhoneUiState
import app.sip.StatusSelectHandler
import app.sip.StyleTokens
import com.lanberio.app.data.model.ChatChannel
import com.lanberio.app.data.model.Invoice
import com.lanberio.app.data.model.WorkshopJob
import com.lanberio.app.ui.callouts.CalloutDetailViewModel
import com.lanberio.app.ui.customers.CustomerDetailViewModel
import com.lanberio.app.ui.customers.CustomersViewModel
import com.lanberio.app.ui.inventory.InventoryDetailViewModel
import com.lanberio.app.ui.inventory.InventoryViewModel
import com.lanberio.app.ui.invoices.InvoiceDetailViewModel
import com.lanberio.app.ui.invoices.InvoicesViewModel
import com.lanberio.app.ui.leads.LeadDetailViewModel
import com.lanberio.app.ui.phone.PhoneViewModel
import com.lanberio.app.ui.quotes.QuoteDetailViewModel
import com.lanberio.app.ui.settings.SecuritySettingsViewModel
import com.lanberio.app.ui.suppliers.SupplierDetailViewModel
import com.lanberio.app.ui.workshop.JobDetailViewModel
import com.lanberio.app.ui.workshop.WorkshopViewModel

// Action-slot content shared by several screens; kind selects which screen's content is drawn.
class ScreenActionContent(val kind: Int, val target: Any, val source: Any) {
    /**
     * Runs as a composable, so it can only be called from inside a composition, and each branch
     * adds its UI to wherever the caller placed it.
     */
    @Composable
    operator fun invoke() {
        // Any kind above 17 or below 0 falls to the else branch, which expects an
        // InvoicesViewModel and a String query state.
        when (kind) {
            0 -> {
                // Both casts are unchecked beyond the raw type, so a MutableState holding any
                // value type passes the cast on the next line.
                val vm = target as LeadDetailViewModel
                val err = source as MutableState<*>
                // The invoker is remembered with vm as its only key, so recompositions reuse one
                // instance until a different view model is passed.
                TextButton(
                    onClick = remember(vm) { ActionInvoker(0, vm, err) },
                    content = ScreenActionComposables.textButtonContent
                )
            }
            1 -> {
                val current = target as String
                // The cast checks only that source is a one-argument function, because generic
                // types are erased at runtime.
                val lead = source as (Any?) -> Unit
                // isNotEmpty rather than isBlank, so a value of a single space still shows the
                // button here, unlike the query branches below.
                if (current.isNotEmpty()) {
                    IconButton(
                        onClick = remember(lead) { StatusSelectHandler(lead, 0) },
                        content = StyleTokens.iconButtonContent
                    )
                }
            }
            2 -> {
                // Reading ui.value during composition subscribes this scope, so changing
                // selectedTab recomposes both tabs.
                val ui = source as MutableState<PhoneUiState>
                val viewModel = target as PhoneViewModel
                // Tab selection is derived, not stored: with selectedTab 1 the first Tab gets
                // false and the second true, and any other value selects neither.
                Tab(
                    selected = ui.value.selectedTab == 0,
                    onClick = remember(viewModel) { PhoneAction(viewModel, 6) },
                    text = StyleTokens.styleD,
                    icon = StyleTokens.firstTabIcon
                )
                // Shares the same remember key as the first tab, but because it is a separate call
                // site it holds its own PhoneAction with code 7.
                Tab(
                    selected = ui.value.selectedTab == 1,
                    onClick = remember(viewModel) { PhoneAction(viewModel, 7) },
                    text = StyleTokens.styleF,
                    icon = StyleTokens.secondTabIcon
                )
            }
            3 -> {
                val phone = source as String
                // The action is passed straight through without remember, so a new lambda from the
                // caller takes effect on the next recomposition.
                val action = target as () -> Unit
                // Enabled only for a non-blank phone, so an empty string or one made only of
                // spaces leaves the button disabled.
                Button(
                    onClick = action,
                    enabled = !phone.isBlank(),
                    content = ChannelComposableSingletons.sectionLambda4
                )
            }
            4 -> {
                val vm = target as QuoteDetailViewModel
                val err = source as MutableState<*>
                // Same pattern as kind 0, differing only in the view model type, the invoker code
                // and the button content.
                TextButton(
                    onClick = remember(vm) { ActionInvoker(6, vm, err) },
                    content = BackIconSlot.textButtonContent
                )
            }
            5 -> {
                val vm = target as SecuritySettingsViewModel
                val err = source as MutableState<*>
                TextButton(
                    onClick = remember(vm) { ActionInvoker(10, vm, err) },
                    content = AccountComposables.textButtonContent
                )
            }
            6 -> {
                val vm = target as SupplierDetailViewModel
                val err = source as MutableState<*>
                TextButton(
                    onClick = remember(vm) { ActionInvoker(13, vm, err) },
                    content = SupplierDetailComposables.textButtonContent
                )
            }
            7 -> {
                val status = target as String
                val selected = source as WorkshopJob
                // Plain String equality, so the match is case-sensitive and the icon appears only
                // on the entry whose text equals the job's status exactly.
                if (status == selected.status) {
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services skip it.
                    Icon(
                        imageVector = AppIcons.statusIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = AppColors.iconTint
                    )
                }
            }
            8 -> {
                val vm = target as JobDetailViewModel
                val err = source as MutableState<*>
                // Unlike the TextButton branches, this one draws a filled Button whose container
                // color comes from AppColors.primaryContainer.
                Button(
                    onClick = remember(vm) { ActionInvoker(14, vm, err) },
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.primaryContainer),
                    content = JobScreenLambdas.headerLambda
                )
            }
            9 -> {
                val queryState = source as MutableState<String>
                val vm = target as WorkshopViewModel
                // The button is removed entirely, not disabled, while the query is blank, and the
                // invoker receives the query state itself rather than an error state.
                if (!queryState.value.isBlank()) {
                    IconButton(
                        onClick = remember(vm) { ActionInvoker(16, vm, queryState) },
                        content = SearchBarLambdas.iconButtonContent
                    )
                }
            }
            10 -> {
                val vm = target as CalloutDetailViewModel
                val err = source as MutableState<*>
                TextButton(
                    onClick = remember(vm) { ActionInvoker(18, vm, err) },
                    content = CalloutLambdas.textButtonContent
                )
            }
            11 -> {
                val openChat = target as ChatChannel
                val openPhone = source as () -> Unit
                // The title and navigationIcon slots are fresh lambdas on each composition that
                // build a helper object and invoke it at once, so nothing here is remembered.
                TopAppBar(
                    title = { ComposeLambda(openChat, 6)() },
                    navigationIcon = { CalloutIconButtonContent(3, openPhone)() }
                )
            }
            12 -> {
                val vm = target as CustomerDetailViewModel
                val err = source as MutableState<*>
                // Same filled-button layout as kind 8, with a CustomerDetailViewModel and invoker
                // code 20.
                Button(
                    onClick = remember(vm) { ActionInvoker(20, vm, err) },
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.primaryContainer),
                    content = CustomerFormComposables.firstFormLambda
                )
            }
            13 -> {
                val queryState = source as MutableState<String>
                val vm = target as CustomersViewModel
                // Shown only for a non-blank query, so typing spaces alone keeps the icon hidden.
                if (!queryState.value.isBlank()) {
                    IconButton(
                        onClick = remember(vm) { ActionInvoker(21, vm, queryState) },
                        content = SearchBarComposables.iconButtonContent
                    )
                }
            }
            14 -> {
                val vm = target as InventoryDetailViewModel
                val err = source as MutableState<*>
                // Same text-button pattern as the other detail view models, here with code 25.
                TextButton(
                    onClick = remember(vm) { ActionInvoker(25, vm, err) },
                    content = DetailLambdas.textButtonContent
                )
            }
            15 -> {
                val queryState = source as MutableState<String>
                val vm = target as InventoryViewModel
                if (!queryState.value.isBlank()) {
                    // Mirrors kinds 9 and 13 for the inventory list, with code 26.
                    IconButton(
                        onClick = remember(vm) { ActionInvoker(26, vm, queryState) },
                        content = ToolbarLambdas.iconButtonContent
                    )
                }
            }
            16 -> {
                val status = target as String
                val selected = source as Invoice
                // Same status match as kind 7, compared against the invoice's status instead of a
                // workshop job's.
                if (status == selected.status) {
                    Icon(
                        imageVector = AppIcons.statusIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = AppColors.iconTint
                    )
                }
            }
            17 -> {
                val vm = target as InvoiceDetailViewModel
                val err = source as MutableState<*>
                // Filled button using primaryContainer, matching kinds 8 and 12, with code 27.
                Button(
                    onClick = remember(vm) { ActionInvoker(27, vm, err) },
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.primaryContainer),
                    content = InvoiceListComposables.lambda1
                )
            }
            else -> {
                // Reached for every kind not matched above, so an unexpected kind with other
                // argument types fails on these casts.
                val queryState = source as MutableState<String>
                val vm = target as InvoicesViewModel
                if (!queryState.value.isBlank()) {
                    // Uses InvoiceSearchAction instead of ActionInvoker, again remembered with
                    // only vm as its key and given the query state with code 1.
                    IconButton(
                        onClick = remember(vm) { InvoiceSearchAction(vm, queryState, 1) },
                        content = InvoiceDetailComposables.iconButtonContent
                    )
                }
            }
        }
    }
}
