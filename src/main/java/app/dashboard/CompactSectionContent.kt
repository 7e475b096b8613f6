/*
 * Renders up to five rows of one dashboard list read from the shared UI state, with kind choosing
 * the list: 0 for active jobs, 1 for today's callouts, and anything else for low-stock items. Each
 * row gets a click handler built from the caller's callback and that row's value. The handler is
 * remembered, so it is rebuilt only when either of those changes. Because uiState.value is read
 * inside invoke, the section recomposes when that state changes.
 */
package app.dashboard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.ui.screens.ActionInvoker as NoteClickHandler
import theme.AppColors

class CompactSectionContent(
    private val uiState: State<DashboardUiState>,
    private val onItemClick: (String) -> Unit,
    private val kind: Int,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        when (kind) {
            0 -> {
                // take(5) caps the section at five rows, so a shorter list shows every entry and
                // an empty list draws nothing.
                for (job in uiState.value.activeJobs.take(5)) {
                    val onClick = remember(onItemClick, job) { NoteClickHandler(22, onItemClick, job) }
                    app.dashboard.ui.DashboardComponents.JobItem(
                        jobNumber = job.number,
                        customerName = job.customer,
                        status = job.status,
                        onClick = onClick,
                    )
                }
            }

            1 -> {
                for (callout in uiState.value.todayCallouts.take(5)) {
                    val customer = callout.customer
                    // A missing address or time becomes an empty string, so the row still receives
                    // text for those lines.
                    val address = callout.address ?: ""
                    val time = callout.time ?: ""
                    val onClick = remember(onItemClick, callout) { NoteClickHandler(23, onItemClick, callout) }
                    app.dashboard.ui.DashboardComponents.DashboardItem(
                        primaryText = customer,
                        secondaryText = address,
                        tertiaryText = time,
                        onClick = onClick,
                    )
                }
            }

            else -> {
                for (item in uiState.value.lowStockItems.take(5)) {
                    val primaryText = item.name
                    val secondaryText = "SKU: " + item.sku
                    // For a fractional current such as 3.7, toInt drops the fraction and the label
                    // reads "3 left".
                    val tertiaryText = "${item.current.toInt()} left"
                    val tertiaryColor = AppColors.Warning
                    val onClick = remember(onItemClick, item) { NoteClickHandler(24, onItemClick, item) }
                    app.dashboard.ui.DashboardComponents.DashboardItem(
                        primaryText = primaryText,
                        secondaryText = secondaryText,
                        tertiaryText = tertiaryText,
                        tertiaryColor = tertiaryColor,
                        onClick = onClick,
                    )
                }
            }
        }
    }
}
