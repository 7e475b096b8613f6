/*
 * Bundles dashboard stats with four item lists, all non-null and without defaults.
 */
package com.lanberio.app.data.model

data class DashboardResponse(
    val stats: DashboardStats,
    val recentSales: List<RecentSale>,
    val activeJobs: List<ActiveJob>,
    val todayCallouts: List<TodayCallout>,
    val lowStockItems: List<LowStockItem>
)
