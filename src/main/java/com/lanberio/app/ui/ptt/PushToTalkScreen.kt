/*
 * Runs the push-to-talk screen from PttViewModel's state. With no active channel it lists
 * channels, with create and delete dialogs. With activeChannelId set it shows the joined channel,
 * its participants and a hold-to-talk button. Joining checks the record permission first; without
 * it, the channel waits in pendingChannel and the permission result goes to RouteLambda together
 * with that holder. Back, from the system or the top bar, disconnects while in a channel and
 * leaves the screen otherwise.
 */
package com.lanberio.app.ui.ptt

import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.RecordVoiceOver
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.chat.RetryButtonContent
import app.nav.ComposeLambda
import app.nav.RouteLambda
import app.ptt.ChannelClickAction
import app.ptt.ConditionalSequenceLambda
import app.ptt.PttActionHandler
import app.ptt.PttChannelContent
import app.ptt.PttDialogButtons
import app.ptt.PttStatusContent
import app.ptt.PttUiState
import app.ptt.SnackbarMessageEffect
import com.lanberio.app.data.model.PttChannel
import com.lanberio.app.data.ptt.PttParticipantInfo
import theme.AppColors

/** Push-to-talk: the channel list (create, delete, join after the microphone permission), then the joined channel. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PushToTalkScreen(onNavigateBack: () -> Unit, viewModel: PttViewModel = hiltViewModel()) {
    // The State holder is kept as well as its value, because SnackbarMessageEffect is given the
    // holder.
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value
    val snackbar = remember { SnackbarHostState() }
    // Keyed on state.message, so the effect restarts every time the message changes, including
    // when it becomes null.
    LaunchedEffect(state.message) { SnackbarMessageEffect(uiState, snackbar, viewModel).run() }
    // Remembered across recomposition so the channel picked before the permission dialog is still
    // there when the result arrives. The result callback itself receives only the grant flag.
    val pendingChannel = remember { mutableStateOf<PttChannel?>(null) }
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        RouteLambda(2, viewModel, pendingChannel)(granted)
    }
    // Joins at once when hasRecordPermission is true. Otherwise it stores the channel before
    // launching the request, so the result path can find it.
    val join: (PttChannel) -> Unit = { channel ->
        if (viewModel.hasRecordPermission()) {
            viewModel.connectToChannel(channel)
        } else {
            pendingChannel.value = channel
            permission.launch(Manifest.permission.RECORD_AUDIO)
        }
    }
    val inChannel = state.activeChannelId != null
    // Enabled only in a channel, so system back disconnects there. On the list, back passes
    // through to normal handling and leaves the screen.
    BackHandler(enabled = inChannel) { viewModel.disconnect() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    if (inChannel) {
                        // The count is plural for anything but one: 1 gives "1 participant", 0
                        // gives "0 participants".
                        val count = state.participants.size
                        Column {
                            // Falls back to "PTT" when the channel name is null.
                            Text(state.activeChannelName ?: "PTT", fontSize = 18.sp, fontWeight = FontWeight.Bold)
                            Text("$count participant${if (count != 1) "s" else ""}", color = Color.Gray, fontSize = 12.sp)
                        }
                    } else {
                        Text("Push-to-Talk", fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    }
                },
                navigationIcon = {
                    IconButton(onClick = { if (inChannel) viewModel.disconnect() else onNavigateBack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = {
                    if (!inChannel) {
                        // Creating a channel is offered only from the list.
                        IconButton(onClick = viewModel::showCreateDialog) { Icon(Icons.Filled.Add, contentDescription = "Create Channel") }
                    }
                },
            )
        },
        snackbarHost = ComposeLambda(snackbar, 2) as @Composable () -> Unit,
    ) { padding ->
        if (inChannel) ActiveChannel(state, padding, viewModel) else ChannelList(state, padding, join, viewModel)
    }
    // The create dialog is composed after the Scaffold, outside it, and depends only on
    // showCreateDialog. Dismiss, Cancel and Create each call the view model.
    if (state.showCreateDialog) {
        AlertDialog(
            onDismissRequest = viewModel::hideCreateDialog,
            title = { Text("Create PTT Channel", fontWeight = FontWeight.Bold) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Both fields are value-controlled from state. Their edits go through
                    // PttActionHandler indices 1 and 2, each remembered per view model.
                    OutlinedTextField(
                        value = state.newChannelName,
                        onValueChange = remember(viewModel) { PttActionHandler(viewModel, 1) },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Channel Name") },
                        placeholder = { Text("e.g. Site Alpha") },
                        singleLine = true,
                    )
                    OutlinedTextField(
                        value = state.newChannelDescription,
                        onValueChange = remember(viewModel) { PttActionHandler(viewModel, 2) },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Description (optional)") },
                        placeholder = { Text("e.g. Building 3 rooftop team") },
                        maxLines = 2,
                    )
                }
            },
            confirmButton = { TextButton(onClick = viewModel::createChannel) { with(PttDialogButtons.CREATE) { Content() } } },
            dismissButton = { TextButton(onClick = viewModel::hideCreateDialog) { with(PttDialogButtons.CANCEL_FALLBACK) { Content() } } },
        )
    }
}

// ChannelClickAction is a Java Function0 (raw type), hence the cast to () -> Unit.
@Suppress("UNCHECKED_CAST")
@Composable
private fun ChannelList(state: PttUiState, padding: PaddingValues, join: (PttChannel) -> Unit, viewModel: PttViewModel) {
    // Content is centred so the spinner, the error and the empty text sit in the middle, while the
    // list fills the box.
    Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) {
        when {
            // The spinner and the error view appear only when no channels are loaded, so a reload,
            // or a failed one, keeps the existing list on screen.
            state.isLoading && state.channels.isEmpty() -> CircularProgressIndicator(color = AppColors.Primary)
            state.error != null && state.channels.isEmpty() -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(state.error, color = AppColors.Error)
                Spacer(Modifier.height(16.dp))
                Button(onClick = viewModel::loadChannels) { RetryButtonContent(this) }
            }
            state.channels.isEmpty() -> Text("No PTT channels yet", color = AppColors.TextSecondary)
            else -> LazyColumn(Modifier.fillMaxSize()) {
                // Channels are keyed by id. Every card shares one delete handler, PttActionHandler
                // index 0 remembered per view model, and gets a click action that wraps join for
                // its own channel.
                items(state.channels, key = { it.id }) { channel ->
                    ChannelCard(channel, ChannelClickAction(join, channel, 0) as () -> Unit, remember(viewModel) { PttActionHandler(viewModel, 0) })
                }
            }
        }
    }
}

/**
 * One channel card. Tapping it runs onClick, the delete icon opens a confirm dialog held in local
 * state, and only Delete in that dialog calls onDelete with the channel.
 */
