/*
 * Holds one snapshot of the dashboard screen: loading and refresh flags, an optional error
 * message, optional stats, and four item lists.
 */
package app.dashboard

import com.lanberio.app.data.model.ActiveJob
import com.lanberio.app.data.model.DashboardStats
import com.lanberio.app.data.model.LowStockItem
import com.lanberio.app.data.model.RecentSale as SaleSummary
import com.lanberio.app.data.model.TodayCallout

data class DashboardUiState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val error: String?,
    val stats: DashboardStats?,
    val recentSales: List<SaleSummary>,
    val activeJobs: List<ActiveJob>,
    val todayCallouts: List<TodayCallout>,
    val lowStockItems: List<LowStockItem>,
)
