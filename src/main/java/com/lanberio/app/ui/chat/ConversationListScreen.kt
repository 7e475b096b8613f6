/*
 * Shows either the team's channel list or one channel's messages, depending on whether the state
 * holds a selected channel. The top bar, the back arrow and the system back gesture all follow
 * that choice: with a channel open, they clear the selection instead of leaving. In the list,
 * filter chips and search go to the view model, and a tapped label is mapped back to its channel.
 * In a channel, messages are sorted oldest first, the view scrolls to the newest one whenever it
 * changes, and reaching the top asks for older messages.
 */
package com.lanberio.app.ui.chat

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.chat.ChatInputField
import app.chat.MessageInputBar
import app.chat.MessageItemContent
import app.chat.scrollToLatest
import app.nav.ComposeLambda
import com.lanberio.app.data.model.ChatChannel
import com.lanberio.app.data.model.ChatMessage
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import theme.AppColors

/** Team chat: the channel list (type filter, search, retry) and, once a channel is picked, its messages. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConversationListScreen(onNavigateBack: () -> Unit, viewModel: ChatViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    val channel = state.selectedChannel
    // Enabled only while a channel is open, so back from the list is left to the system.
    BackHandler(enabled = channel != null) { viewModel.clearSelectedChannel() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    if (channel == null) {
                        Text("Team Chat", fontWeight = FontWeight.Bold)
                    } else {
                        (ComposeLambda(channel, 6) as @Composable () -> Unit)()
                    }
                },
                navigationIcon = {
                    IconButton(onClick = { if (channel == null) onNavigateBack() else viewModel.clearSelectedChannel() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
            )
        },
    ) { padding ->
        if (channel == null) {
            // Recomputed from the current state on every recomposition.
            val channels = viewModel.getFilteredChannels()
            Column(Modifier.padding(padding)) {
                Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Filter values are upper case; the chip labels show them as All, Group and
                    // Direct.
                    listOf("ALL", "GROUP", "DIRECT").forEach { type ->
                        FilterChip(
                            selected = state.channelFilter == type,
                            onClick = { viewModel.filterChannels(type) },
                            label = { Text(type.lowercase().replaceFirstChar { it.uppercase() }) },
                        )
                    }
                }
                // Channels are passed as text labels, and the picked label is matched back with
                // firstOrNull. Two channels with the same name and last message therefore resolve
                // to the first of them.
                ChatInputField(
                    PaddingValues(0.dp), state.searchQuery, viewModel::searchChannels, state.isLoading, state.error,
                    channels.map(::channelLabel), { label -> channels.firstOrNull { channelLabel(it) == label }?.let(viewModel::selectChannel) },
                    viewModel::loadChannels,
                )
            }
        } else {
            // Sorted oldest first, so the newest message sits at the bottom of the list.
            val messages = state.messages.sortedBy { it.createdAt }
            val listState = rememberLazyListState()
            // Stays false until the first scroll to the latest message, which stops the
            // top-of-list check below from firing on the initial layout at index 0.
            var scrolled by remember { mutableStateOf(false) }
            // Keyed on the newest message's id, so it reruns when a message arrives or is sent,
            // not when older messages are prepended.
            LaunchedEffect(messages.lastOrNull()?.id) {
                // Suspends until the list has laid out one item per message, so the scroll target
                // exists.
                snapshotFlow { listState.layoutInfo.totalItemsCount }.first { it == messages.size }
                scrollToLatest(messages.map { it.id }, listState)
                // An empty channel leaves the guard off, so no older page is requested.
                scrolled = messages.isNotEmpty()
            }
            // Reaching the top after the first scroll to the latest message loads the page before it.
            LaunchedEffect(listState) {
                // snapshotFlow emits only when the value changes, so each arrival at the top asks
                // for one more page; the next request comes only after the user leaves the top and
                // returns.
                snapshotFlow { scrolled && listState.firstVisibleItemIndex == 0 }.filter { it }.collect { viewModel.loadMoreMessages() }
            }
            Column(Modifier.padding(padding).fillMaxSize()) {
                // Progress shows above the list without hiding messages already loaded.
                if (state.isLoadingMessages) LinearProgressIndicator(Modifier.fillMaxWidth(), color = AppColors.Primary)
                LazyColumn(Modifier.weight(1f), state = listState) {
                    items(messages, key = { it.id }) { MessageRow(it) }
                }
                // Errors appear between the list and the input bar.
                state.error?.let { Text(it, color = AppColors.Error, modifier = Modifier.padding(horizontal = 16.dp)) }
                MessageInputBar(1, state.messageText, viewModel::updateMessageText, viewModel::sendMessage, state.isSending)
            }
        }
    }
}

/** One line per channel in the list: its name, then the last message when there is one. */
private fun channelLabel(channel: ChatChannel): String =
    listOfNotNull(channel.name, channel.lastMessage?.let { "${it.author?.displayName ?: "User"}: ${it.content.orEmpty()}" }).joinToString("\n")

/**
 * Shows the author name, with "User" as fallback, then a lightly tinted bubble holding the quoted
 * reply, if any, above the content.
 */
@Composable
private fun MessageRow(message: ChatMessage) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)) {
        Text(message.author?.displayName ?: "User", fontSize = 12.sp, fontWeight = FontWeight.SemiBold, color = AppColors.TextSecondary)
        Surface(shape = RoundedCornerShape(12.dp), color = AppColors.primary.copy(alpha = 0.06f)) {
            Column {
                message.replyTo?.let { reply -> (ComposeLambda(reply, 7) as @Composable () -> Unit)() }
                MessageItemContent(message, 1)()
            }
        }
    }
}

/** An ISO-8601 instant as local "d MMM HH:mm"; text that does not parse is shown as it is. */
fun formatTimestamp(iso: String): String =
    runCatching { DateTimeFormatter.ofPattern("d MMM HH:mm").withZone(ZoneId.systemDefault()).format(Instant.parse(iso)) }.getOrDefault(iso)
