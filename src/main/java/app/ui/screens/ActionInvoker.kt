/*
 * Packs one UI event handler as a no-argument function object. kind picks one of 28 numbered
 * actions or the fallback, and target and argument are cast to what that action needs each time
 * invoke runs. Most actions forward to a screen's view model, either after closing a confirmation
 * dialog, after clearing a search field, or with a picked value. Others navigate, request the
 * record-audio permission, or pass a row's id to a click callback. Nothing is stored between
 * calls, so one instance can fire many times. A target or argument of the wrong type for its kind
 * fails with ClassCastException only on invoke, not on construction.
 */
package app.ui.screens

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.inventory.ui.deleteItem
import app.nav.Route
import com.lanberio.app.MainActivity
import com.lanberio.app.data.model.ActiveJob
import com.lanberio.app.data.model.Customer
import com.lanberio.app.data.model.LowStockItem
import com.lanberio.app.data.model.RolePermission
import com.lanberio.app.data.model.TodayCallout
import com.lanberio.app.ui.auth.LoginViewModel
import com.lanberio.app.ui.callouts.CalloutDetailViewModel
import com.lanberio.app.ui.callouts.NewCalloutViewModel
import com.lanberio.app.ui.customers.CustomerDetailViewModel
import com.lanberio.app.ui.customers.CustomersViewModel
import com.lanberio.app.ui.inventory.InventoryDetailViewModel
import com.lanberio.app.ui.inventory.InventoryViewModel
import com.lanberio.app.ui.invoices.InvoiceDetailViewModel
import com.lanberio.app.ui.leads.LeadDetailViewModel
import com.lanberio.app.ui.leads.LeadsViewModel
import com.lanberio.app.ui.phone.PhoneViewModel
import com.lanberio.app.ui.quotes.NewQuoteViewModel
import com.lanberio.app.ui.quotes.QuoteDetailViewModel
import com.lanberio.app.ui.quotes.QuotesViewModel
import com.lanberio.app.ui.settings.RolesViewModel
import com.lanberio.app.ui.settings.SecuritySettingsViewModel
import com.lanberio.app.ui.settings.VoipSettingsViewModel
import com.lanberio.app.ui.suppliers.SupplierDetailViewModel
import com.lanberio.app.ui.workshop.JobDetailViewModel
import com.lanberio.app.ui.workshop.NewJobViewModel
import com.lanberio.app.ui.workshop.WorkshopViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * kind is matched against 0 through 27. Any other value, negatives included, falls to the
 * status-selection branch, which needs a String target and a MutableState<String> argument.
 */