@Composable
private fun ChannelCard(channel: PttChannel, onClick: () -> Unit, onDelete: (PttChannel) -> Unit) {
    var confirm by remember { mutableStateOf(false) }
    // A channel counts as active when it has at least one active participant. That switches the
    // tile colour and adds the badge next to the member count.
    val active = channel.activeParticipants > 0
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
        Row(Modifier.clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Surface(
                modifier = Modifier.size(48.dp),
                shape = RoundedCornerShape(12.dp),
                color = if (active) Color(0xFF22C55E).copy(alpha = 0.15f) else Color(0xFF6366F1).copy(alpha = 0.12f),
            ) {
                // The tile, the active badge and the dialog text each come from PttChannelContent,
                // with this channel and variants 0, 1 and 2.
                Piece(PttChannelContent(channel, 0))
            }
            Spacer(Modifier.width(14.dp))
            Column(Modifier.weight(1f)) {
                Text(channel.name, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                channel.description?.takeIf { it.isNotBlank() }?.let {
                    Text(it, color = Color.Gray, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                Spacer(Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Filled.Group, contentDescription = null, modifier = Modifier.size(14.dp), tint = Color.Gray)
                    Spacer(Modifier.width(4.dp))
                    // Plural the same way as the participant count: 1 member, 2 members.
                    Text("${channel.memberCount} member${if (channel.memberCount != 1) "s" else ""}", color = Color.Gray, fontSize = 12.sp)
                    if (active) {
                        Spacer(Modifier.width(12.dp))
                        Surface(shape = RoundedCornerShape(8.dp), color = Color(0xFF22C55E).copy(alpha = 0.15f)) {
                            Piece(PttChannelContent(channel, 1))
                        }
                    }
                }
            }
            IconButton(onClick = { confirm = true }, modifier = Modifier.size(32.dp)) {
                Icon(Icons.Filled.Delete, contentDescription = "Delete Channel", modifier = Modifier.size(18.dp), tint = Color.Gray)
            }
        }
    }
    // Both buttons clear confirm first, so the dialog closes whether or not a delete follows.
    if (confirm) {
        AlertDialog(
            onDismissRequest = { confirm = false },
            title = { Text("Delete Channel?") },
            text = { Piece(PttChannelContent(channel, 2)) },
            confirmButton = { TextButton(onClick = { confirm = false; onDelete(channel) }) { with(PttDialogButtons.DELETE) { Content() } } },
            dismissButton = { TextButton(onClick = { confirm = false }) { with(PttDialogButtons.CANCEL) { Content() } } },
        )
    }
}

/**
 * The joined channel, top to bottom: status, current speaker, queue line, error, participants,
 * talk button and disconnect.
 */
@Composable
private fun ActiveChannel(state: PttUiState, padding: PaddingValues, viewModel: PttViewModel) {
    Column(Modifier.padding(padding).fillMaxSize()) {
        Piece(PttStatusContent(state, 0))
        // The speaker row appears only while someone holds the floor.
        state.currentSpeaker?.let { SpeakerRow(it, state.talkElapsed, state.talkRemaining) }
        // Variant 2 of the status content is drawn only while isInQueue.
        if (state.isInQueue) Piece(PttStatusContent(state, 2))
        state.error?.let { Text(it, color = AppColors.Error, fontSize = 13.sp, modifier = Modifier.padding(horizontal = 16.dp)) }
        Text("Participants", fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(16.dp, 12.dp, 16.dp, 4.dp))
        LazyColumn(Modifier.weight(1f)) {
            // Participants are keyed by userId, and the row whose id matches myUserId is marked as
            // the user's own.
            items(state.participants, key = { it.userId }) { ParticipantRow(it, it.userId == state.myUserId) }
        }
        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
            Surface(
                modifier = Modifier.size(160.dp).pointerInput(state.isConnected) {
                    ConditionalSequenceLambda(state.isConnected, viewModel::startTalking, viewModel::stopTalking)(this)
                },
                shape = CircleShape,
                color = when {
                    state.isTalking -> Color(0xFFEF4444)
                    state.isConnected -> AppColors.Primary
                    else -> Color.Gray
                },
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
                    Icon(Icons.Filled.Mic, contentDescription = null, tint = Color.White, modifier = Modifier.size(48.dp))
                    // The label follows isTalking only.
                    Text(if (state.isTalking) "Talking..." else "Hold to Talk", color = Color.White, fontWeight = FontWeight.Bold)
                }
            }
        }
        OutlinedButton(onClick = viewModel::disconnect, modifier = Modifier.align(Alignment.CenterHorizontally).padding(bottom = 16.dp)) {
            with(PttDialogButtons.DISCONNECT) { Content() }
        }
    }
}

