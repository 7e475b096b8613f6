/*
 * Renders the SIP phone screen from PhoneViewModel's uiState. The top bar reports loading and
 * registration. callState picks between the idle tabs, the active-call view and the finished view,
 * and selectedTab picks between dialer and contacts. User actions reach the view model through
 * PhoneAction and PhoneCallbacks objects built from the view model and an index, most of them
 * remembered per view model. A single RECORD_AUDIO launcher, created at the top, is shared by the
 * dialer's call button and the contacts' call icons. The finished view and the call timer run on
 * coroutine delays tied to their place in the composition.
 */
package com.lanberio.app.ui.phone

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Backspace
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Contacts
import androidx.compose.material.icons.filled.Dialpad
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.nav.RouteLambda
import app.sip.CallState
import app.sip.PhoneAction
import app.sip.PhoneCallbacks
import app.sip.PhoneUiState
import app.ui.screens.ActionInvoker
import com.lanberio.app.data.model.Customer
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import theme.AppColors

/**
 * SIP phone: registration status in the top bar, dialer and contacts tabs while idle, the call
 * screen while dialing, ringing or connected, and a short "Call Ended"/"Call Failed" view after.
 * Calls need RECORD_AUDIO; a grant from the permission request places the dialled call.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhoneDashboardScreen(
    onNavigateBack: () -> Unit,
    viewModel: PhoneViewModel = hiltViewModel(),
) {
    // state is a delegated property, so every read below gets the latest value and recomposes this
    // screen when the view model emits.
    val state by viewModel.uiState.collectAsState()
    // The result callback is remembered with viewModel as its key, so the launcher keeps one
    // callback object per view model. It is created before any branch, so both tabs use this same
    // launcher.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(), remember(viewModel) { PhoneCallbacks(viewModel, 0) },
    )
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Column {
                        Text("Phone", fontWeight = FontWeight.Bold)
                        // The order of the when sets precedence: isLoading hides the registration
                        // state. Loading while registered reads "Loading..." but still takes the
                        // success colour, because the colour test below is separate.
                        Text(
                            text = when {
                                state.isLoading -> "Loading..."
                                state.isSipRegistering -> "Registering..."
                                state.isRegistered -> "Registered \u2713"
                                else -> "Not registered"
                            },
                            color = if (state.isRegistered) AppColors.SuccessColor
                                else if (state.isSipRegistering) AppColors.Warning else AppColors.Danger,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
                },
                actions = {
                    if (!state.isRegistered && !state.isSipRegistering) {
                        // Retry registration is offered only when the phone is neither registered
                        // nor registering, so it can't be pressed while a registration is under
                        // way.
                        IconButton(onClick = remember(viewModel) { PhoneAction(viewModel, 5) }) {
                            Icon(Icons.Default.Refresh, "Retry Registration", tint = AppColors.Accent)
                        }
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding)) {
            // The error banner shows only while no call is up.
            if (state.error != null && state.callState == CallState.IDLE) {
                // A full-width banner with square corners, tinted with the danger colour at 10%
                // alpha.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(0),
                    colors = CardDefaults.cardColors(containerColor = AppColors.Danger.copy(alpha = 0.1f)),
                ) {
                    Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Default.Error, contentDescription = null, tint = AppColors.Danger, modifier = Modifier.size(20.dp))
                        Spacer(Modifier.width(8.dp))
                        // Because state is delegated, the earlier null check can't smart-cast
                        // error; the assertion rests on that check.
                        Text(state.error!!, color = AppColors.Danger, fontSize = 13.sp, modifier = Modifier.weight(1f))
                        // The banner's retry uses PhoneAction index 0, which is separate from
                        // index 5 used by the top bar's registration retry.
                        TextButton(onClick = remember(viewModel) { PhoneAction(viewModel, 0) }) {
                            Text("Retry", fontSize = 12.sp, fontWeight = FontWeight.Medium)
                        }
                    }
                }
            }
            // The progress bar sits under the banner and above whatever callState shows.
            if (state.isLoading) LinearProgressIndicator(modifier = Modifier.fillMaxWidth(), color = AppColors.Primary)
            when (state.callState) {
                CallState.IDLE -> {
                    // selectedTab sets both the highlighted tab and the content below it. The two
                    // tabs change it through PhoneAction indices 6 and 7.
                    TabRow(selectedTabIndex = state.selectedTab, containerColor = MaterialTheme.colorScheme.surface, contentColor = AppColors.Primary) {
                        Tab(
                            selected = state.selectedTab == 0,
                            onClick = remember(viewModel) { PhoneAction(viewModel, 6) },
                            text = { Text("Dialer") },
                            icon = { Icon(Icons.Default.Dialpad, contentDescription = null, modifier = Modifier.size(18.dp)) },
                        )
                        Tab(
                            selected = state.selectedTab == 1,
                            onClick = remember(viewModel) { PhoneAction(viewModel, 7) },
                            text = { Text("Contacts") },
                            icon = { Icon(Icons.Default.Contacts, contentDescription = null, modifier = Modifier.size(18.dp)) },
                        )
                    }
                    // Only the values 0 and 1 map to a tab's content.
                    when (state.selectedTab) {
                        // The dialer's call button gets one ActionInvoker, remembered per view
                        // model and launcher, so it isn't rebuilt on every keypress recomposition.
                        0 -> DialerTab(state, viewModel, remember(viewModel, permissionLauncher) { ActionInvoker(3, viewModel, permissionLauncher) })
                        // Contacts pass the tapped number to a RouteLambda built from the same
                        // view model and permission launcher as the dialer's call path.
                        1 -> ContactsTab(state, viewModel) { number -> RouteLambda(1, viewModel, permissionLauncher)(number) }
                    }
                }
                // All three live call states share one view, and ActiveCallContent sets its own
                // status text from callState.
                CallState.DIALING, CallState.RINGING, CallState.CONNECTED -> ActiveCallContent(state, viewModel)
                CallState.ENDED, CallState.ERROR -> {
                    // The finished view stays two seconds, then the dialer comes back.
                    LaunchedEffect(Unit) {
                        // Keyed on Unit, the delay starts when this branch enters composition and
                        // is cancelled if callState leaves the branch first. Moving between ENDED
                        // and ERROR keeps the same effect running.
                        delay(2000)
                        // After two seconds the screen writes IDLE straight into the view model's
                        // state. This brings back the tab row and lets the error banner show again
                        // if an error is set.
                        viewModel._uiState.update { it.copy(callState = CallState.IDLE) }
                    }
                    // ERROR and ENDED differ only in icon, tint and caption, all chosen from this
                    // flag.
                    val failed = state.callState == CallState.ERROR
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Icon(
                                if (failed) Icons.Default.Error else Icons.Default.CallEnd,
                                contentDescription = null,
                                modifier = Modifier.size(64.dp),
                                tint = if (failed) AppColors.Danger else AppColors.TextSecondary,
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            Text(if (failed) "Call Failed" else "Call Ended", fontSize = 20.sp, fontWeight = FontWeight.Bold)
                        }
                    }
                }
            }
        }
    }
}

/**
 * The keypad in reading order. chunked(3) in DialerTab lays the twelve pairs out as the rows 1 2
 * 3, 4 5 6, 7 8 9 and * 0 #. A key's second string, when not empty, is drawn under its digit.
 */
