/*
 * Turns an integer tag plus two captured values into one callable object, so a single class can
 * stand in for several different lambdas. Kind 0 registers every navigation destination on a
 * NavGraphBuilder and wires each screen's callbacks to NavController calls. Kinds 1 and 2 handle
 * the call and Push-to-Talk microphone permission flows, kind 3 toggles a role permission, and
 * kinds 4 and 5 emit lazy list items. The remaining kinds copy a search query into state and a
 * view model. Every branch casts input, receiver and extra to the types it expects, so the caller
 * must pair each kind with matching values.
 */
package app.nav

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.lanberio.app.data.model.PttChannel
import com.lanberio.app.ui.callouts.CalloutsViewModel
import com.lanberio.app.ui.customers.CustomersViewModel
import com.lanberio.app.ui.inventory.InventoryViewModel
import com.lanberio.app.ui.phone.PhoneViewModel
import com.lanberio.app.ui.ptt.PttViewModel
import com.lanberio.app.ui.settings.RolesViewModel

/**
 * The fields are read only through the casts inside invoke, so a value of the wrong type for the
 * chosen kind throws ClassCastException when the object is called, not when it is built.
 */
class RouteLambda(
    val kind: Int,
    val receiver: Any?,
    val extra: Any?,
) : (Any?) -> Any {

    /**
     * Implements the single-argument function type, so an instance can be passed wherever an
     * (Any?) -> Any lambda is expected; every branch returns Unit as its value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any {
        // Dispatch is on kind alone, and any value outside 0 to 6 reaches the else branch, so kind
        // 7 or -1 behaves as the inventory search.
        when (kind) {
            0 -> {
                // input: NavGraphBuilder, receiver: NavController, extra: callback handed to the settings screens
                val b = input as NavGraphBuilder
                val navController = receiver as NavController
                // Generic function types are erased, so only the arity is checked at runtime: a
                // lambda of another arity throws here, while the return type goes unchecked.
                @Suppress("UNCHECKED_CAST")
                val settingsCallback = extra as () -> Unit

                // Screens get plain callbacks and never the controller itself. Each callback
                // builds a route string that must match a pattern registered in this branch; for
                // example, id "42" gives "customers/42", which the "customers/{id}" destination
                // below receives as its id argument.
                b.composable(Dashboard.DASHBOARD.route) {
                    com.lanberio.app.ui.dashboard.DashboardScreen(
                        onNavigateToCustomer = { id -> navController.navigate("customers/$id") },
                        onNavigateToVisit = { id -> navController.navigate("callouts/$id") },
                        onNavigateToNewCallout = { navController.navigate("callouts/new") },
                        onNavigateToNewJobCard = { navController.navigate("workshop/new") },
                        onNavigateToQuote = { id -> navController.navigate("quotes/$id") },
                        onNavigateToMessages = { navController.navigate("callouts") },
                        onNavigateToNewMessage = { navController.navigate("callouts") },
                        onNavigateToNewMessageWithData = { navController.navigate("callouts") },
                        onNavigateToNewQuote = { navController.navigate("quotes/new") },
                        onNavigateToNewClient = { navController.navigate("customers/new") },
                        onNavigateToJobCardDetail = { navController.navigate("workshop/$it") },
                        onNavigateToPhoneDashboard = { navController.navigate("phone") },
                        onNavigateToOrders = { navController.navigate("quotes") },
                        onNavigateToInventory = { navController.navigate("inventory") },
                        onNavigateToLocations = { },
                        onNavigateToLibrary = { },
                        onNavigateToInvoices = { navController.navigate(InvoicesRoute.INVOICES.route) },
                        onNavigateToInvoiceDetail = { id -> navController.navigate("invoices/$id") },
                        onNavigateToSettings = { navController.navigate("settings") },
                        onNavigateToCustomers = { navController.navigate(Customers.CUSTOMERS.route) },
                        onNavigateToCallouts = { navController.navigate(Callouts.CALLOUTS.route) },
                        onNavigateToWorkshop = { navController.navigate(WorkshopRoute.WORKSHOP.route) },
                        onNavigateToInventoryItem = { id -> navController.navigate("inventory/$id") },
                    )
                }

                // The customers list and the dashboard both open the create form through the same
                // literal "customers/new".
                b.composable(Customers.CUSTOMERS.route) {
                    com.lanberio.app.ui.customers.CustomerListScreen(
                        onNavigateToAddCustomer = { navController.navigate("customers/new") },
                        onCustomerClick = { id -> navController.navigate("customers/$id") },
                    )
                }
                // Detail routes take one required string segment, and the placeholder name must
                // match the key passed to getString inside, or the lookup yields null.
                b.composable(
                    route = "customers/{id}",
                    arguments = listOf(navArgument("id") { type = androidx.navigation.NavType.StringType }),
                ) {
                    // When the id is absent, the composable returns before emitting anything, so
                    // the destination shows an empty screen instead of crashing.
                    val id2 = it.arguments?.getString("id") ?: return@composable
                    com.lanberio.app.ui.customers.CustomerDetailScreen(
                        customerId = id2,
                        onBack = { navController.popBackStack() },
                        onCreateInvoice = {},
                    )
                }
                b.composable("customers/new") {
                    com.lanberio.app.ui.customers.CreateCustomerScreen(
                        onNavigateBack = { navController.popBackStack() },
                        onNavigateToCustomerDetail = { id -> navController.navigate("customers/$id") {
                            // Removing the form on success means Back from the new detail skips
                            // it. For example, a stack of dashboard, customers, customers/new
                            // becomes dashboard, customers, customers/7 after customer 7 is saved.
                            popUpTo("customers/new") { inclusive = true }
                        }},
                    )
                }

                // Job cards follow the same list, detail and create pattern as customers, and the
                // create form is likewise dropped from the stack once a card is saved.
                b.composable(WorkshopRoute.WORKSHOP.route) {
                    com.lanberio.app.ui.workshop.WorkshopListScreen(
                        onAddJobCard = { navController.navigate("workshop/new") },
                        onJobCardClick = { id -> navController.navigate("workshop/$id") },
                    )
                }
                b.composable(
                    route = "workshop/{id}",
                    arguments = listOf(navArgument("id") { type = androidx.navigation.NavType.StringType }),
                ) {
                    val id2 = it.arguments?.getString("id") ?: return@composable
                    com.lanberio.app.ui.workshop.WorkshopDetailScreen(
                        jobCardId = id2,
                        onEdit = {},
                        onBack = { navController.popBackStack() },
                    )
                }
                b.composable("workshop/new") {
                    com.lanberio.app.ui.workshop.CreateJobCardScreen(
                        onNavigateBack = { navController.popBackStack() },
                        onNavigateToDetail = { jcId -> navController.navigate("workshop/$jcId") {
                            popUpTo("workshop/new") { inclusive = true }
                        }},
                    )
                }

                b.composable(InvoicesRoute.INVOICES.route) {
                    com.lanberio.app.ui.invoices.InvoicesListScreen(
                        onInvoiceClick = { id -> navController.navigate("invoices/$id") },
                        onAddInvoice = { navController.navigate("invoices/new") },
                    )
                }
                // The dashboard reaches invoices through both InvoicesRoute.INVOICES.route and
                // literal "invoices/$id" strings, so the constant and the literal prefix must
                // agree.
                b.composable(
                    route = "invoices/{id}",
                    arguments = listOf(navArgument("id") { type = androidx.navigation.NavType.StringType }),
                ) {
                    val id2 = it.arguments?.getString("id") ?: return@composable
                    com.lanberio.app.ui.invoices.InvoiceDetailScreen(
                        invoiceId = id2,
                        onBack = { navController.popBackStack() },
                    )
                }
                b.composable("invoices/new") {
                    com.lanberio.app.ui.invoices.CreateInvoiceScreen(
                        onNavigateBack = { navController.popBackStack() },
                        onNavigateToInvoiceDetail = { id -> navController.navigate("invoices/$id") {
                            popUpTo("invoices/new") { inclusive = true }
                        }},
                    )
                }

                b.composable("phone") {
                    com.lanberio.app.ui.phone.PhoneDashboardScreen(
                        onNavigateBack = { navController.navigateUp() },
                    )
                }
                // The inventory list is registered under the literal "inventory", which the
                // dashboard and More callbacks also use and which the create flow below pops to.
                b.composable("inventory") {
                    com.lanberio.app.ui.inventory.InventoryListScreen(
                        onItemClick = { id -> navController.navigate("inventory/$id") },
                        onAddItem = { navController.navigate("inventory/new") },
                    )
                }
                b.composable(
                    route = "inventory/{id}",
                    arguments = listOf(navArgument("id") { type = androidx.navigation.NavType.StringType }),
                ) {
                    val id2 = it.arguments?.getString("id") ?: return@composable
                    com.lanberio.app.ui.inventory.InventoryDetailScreen(
                        itemId = id2,
                        onBack = { navController.popBackStack() },
                    )
                }
                b.composable("inventory/new") {
                    com.lanberio.app.ui.inventory.CreateInventoryItemScreen(
                        onNavigateBack = { navController.popBackStack() },
                        onNavigateToInventory = { navController.navigate("inventory") {
                            // Success returns to the list rather than to a detail. Popping
                            // "inventory" inclusively and then navigating to it again replaces the
                            // old list entry, so dashboard, inventory, inventory/new becomes
                            // dashboard, inventory with a fresh list entry.
                            popUpTo("inventory") { inclusive = true }
                        }},
                    )
                }

                // settingsCallback is passed as onLogout both here and on security_settings, so
                // both screens trigger the same action supplied through extra.
                b.composable("settings") {
                    com.lanberio.app.ui.settings.SettingsScreen(
                        onNavigateToBilling = { navController.navigate("billing") },
                        onNavigateToRoles = { navController.navigate("roles") },
                        onNavigateBack = { navController.navigateUp() },
                        onNavigateToWebViewRoute = SettingsWebViewRoute(navController),
                        onNavigateToVoIPSettings = { navController.navigate("voip_settings") },
                        onNavigateToSecuritySettings = { navController.navigate("security_settings") },
                        onLogout = settingsCallback,
                    )
                }
                // Title and path arrive URL-encoded by SettingsWebViewRoute, so a slash in either
                // one stays inside a single segment. If either argument is missing, nothing is
                // drawn.
                b.composable(
                    route = "settings_webview/{title}/{path}",
                    arguments = listOf(navArgument("title") { type = androidx.navigation.NavType.StringType },
                        navArgument("path") { type = androidx.navigation.NavType.StringType }),
                ) {
                    val title = it.arguments?.getString("title") ?: return@composable
                    val path = it.arguments?.getString("path") ?: return@composable
                    com.lanberio.app.ui.settings.WebViewScreen(
                        title = title,
                        path = path,
                        onNavigateBack = { navController.popBackStack() },
                    )
                }
                b.composable("voip_settings") {
                    com.lanberio.app.ui.voip.VoIPSettingsScreen(
                        onNavigateBack = { navController.popBackStack() },
                    )
                }
                b.composable("security_settings") {
                    com.lanberio.app.ui.settings.SecuritySettingsScreen(
                        onBack = { navController.popBackStack() },
                        onLogout = settingsCallback,
                    )
                }
                b.composable("billing") {
                    com.lanberio.app.ui.settings.BillingScreen(
                        onNavigateBack = { navController.popBackStack() },
                    )
                }
                // Roles is opened from both Settings and More, and popBackStack returns to
                // whichever of them pushed it.
                b.composable("roles") {
                    com.lanberio.app.ui.settings.RolesScreen(onBack = { navController.popBackStack() })
                }

                // The More hub reaches several routes that the dashboard or settings also use,
                // such as "roles" and "billing". Each name maps to the one destination defined in
                // this branch.
                b.composable(MoreRoute.MORE.route) {
                    com.lanberio.app.ui.more.MoreScreen(
                        onLeadsClick = { navController.navigate("leads") },
                        onSuppliersClick = { navController.navigate("suppliers") },
                        onQuotesClick = { navController.navigate("quotes") },
                        onRolesClick = { navController.navigate("roles") },
                        onBillingClick = { navController.navigate("billing") },
                        onCalloutsClick = { navController.navigate(Callouts.CALLOUTS.route) },
                        onChatClick = { navController.navigate("chat") },
                        onPushToTalkClick = { navController.navigate("push_to_talk") },
                        onPhoneClick = { navController.navigate("phone") },
                        onWorkshopClick = { navController.navigate(WorkshopRoute.WORKSHOP.route) },
                        onInventoryClick = { navController.navigate("inventory") },
                        onSettingsClick = { navController.navigate("settings") },
                    )
                }
                b.composable(Callouts.CALLOUTS.route) {
                    com.lanberio.app.ui.callouts.CalloutListScreen(
                        onCalloutClick = { id -> navController.navigate("callouts/$id") },
                        onAddCallout = { navController.navigate("callouts/new") },
                    )
                }
                b.composable("chat") {
                    com.lanberio.app.ui.chat.ConversationListScreen(
                        onNavigateBack = { navController.popBackStack() },
                    )
                }
                b.composable("push_to_talk") {
                    com.lanberio.app.ui.ptt.PushToTalkScreen(
                        onNavigateBack = { navController.popBackStack() },
                    )
                }
                b.composable(
                    route = "callouts/{id}",
                    arguments = listOf(navArgument("id") { type = androidx.navigation.NavType.StringType }),
                ) {
                    val id2 = it.arguments?.getString("id") ?: return@composable
                    com.lanberio.app.ui.callouts.CalloutDetailScreen(
                        calloutId = id2,
                        onBack = { navController.popBackStack() },
                    )
                }
                // A created callout opens its detail at "callouts/{id}" and drops the form from
                // the stack, as the other create screens do.
                b.composable("callouts/new") {
                    com.lanberio.app.ui.callouts.CreateCalloutScreen(
                        onNavigateBack = { navController.popBackStack() },
                        onNavigateToConversation = { id -> navController.navigate("callouts/$id") {
                            popUpTo("callouts/new") { inclusive = true }
                        }},
                    )
                }
                b.composable("quotes") {
                    com.lanberio.app.ui.quotes.QuoteListScreen(
                        onQuoteClick = { id -> navController.navigate("quotes/$id") },
                        onAddQuote = { navController.navigate("quotes/new") },
                    )
                }
                // Here the route is passed positionally rather than as route =, but it is the same
                // parameter.
                b.composable("quotes/{id}",
                    arguments = listOf(navArgument("id") { type = androidx.navigation.NavType.StringType }),
                ) {
                    val id2 = it.arguments?.getString("id") ?: return@composable
                    com.lanberio.app.ui.quotes.QuoteDetailScreen(
                        quoteId = id2,
                        onBack = { navController.popBackStack() },
                    )
                }
                b.composable("quotes/new") {
                    com.lanberio.app.ui.quotes.CreateQuoteScreen(
                        onNavigateBack = { navController.popBackStack() },
                        onNavigateToQuoteDetail = { id -> navController.navigate("quotes/$id") {
                            popUpTo("quotes/new") { inclusive = true }
                        }},
                    )
                }
                // The routes for suppliers and, below, leads are written as string literals, so
                // renaming one means changing every occurrence in this branch, including the More
                // callbacks.
                b.composable("suppliers") {
                    com.lanberio.app.ui.suppliers.SuppliersScreen(
                        onSupplierClick = { id -> navController.navigate("suppliers/$id") },
                        onAddSupplier = { navController.navigate("suppliers/new") },
                    )
                }
                b.composable("suppliers/{id}",
                    arguments = listOf(navArgument("id") { type = androidx.navigation.NavType.StringType }),
                ) {
                    val id2 = it.arguments?.getString("id") ?: return@composable
                    com.lanberio.app.ui.suppliers.SupplierDetailScreen(
                        supplierId = id2,
                        onBack = { navController.popBackStack() },
                    )
                }
                b.composable("suppliers/new") {
                    com.lanberio.app.ui.suppliers.CreateSupplierScreen(
                        onNavigateBack = { navController.popBackStack() },
                        onNavigateToSupplierDetail = { id -> navController.navigate("suppliers/$id") {
                            popUpTo("suppliers/new") { inclusive = true }
                        }},
                    )
                }
                b.composable("leads") {
                    com.lanberio.app.ui.leads.LeadsScreen(
                        onLeadClick = { id -> navController.navigate("leads/$id") },
                        onAddLead = { navController.navigate("leads/new") },
                    )
                }
                b.composable("leads/{id}",
                    arguments = listOf(navArgument("id") { type = androidx.navigation.NavType.StringType }),
                ) {
                    val id2 = it.arguments?.getString("id") ?: return@composable
                    com.lanberio.app.ui.leads.LeadDetailScreen(
                        leadId = id2,
                        onBack = { navController.popBackStack() },
                    )
                }
                b.composable("leads/new") {
                    com.lanberio.app.ui.leads.CreateLeadScreen(
                        onNavigateBack = { navController.popBackStack() },
                        onNavigateToLeadDetail = { id -> navController.navigate("leads/$id") {
                            popUpTo("leads/new") { inclusive = true }
                        }},
                    )
                }
                // Registration is the only effect of this branch, and Unit is returned to satisfy
                // the Any result type.
                return Unit
            }

            1 -> {
                // Dials the number, then calls directly or asks for the microphone permission first
                val number = input as String
                val model = receiver as PhoneViewModel
                // dialContact runs first in both cases, so the model gets the number before the
                // call starts or the permission dialog opens.
                model.dialContact(number)
                // Without permission, makeCall is not invoked here. Only the RECORD_AUDIO request
                // is launched through the launcher held in extra, and nothing in this branch
                // starts the call afterwards.
                if (model.hasRecordPermission()) {
                    model.makeCall()
                } else {
                    (extra as ActivityResultLauncher<String>).launch("android.permission.RECORD_AUDIO")
                }
                return Unit
            }

            2 -> {
                // Result of the microphone permission request for Push-to-Talk
                val granted = input as Boolean
                val model = receiver as PttViewModel
                // pendingChannel holds the channel chosen before the permission prompt; the cast
                // is unchecked because MutableState's type parameter is erased.
                val pendingChannel = extra as MutableState<PttChannel?>
                if (granted) {
                    val value = pendingChannel.value
                    // A grant with no pending channel does nothing beyond clearing the state
                    // below.
                    if (value != null) {
                        model.connectToChannel(value)
                    }
                } else {
                    model.showMessage("Microphone permission is required for Push-to-Talk")
                }
                // The channel is cleared on grant and on denial alike, so a later permission
                // result cannot reconnect to a channel picked before an earlier prompt.
                pendingChannel.value = null
                return Unit
            }

            3 -> {
                // input is only cast and never read, so a non-Boolean still throws, and the
                // permission named by extra is flipped whatever state the control reports.
                input as Boolean
                (receiver as RolesViewModel).togglePermission(extra as String)
                return Unit
            }

            4 -> {
                // Status filter chips of the callouts list
                val scope = input as LazyListScope
                val model = receiver as CalloutsViewModel
                val statusFilters = model.statusFilters
                val selectedStatus = extra as MutableState<String?>
                // A chip is selected when its string equals the held value, so tapping an already
                // selected chip keeps it selected and calls setStatusFilter again with the same
                // status. The local state is written first, so the highlight follows the tap.
                scope.items(statusFilters) { status ->
                    FilterChip(
                        selected = selectedStatus.value == status,
                        onClick = {
                            selectedStatus.value = status
                            model.setStatusFilter(status)
                        },
                        label = { Text(text = status) },
                    )
                }
                return Unit
            }

            5 -> {
                val scope = input as LazyListScope
                // Keys come from hashCode, and LazyList requires unique keys, so entries must hash
                // to distinct values; for example, two equal strings would share one key.
                val entries = receiver as List<Any?>
                // The click callback's result is discarded, and each row shows entry.toString(),
                // so a null entry appears as "null".
                val onEntryClick = extra as (Any?) -> Any?
                scope.items(entries, key = { entry -> entry.hashCode() }) { entry ->
                    Text(
                        text = entry.toString(),
                        modifier = Modifier.clickable { onEntryClick(entry) },
                    )
                }
                return Unit
            }

            6 -> {
                // The held text and the view model's search both receive the same query on each
                // call, so the field and the search results stay in step.
                val query = input as String
                (extra as MutableState<String>).value = query
                (receiver as CustomersViewModel).search(query)
                return Unit
            }

            else -> {
                // Mirrors kind 6 with InventoryViewModel, and an empty query is passed unchanged
                // to both the state and the search.
                val query = input as String
                (extra as MutableState<String>).value = query
                (receiver as InventoryViewModel).search(query)
                return Unit
            }
        }
    }
}
