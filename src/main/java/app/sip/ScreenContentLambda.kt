/*
 * Renders one of thirteen composable bodies from a single function object of type (Any, Composer,
 * Int) -> Unit, so it can be handed to any slot that takes a one-parameter composable lambda. The
 * integer kind, fixed at construction, selects the body; the three constructors only fill four
 * untyped slots (state, viewModel, extra, kind), and each body casts them to what it needs when it
 * composes. invoke forwards to compiledContent, which calls Content, and Content dispatches on
 * kind, passing the receiver on as PaddingValues for the full-screen bodies. Click handlers are
 * built inside remember, keyed on the objects they capture, so recomposition reuses them until
 * those objects change.
 */
package app.sip

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import app.calls.LaunchCallCallback
import app.icons.contact.ContactIcons
import app.icons.contact.MailIcons
import app.icons.people.PeopleIcons
import app.icons.status.StatusIcons
import app.phone.ActiveCallContent
import app.phone.ContactsTab
import app.phone.DialerTab
import app.phone.callFailedIcon
import app.ptt.ActiveParticipantsBadge
import app.ptt.ChannelAvatar
import app.ptt.ChannelComposableSingletons
import app.settings.ui.SecuritySettingsActions
import app.settings.ui.SecuritySettingsComposables
import app.settings.ui.SecuritySettingsUiState
import app.supplier.ui.QuickActionButton
import app.supplier.ui.SupplierBankDetails
import app.supplier.ui.SupplierContactAction
import app.supplier.ui.SupplierContactDetails
import app.supplier.ui.SupplierDetailComposables
import app.supplier.ui.SupplierDetailUiState
import app.supplier.ui.SupplierHeader
import app.supplier.ui.SuppliersComposables
import app.supplier.ui.SuppliersUiState
import app.ui.callout.CalloutDetailAction
import app.ui.callout.CalloutDetailComposables
import app.ui.callout.CalloutDetailUiState
import app.ui.callout.CalloutsAction
import app.ui.callout.CalloutsComposables
import app.ui.callout.SetFlagAction
import app.ui.newinvoice.InvoiceComposables
import app.ui.newinvoice.InvoiceDetailActions
import app.ui.newinvoice.InvoiceDetailContent
import app.ui.newinvoice.InvoiceDetailUiState
import app.ui.newinvoice.invoiceStatuses
import app.ui.screens.ActionInvoker
import app.ui.screens.CallbackDispatcher
import app.ui.screens.CalloutFlagIcon
import app.ui.screens.CalloutStatusText
import app.ui.screens.CalloutsFilterIcon
import app.ui.screens.DeleteButtonContent
import app.ui.screens.InvoiceStatusLeadingIcon
import app.ui.screens.InvoiceStatusText
import app.ui.screens.JobStatusLeadingIcon
import app.ui.screens.JobStatusText
import app.ui.screens.LazyListBuilder
import app.ui.screens.NotesCardContent
import app.ui.screens.PhoneTabs
import app.ui.screens.StateToggle
import app.ui.screens.ViewModelAction
import app.ui.screens2.AppIcons
import app.ui.screens2.EmptyStateIcons
import app.ui.theme.AppColors
import app.ui.workshop.JobComposables
import app.ui.workshop.JobDetailContent
import app.ui.workshop.JobDetailUiState
import app.ui.workshop.StateSetter
import app.ui.workshop.StatusChangeAction
import app.ui.workshop.jobStatuses
import com.lanberio.app.data.model.Callout
import com.lanberio.app.data.model.Invoice
import com.lanberio.app.data.model.PttChannel
import com.lanberio.app.data.model.Supplier
import com.lanberio.app.data.model.WorkshopJob
import com.lanberio.app.ui.callouts.CalloutDetailViewModel
import com.lanberio.app.ui.callouts.CalloutsViewModel
import com.lanberio.app.ui.invoices.InvoiceDetailViewModel
import com.lanberio.app.ui.phone.PhoneViewModel
import com.lanberio.app.ui.settings.SecuritySettingsViewModel
import com.lanberio.app.ui.suppliers.SupplierDetailViewModel
import com.lanberio.app.ui.suppliers.SuppliersViewModel
import com.lanberio.app.ui.workshop.JobDetailViewModel