private val keys = listOf("1" to "", "2" to "ABC", "3" to "DEF", "4" to "GHI", "5" to "JKL", "6" to "MNO",
    "7" to "PQRS", "8" to "TUV", "9" to "WXYZ", "*" to "", "0" to "+", "#" to "")

/**
 * The dialer: a number field bound to dialNumber, the keypad, then a call button and backspace.
 * Typing and key taps reach the view model through PhoneCallbacks, the clear icon calls
 * updateDialNumber(""), and the call button runs onCall only while isRegistered.
 */
@Composable
private fun DialerTab(state: PhoneUiState, viewModel: PhoneViewModel, onCall: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The field only displays state.dialNumber. What the user types goes through
        // PhoneCallbacks index 2, so the text on screen changes only once the view model's state
        // does.
        OutlinedTextField(
            value = state.dialNumber,
            onValueChange = remember(viewModel) { PhoneCallbacks(viewModel, 2) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Phone number") },
            singleLine = true,
            textStyle = MaterialTheme.typography.headlineSmall,
            trailingIcon = {
                if (state.dialNumber.isNotEmpty()) {
                    // The clear icon appears only when the number is not empty.
                    IconButton(onClick = { viewModel.updateDialNumber("") }) { Icon(Icons.Default.Clear, "Clear", modifier = Modifier.size(20.dp)) }
                }
            },
        )
        keys.chunked(3).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                // Each key tap builds a new PhoneCallbacks with index 1 and passes the digit
                // string, for example "0" and not "+".
                row.forEach { (digit, letters) ->
                    Surface(
                        onClick = { PhoneCallbacks(viewModel, 1)(digit) },
                        modifier = Modifier.size(72.dp),
                        shape = CircleShape,
                        color = MaterialTheme.colorScheme.surfaceVariant,
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
                            Text(digit, fontSize = 26.sp, fontWeight = FontWeight.Medium)
                            // The 1, * and # keys carry no letters, so they show only the digit.
                            if (letters.isNotEmpty()) Text(letters, fontSize = 10.sp, color = AppColors.TextSecondary)
                        }
                    }
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(32.dp)) {
            // An empty 48 dp spacer balances the 48 dp backspace on the other side, which keeps
            // the call button centred.
            Spacer(Modifier.size(48.dp))
            // Disabled until registered, so onCall can't run before registration.
            FilledIconButton(
                onClick = onCall,
                enabled = state.isRegistered,
                modifier = Modifier.size(72.dp),
                colors = IconButtonDefaults.filledIconButtonColors(containerColor = AppColors.SuccessColor, contentColor = Color.White),
            ) { Icon(Icons.Default.Call, "Call", modifier = Modifier.size(32.dp)) }
            // Backspace uses PhoneAction index 1.
            IconButton(onClick = remember(viewModel) { PhoneAction(viewModel, 1) }, modifier = Modifier.size(48.dp)) {
                Icon(Icons.AutoMirrored.Filled.Backspace, "Backspace", modifier = Modifier.size(28.dp), tint = AppColors.TextSecondary)
            }
        }
    }
}