class ActionInvoker(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val vm = target as LeadDetailViewModel
                // This cast checks only that argument is a MutableState, because the Boolean type
                // argument is erased. Setting it false before deleteLead closes the dialog first,
                // so the dialog is already hidden if the delete then throws.
                val showConfirmDialog = argument as MutableState<Boolean>
                showConfirmDialog.value = false
                vm.deleteLead()
            }
            1 -> {
                val vm = target as LeadsViewModel
                // The string goes unchanged to the view model as the status filter. Kind 7 does
                // the same for quotes.
                val filter = argument as String
                vm.filterByStatus(filter)
            }
            2 -> {
                val dest = argument as Route
                val navController = target as NavController
                // Popping to the graph's start destination with saveState, together with
                // launchSingleTop and restoreState, keeps one copy of each top-level route. It
                // also brings back the saved back stack when the user returns to a route. Without
                // popUpTo, every tap would push another entry.
                navController.navigate(dest.route) {
                    popUpTo(navController.graph.startDestinationId) { saveState = true }
                    launchSingleTop = true
                    restoreState = true
                }
            }
            3 -> {
                val vm = target as PhoneViewModel
                val launchPermission = argument as ActivityResultLauncher<String>
                // When the permission is missing, this click only asks for it and no call is
                // placed. The user has to tap again after granting it, unless the launcher's
                // result callback starts the call.
                if (vm.hasRecordPermission()) {
                    vm.makeCall()
                } else {
                    launchPermission.launch("android.permission.RECORD_AUDIO")
                }
            }
            4 -> {
                // Here target is the caller's own confirm callback rather than a view model. The
                // dialog flag is still cleared before the callback runs.
                val onConfirm = target as () -> Unit
                val showConfirmDialog = argument as MutableState<Boolean>
                showConfirmDialog.value = false
                onConfirm()
            }
            5 -> {
                val vm = target as NewQuoteViewModel
                val customer = argument as Customer
                vm.selectCustomer(customer)
            }
            6 -> {
                val vm = target as QuoteDetailViewModel
                val showConfirmDialog = argument as MutableState<Boolean>
                showConfirmDialog.value = false
                vm.deleteQuote()
            }
            7 -> {
                val vm = target as QuotesViewModel
                val filter = argument as String
                vm.filterByStatus(filter)
            }
            8 -> {
                val vm = target as RolesViewModel
                val perm = argument as RolePermission
                // Kind 8 opens a role permission for editing, while kind 9 toggles a single
                // permission key on the same view model.
                vm.startEditing(perm)
            }
            9 -> {
                val vm = target as RolesViewModel
                val key = argument as String
                vm.togglePermission(key)
            }
            10 -> {
                val vm = target as SecuritySettingsViewModel
                val showConfirm = argument as MutableState<Boolean>
                showConfirm.value = false
                vm.revokeAllSessions()
            }
            11 -> {
                val vm = target as SecuritySettingsViewModel
                val onDeleted = argument as () -> Unit
                // The onDeleted callback is handed to the view model, which decides when to call
                // it.
                vm.deleteAccount(onDeleted)
            }
            12 -> {
                val vm = target as VoipSettingsViewModel
                val name = argument as String
                vm.updateProvider(name)
            }
            13 -> {
                val vm = target as SupplierDetailViewModel
                val showConfirmDialog = argument as MutableState<Boolean>
                showConfirmDialog.value = false
                vm.deleteSupplier()
            }
            14 -> {
                val vm = target as JobDetailViewModel
                val showConfirmDialog = argument as MutableState<Boolean>
                showConfirmDialog.value = false
                vm.deleteJob()
            }
            15 -> {
                val vm = target as NewJobViewModel
                val customer = argument as Customer
                vm.selectCustomer(customer)
            }
            16 -> {
                val vm = target as WorkshopViewModel
                val searchText = argument as MutableState<String>
                // The field state is cleared and then the search is run with an empty string, so
                // the text box and the view model's query stay in step. Kinds 21 and 26 repeat
                // this for customers and inventory.
                searchText.value = ""
                vm.search("")
            }
            17 -> {
                val activity = argument as MainActivity
                // clearSession runs in a new MainScope coroutine that nothing cancels; logout waits
                // for it, since unregistering the push token needs the stored token.
                val vm = target as LoginViewModel
                MainScope().launch {
                    activity.clearSession()
                    vm.logout()
                }
            }
            18 -> {
                val vm = target as CalloutDetailViewModel
                val showConfirmDialog = argument as MutableState<Boolean>
                showConfirmDialog.value = false
                vm.deleteCallout()
            }
            19 -> {
                val vm = target as NewCalloutViewModel
                val priority = argument as String
                // Priority is set through the generic field updater. The literal key "priority" is
                // the only link to the field it changes.
                vm.updateField("priority", priority)
            }
            20 -> {
                val vm = target as CustomerDetailViewModel
                val showConfirmDialog = argument as MutableState<Boolean>
                showConfirmDialog.value = false
                vm.deleteCustomer()
            }
            21 -> {
                val vm = target as CustomersViewModel
                val searchText = argument as MutableState<String>
                searchText.value = ""
                vm.search("")
            }
            22 -> {
                val job = argument as ActiveJob
                val onClick = target as (String) -> Unit
                // Kinds 22 to 24 each take a dashboard row and pass only its id string to the
                // callback held in target. They differ only in the row type they cast to.
                onClick(job.id)
            }
            23 -> {
                val callout = argument as TodayCallout
                val onClick = target as (String) -> Unit
                onClick(callout.id)
            }
            24 -> {
                val item = argument as LowStockItem
                val onClick = target as (String) -> Unit
                onClick(item.id)
            }
            25 -> {
                val vm = target as InventoryDetailViewModel
                val showConfirmDialog = argument as MutableState<Boolean>
                showConfirmDialog.value = false
                vm.deleteItem()
            }
            26 -> {
                val vm = target as InventoryViewModel
                val searchText = argument as MutableState<String>
                searchText.value = ""
                vm.search("")
            }
            27 -> {
                val vm = target as InvoiceDetailViewModel
                val showConfirmDialog = argument as MutableState<Boolean>
                showConfirmDialog.value = false
                vm.deleteInvoice()
            }
            else -> {
                // In this fallback the roles are swapped compared with most kinds. target is the
                // status string and argument is the state that receives it, for example writing
                // "paid" into the selected-status state.
                val selectedStatus = argument as MutableState<String>
                val status = target as String
                selectedStatus.value = status
            }
        }
    }
}