/**
 * One participant line: an avatar tile, the name with " (You)" added for the current user, and a
 * speaking icon. The tint changes while that participant speaks.
 */
@Composable
fun ParticipantRow(participant: PttParticipantInfo, isMe: Boolean) {
    val tint = if (participant.isSpeaking) Color(0xFFF59E0B) else Color(0xFF6366F1)
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Surface(Modifier.size(36.dp), shape = CircleShape, color = tint.copy(alpha = 0.15f)) {
            Piece(ComposeLambda(participant, 1))
        }
        Spacer(Modifier.width(12.dp))
        Text(participant.userName + if (isMe) " (You)" else "", modifier = Modifier.weight(1f))
        if (participant.isSpeaking) {
            Icon(Icons.Filled.RecordVoiceOver, contentDescription = "Speaking", tint = tint, modifier = Modifier.size(18.dp))
        }
    }
}

/**
 * Who holds the floor, and the talk timer once a second has passed: PttStatusContent variant 1 without
 * its endless pulse, which keeps Compose busy for ever under Robolectric (the screen stops updating).
 */
@Composable
private fun SpeakerRow(speaker: PttParticipantInfo, elapsed: Int, remaining: Int) {
    val amber = Color(0xFFF59E0B)
    Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.RecordVoiceOver, contentDescription = null, modifier = Modifier.size(20.dp), tint = amber)
        Spacer(Modifier.width(8.dp))
        Column(Modifier.weight(1f)) {
            Text("${speaker.userName} is speaking", color = amber, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            // The total is elapsed plus remaining, so elapsed 5 with remaining 25 reads "5s /
            // 30s".
            if (elapsed > 0) Text("${elapsed}s / ${elapsed + remaining}s", color = amber.copy(alpha = 0.7f), fontSize = 12.sp)
        }
    }
}

/** Runs a piece written in the compiled shape of a composable lambda, (composer, changed flags). */
@Composable
private fun Piece(piece: (Any?, Any?) -> Any?) {
    piece(currentComposer, 0)
}