/**
 * The contacts tab: a search field bound to contactsQuery, then a spinner, an empty message or the
 * customers. Each row receives onCall for its call icon.
 */
@Composable
private fun ContactsTab(state: PhoneUiState, viewModel: PhoneViewModel, onCall: (String) -> Unit) {
    Column(Modifier.fillMaxSize()) {
        // The query field is value-controlled, and its edits go through PhoneCallbacks index 3.
        OutlinedTextField(
            value = state.contactsQuery,
            onValueChange = remember(viewModel) { PhoneCallbacks(viewModel, 3) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            placeholder = { Text("Search contacts...", style = MaterialTheme.typography.bodyMedium) },
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null, modifier = Modifier.size(20.dp)) },
            singleLine = true,
        )
        // Loading takes precedence over an empty list, so "No contacts found" shows only after
        // loading has finished.
        if (state.isLoadingCustomers) {
            Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        } else if (state.customers.isEmpty()) {
            Text("No contacts found", color = AppColors.TextSecondary, modifier = Modifier.padding(16.dp))
        } else {
            LazyColumn {
                // Rows are keyed by customer id.
                items(state.customers, key = { it.id }) { customer -> ContactRow(customer, viewModel, onCall) }
            }
        }
    }
}

/** A customer with a phone number: tapping the row puts the number in the dialer, the call icon calls it. */
@Composable
private fun ContactRow(customer: Customer, viewModel: PhoneViewModel, onCall: (String) -> Unit) {
    // phone comes first, and mobile is used only when phone is null. With both null, the row can't
    // be tapped and shows a placeholder.
    val number = customer.phone ?: customer.mobile
    // The row is clickable only when a number exists, and a tap passes that number to
    // PhoneCallbacks index 4. The call icon calls onCall instead.
    Row(
        modifier = Modifier.fillMaxWidth()
            .clickable(enabled = number != null) { PhoneCallbacks(viewModel, 4)(number) }
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(36.dp).background(AppColors.Primary.copy(alpha = 0.12f), CircleShape), contentAlignment = Alignment.Center) {
            Icon(Icons.Default.Person, contentDescription = null, tint = AppColors.Primary, modifier = Modifier.size(20.dp))
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(customer.displayName, fontWeight = FontWeight.Medium)
            Text(number ?: "No phone number", fontSize = 13.sp, color = AppColors.TextSecondary)
        }
        // No call icon appears without a number, so onCall always receives a non-null string.
        if (number != null) {
            IconButton(onClick = { onCall(number) }) { Icon(Icons.Default.Call, "Call ${customer.displayName}", tint = AppColors.SuccessColor) }
        }
    }
    // A divider follows every row, including the last.
    HorizontalDivider()
}