/**
 * Composable content shared by several screens; [kind] selects the body.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda : (Any, Composer, Int) -> Unit {
    /**
     * Selects the body in Content: 0 to 11 map to their own branches, and any other value, such as
     * 12 or -1, falls through to the invoice detail body.
     */
    val kind: Int
    /**
     * What the state, viewModel and extra slots hold depends on kind. For kinds 0, 3, 4, 6, 7, 9
     * and the default, state is a MutableState of a UI state; for kind 1 it is a Boolean menu
     * flag; for kinds 5 and 11 it is a (String) -> Unit; for kind 8 it is a Callout; for kind 10
     * it is a String subtitle. A slot that does not match its kind fails only at the cast inside
     * the body, with a ClassCastException during composition.
     */
    val state: Any?
    val viewModel: Any?
    val extra: Any?

    constructor(state: MutableState<*>, viewModel: SupplierDetailViewModel, context: Context) {
        // Always builds the supplier detail body (kind 3). The Context stored in extra is later
        // used to build the call and email quick actions.
        kind = 3
        this.state = state
        this.viewModel = viewModel
        extra = context
    }

    /**
     * Typed variant for bodies backed by a ViewModel and a MutableState. The caller supplies kind,
     * so nothing here checks that the view model type matches the body the kind selects.
     */
    constructor(viewModel: ViewModel, state: MutableState<*>, extra: Any?, kind: Int) {
        this.kind = kind
        this.viewModel = viewModel
        this.state = state
        this.extra = extra
    }

    /**
     * Untyped variant, needed where the viewModel slot holds something other than a view model,
     * such as a lambda (kinds 1, 5, 11), a status list (kind 8) or an ImageVector (kind 10). The
     * parameter order is viewModel, extra, state, which differs from the other constructor's
     * viewModel, state, extra, so swapped arguments would only surface as cast failures.
     */
    constructor(viewModel: Any?, extra: Any?, state: Any?, kind: Int) {
        this.kind = kind
        this.viewModel = viewModel
        this.extra = extra
        this.state = state
    }

    /** Compose-compiled form of [Content]; it takes the caller's composer and change flags. */
    private val compiledContent: (Any, Composer, Int) -> Unit =
        (@Composable { receiver: Any -> Content(receiver) }) as (Any, Composer, Int) -> Unit

    /**
     * Implements the Function3 entry point. The caller's composer and changed flags pass through
     * unchanged, which is what lets this object stand in for a composable lambda taking one
     * receiver.
     */
    override fun invoke(
        receiver: Any,
        composer: Composer,
        changed: Int,
    ) {
        compiledContent(receiver, composer, changed)
    }

    /**
     * Only kinds 0, 3, 4, 6 and the default cast the receiver to PaddingValues, and each applies
     * it as the outer padding of its layout. The remaining kinds ignore the receiver, so any scope
     * object can be passed to them.
     */
    @Composable
    private fun Content(receiver: Any) {
        when (kind) {
            0 -> PhoneBody(receiver as PaddingValues)
            1 -> ChannelCardBody()
            2 -> DeleteAccountCardBody()
            3 -> SupplierDetailBody(receiver as PaddingValues)
            4 -> SuppliersBody(receiver as PaddingValues)
            5 -> JobStatusMenuItems()
            6 -> JobDetailBody(receiver as PaddingValues)
            7 -> CalloutDetailTopBarActions()
            8 -> CalloutStatusMenuItems()
            9 -> CalloutsTopBarActions()
            10 -> SettingsCardBody()
            11 -> InvoiceStatusMenuItems()
            else -> InvoiceDetailBody(receiver as PaddingValues)
        }
    }

    /**
     * Expects state to be MutableState<PhoneUiState> and viewModel to be a PhoneViewModel; extra
     * is cast to an ActivityResultLauncher<String> only in the idle branch. The column stacks an
     * optional error banner, an optional loading bar, and then one of three bodies chosen from the
     * call state.
     */
    @Composable
    private fun PhoneBody(padding: PaddingValues) {
        Column(modifier = Modifier.padding(padding)) {
            val phoneState = state as MutableState<PhoneUiState>
            val phoneViewModel = viewModel as PhoneViewModel
            // Both conditions must hold, so an error message that arrives while callState is not
            // IDLE shows no banner and does not cover the in-call or call-ended views.
            if (phoneState.value.errorMessage != null && phoneState.value.callState == CallState.IDLE) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(0),
                    colors = CardDefaults.cardColors(containerColor = AppColors.Danger.copy(alpha = 0.1f)),
                ) {
                    PhoneErrorBanner(phoneViewModel, phoneState)
                }
            }
            // Drawn above whichever call-state body follows, so loading is shown across the tabs,
            // the active call and the ended screen alike.
            if (phoneState.value.isLoading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth(), color = AppColors.Primary)
            }
            // Ordinal 0 is idle, 1 to 3 a call in progress, 4 and 5 a finished call.
            when (phoneState.value.callState.ordinal) {
                // The tab row always shows, but content is drawn only for selectedTab 0 (dialer)
                // and 1 (contacts). Any other index leaves the area below the tabs empty.
                0 -> {
                    TabRow(
                        selectedTabIndex = phoneState.value.selectedTab,
                        containerColor = MaterialTheme.colorScheme.surface,
                        contentColor = AppColors.Primary,
                    ) {
                        PhoneTabs(phoneViewModel, phoneState)
                    }
                    val selectedTab = phoneState.value.selectedTab
                    // The cast sits inside the idle branch, so during a call or after it extra is
                    // never read as a launcher. The launcher goes into the callbacks built for the
                    // dialer and contact-call actions.
                    val permissionLauncher = extra as ActivityResultLauncher<String>
                    when (selectedTab) {
                        // Each callback is remembered with the view model (and the launcher where
                        // it is captured) as key. Recomposition therefore hands DialerTab the same
                        // instances until those objects change.
                        0 ->
                            DialerTab(
                                Modifier,
                                phoneState.value.dialedNumber,
                                phoneState.value.isRegistered,
                                remember(phoneViewModel) { PhoneInputCallback(phoneViewModel, 1) },
                                remember(phoneViewModel) { PhoneAction(phoneViewModel, 1) },
                                remember(phoneViewModel, permissionLauncher) {
                                    ActionInvoker(3, phoneViewModel, permissionLauncher)
                                },
                                remember(phoneViewModel) { PhoneInputCallback(phoneViewModel, 2) },
                            )
                        // Passes the contact list, its loading flag and the current search query;
                        // the two input callbacks and the call callback are remembered the same
                        // way as the dialer's.
                        1 ->
                            ContactsTab(
                                phoneState.value.contacts,
                                phoneState.value.isLoadingContacts,
                                phoneState.value.contactSearchQuery,
                                remember(phoneViewModel) { PhoneInputCallback(phoneViewModel, 3) },
                                remember(phoneViewModel, permissionLauncher) {
                                    LaunchCallCallback(1, phoneViewModel, permissionLauncher)
                                },
                                remember(phoneViewModel) { PhoneInputCallback(phoneViewModel, 4) },
                            )
                    }
                }
                // All three in-progress states share one view. The current callState is passed in
                // so ActiveCallContent can tell them apart, together with the remote party and the
                // mute and speaker flags.
                1, 2, 3 ->
                    ActiveCallContent(
                        Modifier,
                        phoneState.value.callState,
                        phoneState.value.remoteParty,
                        phoneState.value.isMuted,
                        phoneState.value.isSpeakerOn,
                        remember(phoneViewModel) { PhoneAction(phoneViewModel, 2) },
                        remember(phoneViewModel) { PhoneAction(phoneViewModel, 3) },
                        remember(phoneViewModel) { PhoneAction(phoneViewModel, 4) },
                    )
                // LaunchedEffect keyed on Unit starts the remembered CallFinishedEffect once when
                // this branch enters composition and cancels it if the branch leaves. Moving
                // between states 4 and 5 keeps the branch composed and does not restart it.
                4, 5 -> {
                    LaunchedEffect(Unit, remember(phoneViewModel) { CallFinishedEffect(phoneViewModel) })
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // An ERROR state shows the failed-call icon tinted Danger with the
                            // title "Call Failed". Any other state reaching this branch shows the
                            // call-end icon in the secondary text color with "Call Ended".
                            Icon(
                                if (phoneState.value.callState == CallState.ERROR) callFailedIcon() else StatusIcons.callEnd(),
                                contentDescription = null,
                                modifier = Modifier.size(64.dp),
                                tint =
                                    if (phoneState.value.callState == CallState.ERROR) {
                                        AppColors.Danger
                                    } else {
                                        AppColors.TextSecondary
                                    },
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            Text(
                                if (phoneState.value.callState == CallState.ERROR) "Call Failed" else "Call Ended",
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Here viewModel holds the row's click callback, extra the PttChannel, and state the
     * MutableState<Boolean> for its menu. clickable is applied before padding, so the clickable
     * area includes the 16dp padding.
     */
    @Composable
    private fun ChannelCardBody() {
        val onClick = viewModel as () -> Unit
        Row(
            modifier = Modifier.clickable(onClick = onClick).padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val channel = extra as PttChannel
            // The avatar background uses one tint when activeParticipants > 0 and another
            // otherwise. The active tint is the same one used behind the participant badge further
            // down.
            Surface(
                modifier = Modifier.size(48.dp),
                shape = RoundedCornerShape(12.dp),
                color =
                    if (channel.activeParticipants > 0) {
                        Color(0xFF22C55E).copy(alpha = 0.15f)
                    } else {
                        Color(0xFF6366F1).copy(alpha = 0.12f)
                    },
            ) {
                ChannelAvatar(channel)
            }
            Spacer(modifier = Modifier.width(14.dp))
            // weight(1f) lets the text column take all width left after the avatar and spacer, so
            // the 32dp menu button stays at the end of the row however long the name is.
            Column(modifier = Modifier.weight(1f)) {
                Text(channel.name, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                val description = channel.description
                // The description is skipped when it is null or blank, so "   " shows nothing.
                // When present it is clipped to one line with an ellipsis.
                if (description != null && !description.isBlank()) {
                    Text(
                        description,
                        color = Color.Gray,
                        fontSize = 13.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        PeopleIcons.group(),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = Color.Gray,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // Adds the plural "s" for every count except 1: 1 gives "1 member", while 0
                    // gives "0 members" and 3 gives "3 members".
                    Text(
                        channel.memberCount.toString() + " member" + (if (channel.memberCount != 1) "s" else ""),
                        color = Color.Gray,
                        fontSize = 12.sp,
                    )
                    // The badge and its leading spacer appear only when at least one participant
                    // is active; otherwise the member count ends the row.
                    if (channel.activeParticipants > 0) {
                        Spacer(modifier = Modifier.width(12.dp))
                        Surface(
                            shape = RoundedCornerShape(8.dp),
                            color = Color(0xFF22C55E).copy(alpha = 0.15f),
                        ) {
                            ActiveParticipantsBadge(channel)
                        }
                    }
                }
            }
            // remember has no keys, so the toggle handler is created once and keeps the menuState
            // captured on first composition of this row.
            val menuState = state as MutableState<Boolean>
            IconButton(
                onClick = remember { StateToggle(menuState, 5) },
                modifier = Modifier.size(32.dp),
                content = ChannelComposableSingletons.moreIcon,
            )
        }
    }

    /**
     * Runs in two stages driven by showDeleteConfirmation: first a single outlined button, then
     * password and confirm-phrase fields with cancel and delete buttons. state is
     * MutableState<SecuritySettingsUiState>, viewModel a SecuritySettingsViewModel, and extra a ()
     * -> Unit that is handed to the delete action.
     */
    @Composable
    private fun DeleteAccountCardBody() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    AppIcons.warning(),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = AppColors.Danger,
                )
                Spacer(modifier = Modifier.width(12.dp))
                Column {
                    Text("Delete Account", color = AppColors.Danger, fontWeight = FontWeight.Medium)
                    Text(
                        "Permanently delete your account and all data",
                        color = AppColors.TextSecondary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            val settingsState = state as MutableState<SecuritySettingsUiState>
            val settingsViewModel = viewModel as SecuritySettingsViewModel
            // While the flag is false only the start button shows. The confirmation fields exist
            // only in the else branch, so they leave composition whenever the flag is false.
            if (!settingsState.value.showDeleteConfirmation) {
                OutlinedButton(
                    onClick = remember(settingsViewModel) { SecuritySettingsActions(settingsViewModel, 9) },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = AppColors.Danger),
                    content = SecuritySettingsComposables.startDeleteButtonContent,
                )
            } else {
                HorizontalDivider(color = AppColors.Danger.copy(alpha = 0.2f))
                // Both fields are controlled: each edit goes to a view model method, and the text
                // shown is whatever the state holds afterwards. Typing therefore appears only once
                // the view model updates deletePassword or deleteConfirmPhrase.
                OutlinedTextField(
                    value = settingsState.value.deletePassword,
                    onValueChange = settingsViewModel::updateDeletePassword,
                    modifier = Modifier.fillMaxWidth(),
                    label = SecuritySettingsComposables.passwordLabel,
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                    shape = RoundedCornerShape(10.dp),
                )
                OutlinedTextField(
                    value = settingsState.value.deleteConfirmPhrase,
                    onValueChange = settingsViewModel::updateDeleteConfirmPhrase,
                    modifier = Modifier.fillMaxWidth(),
                    label = SecuritySettingsComposables.confirmPhraseLabel,
                    singleLine = true,
                    shape = RoundedCornerShape(10.dp),
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(
                        onClick = remember(settingsViewModel) { SecuritySettingsActions(settingsViewModel, 10) },
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(10.dp),
                        content = SecuritySettingsComposables.cancelButtonContent,
                    )
                    val onAccountDeleted = extra as () -> Unit
                    // Delete is enabled only while isDeleting is false and the phrase equals
                    // "DELETE MY ACCOUNT" exactly. Matching is case- and space-sensitive, so
                    // "delete my account" or a trailing space keeps the button disabled. The
                    // password field plays no part in enabling.
                    Button(
                        onClick =
                            remember(settingsViewModel, onAccountDeleted) {
                                ActionInvoker(11, settingsViewModel, onAccountDeleted)
                            },
                        modifier = Modifier.weight(1f),
                        enabled =
                            !settingsState.value.isDeleting &&
                                settingsState.value.deleteConfirmPhrase == "DELETE MY ACCOUNT",
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AppColors.Danger),
                    ) {
                        DeleteButtonContent(settingsState)
                    }
                }
            }
        }
    }

    /**
     * Chooses one of three views in order: a spinner while loading, a full-screen error only when
     * an error exists and no supplier is loaded, and otherwise the supplier details. With an error
     * but a loaded supplier the details still show; with no loading, no error and no supplier
     * nothing is drawn.
     */
    @Composable
    private fun SupplierDetailBody(padding: PaddingValues) {
        val detailState = state as MutableState<SupplierDetailUiState>
        if (detailState.value.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = AppColors.Primary)
            }
        } else if (detailState.value.error != null && detailState.value.supplier == null) {
            Box(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(
                        StatusIcons.error(),
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        tint = AppColors.Danger,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(detailState.value.error ?: "Error", color = AppColors.Danger)
                    Spacer(modifier = Modifier.height(16.dp))
                    // The retry button's handler is remembered on the view model, so it is rebuilt
                    // only if a different view model is passed in.
                    val detailViewModel = viewModel as SupplierDetailViewModel
                    Button(
                        onClick = remember(detailViewModel) { ViewModelAction(detailViewModel, 6) },
                        content = SupplierDetailComposables.retryButtonContent,
                    )
                }
            }
        } else if (detailState.value.supplier != null) {
            // The enclosing condition has just checked that supplier is non-null, and the value is
            // read again from the same state.
            val supplier: Supplier = detailState.value.supplier!!
            // The outer padding is applied before verticalScroll and the 16dp after it, so the
            // outer padding stays fixed while the inner 16dp scrolls with the content.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp),
            ) {
                Card(
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = AppColors.Primary.copy(alpha = 0.08f)),
                ) {
                    SupplierHeader(supplier)
                }
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                ) {
                    val phone = supplier.phone
                    val context = extra as Context
                    // Each quick action appears only when its field is non-null. A supplier with
                    // neither phone nor email leaves this row empty; one with both gets two
                    // buttons spaced evenly.
                    if (phone != null) {
                        QuickActionButton(
                            ContactIcons.phone(),
                            "Call",
                            AppColors.Success,
                            remember(context, phone) { SupplierContactAction(context, 0, phone) },
                        )
                    }
                    val email = supplier.email
                    if (email != null) {
                        QuickActionButton(
                            MailIcons.email(),
                            "Email",
                            AppColors.Primary,
                            remember(context, email) { SupplierContactAction(context, 1, email) },
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                Card(shape = RoundedCornerShape(16.dp)) {
                    SupplierContactDetails(supplier)
                }
                // The bank card shows if either bankName or accountNumber is present, so a
                // supplier with only an account number still gets it.
                if (supplier.bankName != null || supplier.accountNumber != null) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Card(shape = RoundedCornerShape(16.dp)) {
                        SupplierBankDetails(supplier)
                    }
                }
                val notes = supplier.notes
                // The test is for null only, so an empty notes string still produces a notes card.
                if (notes != null) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Card(shape = RoundedCornerShape(16.dp)) {
                        NotesCardContent(notes)
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

    /**
     * The search field always stays on top; below it comes a spinner, an error, an empty message
     * or the list. The spinner and error show only when the list is empty, so a reload or failure
     * with suppliers already loaded keeps the current list on screen.
     */
    @Composable
    private fun SuppliersBody(padding: PaddingValues) {
        Column(modifier = Modifier.padding(padding)) {
            val listState = state as MutableState<SuppliersUiState>
            val suppliersViewModel = viewModel as SuppliersViewModel
            // The text field shows listState.value.searchQuery, and edits go through a dispatcher
            // remembered on the view model, so what is shown follows the state rather than local
            // text.
            OutlinedTextField(
                value = listState.value.searchQuery,
                onValueChange = remember(suppliersViewModel) { CallbackDispatcher(suppliersViewModel, 5) },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                placeholder = SuppliersComposables.searchPlaceholder,
                leadingIcon = SuppliersComposables.searchLeadingIcon,
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
            )
            if (listState.value.isLoading && listState.value.suppliers.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else if (listState.value.error != null && listState.value.suppliers.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(
                            StatusIcons.error(),
                            contentDescription = null,
                            modifier = Modifier.size(48.dp),
                            tint = MaterialTheme.colorScheme.error,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(listState.value.error ?: "Error", color = MaterialTheme.colorScheme.error)
                        TextButton(
                            onClick = remember(suppliersViewModel) { ViewModelAction(suppliersViewModel, 7) },
                            content = SuppliersComposables.retryButtonContent,
                        )
                    }
                }
            } else if (listState.value.suppliers.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(
                            EmptyStateIcons.noSuppliers(),
                            contentDescription = null,
                            modifier = Modifier.size(64.dp),
                            tint = Color.Gray,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text("No suppliers found", color = Color.Gray, fontSize = 16.sp)
                    }
                }
            } else {
                // extra is the supplier click handler. It is remembered together with the list
                // state and the view model into the LazyListBuilder that fills the list, which is
                // rebuilt when any of the three changes.
                val onSupplierClick = extra as (Any?) -> Unit
                LazyColumn(
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    content =
                        remember(listState, onSupplierClick, suppliersViewModel) {
                            LazyListBuilder(listState, onSupplierClick, 5, suppliersViewModel)
                        },
                )
            }
        }
    }

    /**
     * Adds one DropdownMenuItem for each entry in jobStatuses. viewModel holds a (Boolean) ->
     * Unit, extra the WorkshopJob, and state a (String) -> Unit. The casts run inside the loop, so
     * an empty jobStatuses draws nothing and never casts the slots.
     */
    @Composable
    private fun JobStatusMenuItems() {
        for (status in jobStatuses) {
            val onMenuChange = viewModel as (Boolean) -> Unit
            val job = extra as WorkshopJob
            val onStatusChange = state as (String) -> Unit
            DropdownMenuItem(
                text = { JobStatusText(status) },
                onClick =
                    remember(onMenuChange, status, job, onStatusChange) {
                        // Keyed on status as well as the callbacks and job, so each menu item
                        // keeps its own handler bound to its own status.
                        StatusChangeAction(onMenuChange, status, job, onStatusChange, 0)
                    },
                leadingIcon = { JobStatusLeadingIcon(status, job) },
            )
        }
    }

    /**
     * Follows the supplier detail pattern of spinner, error only when no job is loaded, then
     * content. extra is the MutableState<Boolean> for the status menu, and nothing is drawn when
     * loading is false and job is null without an error.
     */
    @Composable
    private fun JobDetailBody(padding: PaddingValues) {
        val jobState = state as MutableState<JobDetailUiState>
        if (jobState.value.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = AppColors.Primary)
            }
        } else {
            val jobViewModel = viewModel as JobDetailViewModel
            if (jobState.value.error != null && jobState.value.job == null) {
                Box(
                    modifier = Modifier.fillMaxSize().padding(padding),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(
                            StatusIcons.error(),
                            contentDescription = null,
                            modifier = Modifier.size(48.dp),
                            tint = AppColors.Danger,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(jobState.value.error ?: "Unknown error", color = AppColors.Danger)
                        Spacer(modifier = Modifier.height(16.dp))
                        Button(
                            onClick = remember(jobViewModel) { ViewModelAction(jobViewModel, 9) },
                            content = JobComposables.retryButtonContent,
                        )
                    }
                }
            } else if (jobState.value.job != null) {
                val job = jobState.value.job!!
                val menuExpanded = extra as MutableState<Boolean>
                // menuExpanded.value is read here rather than inside JobDetailContent, so a change
                // to the flag recomposes this body. The setter is remembered without keys and
                // keeps the first menuExpanded it captured.
                JobDetailContent(
                    job,
                    jobState.value.isUpdating,
                    menuExpanded.value,
                    remember { StateSetter(menuExpanded, 0) },
                    remember(jobViewModel) { CallbackDispatcher(jobViewModel, 6) },
                    jobState.value.lineItems,
                    jobState.value.photoUrls,
                    Modifier.padding(padding),
                )
            }
        }
    }

    /**
     * Both top-bar buttons appear only once a callout is loaded; before that the action area is
     * empty. The flag icon receives the whole detail state to draw from.
     */
    @Composable
    private fun CalloutDetailTopBarActions() {
        val detailState = state as MutableState<CalloutDetailUiState>
        if (detailState.value.callout != null) {
            val detailViewModel = viewModel as CalloutDetailViewModel
            IconButton(onClick = remember(detailViewModel) { CalloutDetailAction(detailViewModel, 0) }) {
                CalloutFlagIcon(detailState)
            }
            // Like the other menu buttons, this handler is remembered without keys and captures
            // menuExpanded once.
            val menuExpanded = extra as MutableState<Boolean>
            IconButton(
                onClick = remember { SetFlagAction(menuExpanded, 0) },
                content = CalloutDetailComposables.moreIcon,
            )
        }
    }

    /**
     * viewModel holds the List<String> of statuses, extra the selection callback, and state the
     * Callout. The item whose status equals the callout's current status is disabled: for a
     * callout with status "Open", only the "Open" entry greys out. The comparison is exact string
     * equality.
     */
    @Composable
    private fun CalloutStatusMenuItems() {
        for (status in viewModel as List<String>) {
            val onStatusSelected = extra as (String) -> Unit
            DropdownMenuItem(
                text = { CalloutStatusText(status) },
                onClick = remember(onStatusSelected, status) { SelectionAction(3, status, onStatusSelected) },
                enabled = status != (state as Callout).status,
            )
        }
    }

    /**
     * Both buttons always show. The filter icon receives the list state untyped, and the more-menu
     * handler is remembered without keys over menuExpanded.
     */
    @Composable
    private fun CalloutsTopBarActions() {
        val calloutsViewModel = viewModel as CalloutsViewModel
        val listState = state as MutableState<*>
        IconButton(onClick = remember(calloutsViewModel) { CalloutsAction(calloutsViewModel, 0) }) {
            CalloutsFilterIcon(listState)
        }
        val menuExpanded = extra as MutableState<Boolean>
        IconButton(
            onClick = remember { SetFlagAction(menuExpanded, 1) },
            content = CalloutsComposables.moreIcon,
        )
    }

    /**
     * viewModel holds the ImageVector icon, extra the bold title and state the secondary subtitle.
     * Each is cast directly, so a null or wrongly typed slot fails while this card composes.
     */
    @Composable
    private fun SettingsCardBody() {
        Row(
            modifier = Modifier.padding(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                viewModel as ImageVector,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = AppColors.Primary,
            )
            Spacer(modifier = Modifier.width(8.dp))
            Column {
                Text(extra as String, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Text(
                    state as String,
                    color = AppColors.TextSecondary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }

    /**
     * Mirrors the job status menu for invoiceStatuses, with extra holding the Invoice and
     * StatusChangeAction given 2 instead of 0. An empty status list draws no items.
     */
    @Composable
    private fun InvoiceStatusMenuItems() {
        for (status in invoiceStatuses) {
            val onMenuChange = viewModel as (Boolean) -> Unit
            val invoice = extra as Invoice
            val onStatusChange = state as (String) -> Unit
            DropdownMenuItem(
                text = { InvoiceStatusText(status) },
                onClick =
                    remember(onMenuChange, status, invoice, onStatusChange) {
                        StatusChangeAction(onMenuChange, status, invoice, onStatusChange, 2)
                    },
                leadingIcon = { InvoiceStatusLeadingIcon(status, invoice) },
            )
        }
    }

    /**
     * Shows a spinner while loading, a full-screen error with retry only when no invoice is
     * loaded, and otherwise the invoice content. extra is the menu's MutableState<Boolean>, whose
     * value is read here so a change to it recomposes this body.
     */
    @Composable
    private fun InvoiceDetailBody(padding: PaddingValues) {
        val invoiceState = state as MutableState<InvoiceDetailUiState>
        if (invoiceState.value.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = AppColors.Primary)
            }
        } else {
            val invoiceViewModel = viewModel as InvoiceDetailViewModel
            if (invoiceState.value.error != null && invoiceState.value.invoice == null) {
                Box(
                    modifier = Modifier.fillMaxSize().padding(padding),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(
                            StatusIcons.error(),
                            contentDescription = null,
                            modifier = Modifier.size(48.dp),
                            tint = AppColors.Danger,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(invoiceState.value.error ?: "Unknown error", color = AppColors.Danger)
                        Spacer(modifier = Modifier.height(16.dp))
                        Button(
                            onClick = remember(invoiceViewModel) { InvoiceDetailActions(invoiceViewModel, 1) },
                            content = InvoiceComposables.retryButtonContent,
                        )
                    }
                }
            } else if (invoiceState.value.invoice != null) {
                val invoice = invoiceState.value.invoice!!
                val menuExpanded = extra as MutableState<Boolean>
                // The content receives the menu flag and a setter remembered without keys. It also
                // gets a dispatcher and an action remembered on the view model, the isUpdating
                // flag, and the outer padding as a Modifier.
                InvoiceDetailContent(
                    invoice,
                    menuExpanded.value,
                    remember { StateSetter(menuExpanded, 8) },
                    remember(invoiceViewModel) { CallbackDispatcher(invoiceViewModel, 11) },
                    remember(invoiceViewModel) { InvoiceDetailActions(invoiceViewModel, 2) },
                    invoiceState.value.isUpdating,
                    Modifier.padding(padding),
                )
            }
        }
    }
}
