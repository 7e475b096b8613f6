/*
 * Backs the notifications screen. It loads the first page from the repository at construction and
 * can mark one or all notifications read. The read actions change local state only after the
 * repository call succeeds. On failure they leave state untouched and set no error, while a failed
 * load stores its message in error. The unread count is adjusted locally rather than fetched
 * again.
 */
package com.lanberio.app.ui.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanberio.app.data.repository.NotificationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val repository: NotificationRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(NotificationsState())
    val uiState: StateFlow<NotificationsState> = _uiState.asStateFlow()

    init { loadNotifications() }

    fun loadNotifications() {
        viewModelScope.launch {
            // Clears any earlier error so a stale message does not show while the reload runs.
            _uiState.update { it.copy(isLoading = true, error = null) }
            // Always requests page 1; fold routes the Result to exactly one of the two branches.
            repository.getNotifications(1).fold(
                onSuccess = { response ->
                    _uiState.update {
                        it.copy(
                            isLoading     = false,
                            notifications = response.notifications,
                            unreadCount   = response.unreadCount,
                        )
                    }
                },
                onFailure = { err ->
                    _uiState.update { it.copy(isLoading = false, error = err.message) }
                }
            )
        }
    }

    fun markAsRead(notificationId: String) {
        viewModelScope.launch {
            repository.markAsRead(notificationId).onSuccess {
                // Only the matching id is marked read; other items keep their flag.
                _uiState.update { state ->
                    val updated = state.notifications.map { n ->
                        if (n.id == notificationId) n.copy(isRead = true) else n
                    }
                    state.copy(
                        notifications = updated,
                        unreadCount   = (state.unreadCount - 1).coerceAtLeast(0)
                    )
                }
            }
        }
    }

    fun markAllRead() {
        viewModelScope.launch {
            repository.markAllAsRead().onSuccess {
                _uiState.update { state ->
                    state.copy(
                        notifications = state.notifications.map { n -> n.copy(isRead = true) },
                        unreadCount   = 0
                    )
                }
            }
        }
    }

}