/** Dialing, ringing or connected: the number, the state or the call timer, and mute/speaker/hang-up. */
@Composable
private fun ActiveCallContent(state: PhoneUiState, viewModel: PhoneViewModel) {
    // Remembered inside ActiveCallContent, so the count survives recomposition during the call and
    // starts again at 0 once this view leaves composition.
    var seconds by remember { mutableIntStateOf(0) }
    // The ticker exists only while CONNECTED. Leaving that state removes the effect from
    // composition and cancels its loop.
    if (state.callState == CallState.CONNECTED) {
        LaunchedEffect(Unit) {
            // Each tick waits a full second before counting, so the display reads 00:00 for the
            // first second after connecting.
            while (true) {
                delay(1000)
                seconds++
            }
        }
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.height(48.dp))
            Text(state.remoteNumber, fontSize = 28.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            // Connected time shows minutes and seconds, both zero-padded: 125 seconds reads
            // "02:05". Minutes are not capped at 59, so 3725 seconds reads "62:05".
            Text(
                when (state.callState) {
                    CallState.DIALING -> "Dialing..."
                    CallState.RINGING -> "Ringing..."
                    else -> "%02d:%02d".format(seconds / 60, seconds % 60)
                },
                color = AppColors.TextSecondary,
                fontSize = 18.sp,
            )
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(32.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(48.dp)) {
                // The mute and speaker buttons are highlighted from isMuted and isSpeaker. The
                // mute label names what a tap will do, so it reads "Unmute" while muted. They use
                // PhoneAction indices 3 and 4.
                CallButton(if (state.isMuted) Icons.Default.MicOff else Icons.Default.Mic, if (state.isMuted) "Unmute" else "Mute",
                    state.isMuted, remember(viewModel) { PhoneAction(viewModel, 3) })
                CallButton(Icons.AutoMirrored.Filled.VolumeUp, if (state.isSpeaker) "Speaker On" else "Speaker",
                    state.isSpeaker, remember(viewModel) { PhoneAction(viewModel, 4) })
            }
            // Hang-up uses PhoneAction index 2.
            FilledIconButton(
                onClick = remember(viewModel) { PhoneAction(viewModel, 2) },
                modifier = Modifier.size(72.dp),
                colors = IconButtonDefaults.filledIconButtonColors(containerColor = AppColors.Danger, contentColor = Color.White),
            ) { Icon(Icons.Default.CallEnd, "Hang Up", modifier = Modifier.size(32.dp)) }
        }
    }
}

/**
 * A round icon with a label underneath. The whole column is the click target, and active switches
 * it to the primary colour with white content.
 */
@Composable
private fun CallButton(icon: ImageVector, label: String, active: Boolean, onClick: () -> Unit) {
    Column(Modifier.clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        Surface(
            modifier = Modifier.size(56.dp),
            shape = CircleShape,
            color = if (active) AppColors.Primary else MaterialTheme.colorScheme.surfaceVariant,
            contentColor = if (active) Color.White else MaterialTheme.colorScheme.onSurface,
        ) { Box(contentAlignment = Alignment.Center) { Icon(icon, contentDescription = null) } }
        Spacer(Modifier.height(4.dp))
        Text(label, fontSize = 12.sp)
    }
}
