/*
 * Fetches the dashboard from DashboardRepository and publishes it as one DashboardUiState.
 * loadDashboard runs on creation and on Retry, and refresh runs the same load with the refreshing
 * flag. Each run sets the flags, clears the error and waits for the repository. It then writes
 * either all five data fields or the error.
 */
package com.lanberio.app.ui.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.DashboardUiState
import com.lanberio.app.data.repository.DashboardRepository
import com.lanberio.app.data.repository.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Dashboard stats and lists. A refresh sets isRefreshing instead of isLoading, so the loaded
 * content stays on screen; a failure keeps the last loaded data.
 */
@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val repository: DashboardRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        DashboardUiState(true, false, null, null, emptyList(), emptyList(), emptyList(), emptyList())
    )
    val uiState: StateFlow<DashboardUiState> = _uiState.asStateFlow()

    init { loadDashboard() }

    fun loadDashboard(refreshing: Boolean = false) {
        // Each call launches its own coroutine and none cancels an earlier one, so overlapping
        // calls write their results in the order they finish.
        viewModelScope.launch {
            // Clearing the error here means a successful reload removes an old message.
            _uiState.update { it.copy(isLoading = !refreshing, isRefreshing = refreshing, error = null) }
            when (val result = repository.getDashboard()) {
                is Result.Success -> _uiState.update {
                    // All five data fields are replaced together from the same response.
                    it.copy(
                        isLoading = false,
                        isRefreshing = false,
                        stats = result.data.stats,
                        recentSales = result.data.recentSales,
                        activeJobs = result.data.activeJobs,
                        todayCallouts = result.data.todayCallouts,
                        lowStockItems = result.data.lowStockItems
                    )
                }
                is Result.Error -> _uiState.update { it.copy(isLoading = false, isRefreshing = false, error = result.message) }
                is Result.Loading -> {}
            }
        }
    }

    fun refresh() = loadDashboard(refreshing = true)
}
