/*
 * Builds two scrollable dashboard screens from Compose pieces. The first is a menu of three titled
 * cards that hands its twelve click callbacks to the item builders. The second is a home view
 * driven by one State<DashboardUiState>. That view reads state.value while composing, so each new
 * state value recomposes it: null stats hide the KPI rows, and each list section appears only when
 * its list is non-empty. DashboardComponents and CompactSectionContent draw the cards and
 * sections, while this code picks labels, colours, fallback values and which callback each tap
 * reaches. Apart from remembered scroll positions, neither function keeps state of its own.
 */
package app.dashboard.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PointOfSale
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.DashboardUiState
import app.dashboard.CompactSectionContent
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.LocationOn
import theme.AppColors
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.filled.Warning
import theme.AppColors.SuccessColor

// Scaffold body listing the Operations, Sales and Management menu cards.
@Composable
fun MenuSectionsContent(
    padding: PaddingValues,
    onFirstOperationClick: () -> Unit,
    onSecondOperationClick: () -> Unit,
    onThirdOperationClick: () -> Unit,
    onFourthOperationClick: () -> Unit,
    onFifthOperationClick: () -> Unit,
    onSixthOperationClick: () -> Unit,
    onFirstSalesClick: () -> Unit,
    onSecondSalesClick: () -> Unit,
    onFirstManagementClick: () -> Unit,
    onSecondManagementClick: () -> Unit,
    onThirdManagementClick: () -> Unit,
    onFourthManagementClick: () -> Unit,
) {
    // The scaffold padding is applied before verticalScroll, so the insets stay fixed outside the
    // scrolling area. The 16dp padding after it is inside the scroll, so it scrolls with the
    // cards.
    Column(
        modifier = Modifier
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ── Operations ──────────────────────────────────────────────────
        Text(
            "Operations",
            modifier = Modifier.padding(start = 4.dp, bottom = 2.dp),
            color = Color.DarkGray,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
        // All three section cards use the same shape, surface colour and 1dp elevation, so a style
        // change must be repeated in each one.
        Card(
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
        ) {
            // The six callbacks are passed by position, so their order alone decides which item
            // receives which callback.
            OperationsCardItems(
                onFirstOperationClick,
                onSecondOperationClick,
                onThirdOperationClick,
                onFourthOperationClick,
                onFifthOperationClick,
                onSixthOperationClick
            )
        }

        // ── Sales ───────────────────────────────────────────────────────
        Text(
            "Sales",
            modifier = Modifier.padding(start = 4.dp, top = 4.dp, bottom = 2.dp),
            color = Color.DarkGray,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
        Card(
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
        ) {
            // Also positional, so swapping these two arguments swaps the targets of the two sales
            // entries.
            SalesCardItems(onFirstSalesClick, onSecondSalesClick)
        }

        // ── Management ──────────────────────────────────────────────────
        Text(
            "Management",
            modifier = Modifier.padding(start = 4.dp, top = 4.dp, bottom = 2.dp),
            color = Color.DarkGray,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
        Card(
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
        ) {
            // The four management callbacks are positional too, in the same first-to-fourth order
            // as the parameters.
            ManagementCardItems(onFirstManagementClick, onSecondManagementClick, onThirdManagementClick, onFourthManagementClick)
        }

        // Adds to the 12dp arrangement gap and the 16dp inner padding, leaving 12 + 16 + 16 = 44dp
        // below the Management card when scrolled to the end.
        Spacer(Modifier.height(16.dp))
    }
}

// Content of the dashboard's pull-to-refresh box.
@Composable
fun DashboardContent(
    state: State<DashboardUiState>,
    onActiveJobClick: (String?) -> Unit,
    onTodayCalloutsClick: (String?) -> Unit,
    onLowStockClick: (String?) -> Unit,
    onLowStockSeeAllClick: () -> Unit,
    onCalloutsClick: () -> Unit,
    onJobsClick: () -> Unit,
    onCustomersClick: () -> Unit,
    onInvoicesClick: () -> Unit,
) {
    // A null stats value skips both KPI rows entirely, rather than showing zeros. Zeros appear
    // only when stats exists but one of its groups or fields is null.
    val stats = state.value.stats

    // Unlike the menu, this column takes no scaffold padding, so any insets must come from the
    // enclosing box.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ── KPI Cards Row 1: Customers + Active Jobs ─────────────────
        if (stats != null) {
            // Both cards use weight(1f), so they split the row width left after the 10dp gap
            // evenly.
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each missing nested value falls back to 0. With stats.customers null, the card
                // shows "0" and "0 new this month".
                DashboardComponents.statCard(
                    title = "Customers",
                    value = "${stats.customers?.total ?: 0}",
                    icon = Icons.Filled.People,
                    color = AppColors.customersColor,
                    modifier = Modifier.weight(1f),
                    subtitle = "${stats.customers?.newThisMonth ?: 0} new this month",
                    onClick = onCustomersClick
                )
                // This card passes no subtitle, so it relies on statCard's default for that
                // parameter.
                DashboardComponents.statCard(
                    title = "Active Jobs",
                    value = "${stats.jobs?.active ?: 0}",
                    icon = Icons.Filled.Build,
                    color = AppColors.jobsColor,
                    modifier = Modifier.weight(1f),
                    onClick = onJobsClick
                )
            }

            // ── KPI Cards Row 2: Callouts + Invoices ─────────────────────
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The main value is today's count and the subtitle is the scheduled count. For
                // example, today 3 and scheduled 7 show "3" over "7 scheduled".
                DashboardComponents.statCard(
                    title = "Callouts",
                    value = "${stats.callouts?.today ?: 0}",
                    icon = Icons.Filled.LocationOn,
                    color = AppColors.calloutsColor,
                    modifier = Modifier.weight(1f),
                    subtitle = "${stats.callouts?.scheduled ?: 0} scheduled",
                    onClick = onCalloutsClick
                )
                // format uses the default locale. An outstanding value of 12345.5 becomes "R
                // 12,345.50" in an English locale, and a null value becomes "R 0.00".
                DashboardComponents.statCard(
                    title = "Invoices",
                    value = "${stats.invoices?.count ?: 0}",
                    icon = Icons.Filled.Receipt,
                    color = AppColors.invoicesColor,
                    modifier = Modifier.weight(1f),
                    subtitle = "R ${"%,.2f".format(stats.invoices?.outstanding ?: 0.0)}",
                    onClick = onInvoicesClick
                )
            }
        }

        // ── Quick Actions ───────────────────────────────────────────────
        Card(
            shape = RoundedCornerShape(14.dp)
        ) {
            // This is a local composable declared as a RowScope extension, so Modifier.weight is
            // available inside it. It only exists within this Card block.
            @Composable
            fun RowScope.qaChip(label: String, onClick: () -> Unit) {
                // weight(1f) on every chip gives the four chips equal widths, whatever their label
                // lengths.
                FilledTonalButton(
                    onClick = onClick,
                    shape = RoundedCornerShape(20.dp),
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(
                        horizontal = 8.dp,
                        vertical = 6.dp
                    ),
                    colors = ButtonDefaults.filledTonalButtonColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                        contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                    )
                ) {
                    // Labels are held to one line and cut with an ellipsis, so a narrow chip never
                    // grows taller than its siblings.
                    Text(
                        label,
                        style = MaterialTheme.typography.labelSmall,
                        maxLines = 1,
                        overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis
                    )
                }
            }

            // With 10dp padding on each side and three 4dp gaps, each chip gets a quarter of (row
            // width − 32dp).
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // These chips reuse the same callbacks as the KPI cards, so a KPI card and its
                // chip lead to the same place.
                qaChip("Customers", onCustomersClick)
                qaChip("Jobs", onJobsClick)
                qaChip("Invoices", onInvoicesClick)
                qaChip("Callouts", onCalloutsClick)
            }
        }

        // ── Recent Sales ────────────────────────────────────────────────
        if (state.value.recentSales.isNotEmpty()) {
            // This is the only list section without an onSeeAllClick argument.
            DashboardComponents.dashboardSection(
                "Recent Sales",
                Icons.Filled.PointOfSale,
            ) {
                // Items are emitted in list order by index.
                state.value.recentSales.indices.forEach {
                // Read once per item call; `it` is the item index from the forEach above, so
                // it must stay within recentSales, which this block only reaches when the list is
                // non-empty.
                val sales = state.value.recentSales
                // The primary line joins id and type, so id 42 and type "Cash" give "#42  |
                // Cash". Every sale row calls onInvoicesClick, not a per-sale callback.
                DashboardComponents.dashboardCard(
                    primaryText = "#${sales[it].id}  |  ${sales[it].type}",
                    secondaryText = "${sales[it].customer}  •  ${sales[it].time}",
                    statusText = null,
                    statusColor = SuccessColor,
                    icon = Icons.Filled.PointOfSale,
                    trailingContent = {
                        Column(horizontalAlignment = Alignment.End) {
                            // The total is shown as it arrives, not formatted like the invoice
                            // subtitle.
                            Text(
                                "R ${sales[it].amount}",
                                style = MaterialTheme.typography.bodySmall,
                                fontWeight = FontWeight.Bold,
                                color = MaterialTheme.colorScheme.primary
                            )
                        }
                    },
                    onClick = onInvoicesClick,
                    onLongClick = { }
                )
                }
            }
        }

        // ── Active Jobs ───────────────────────────────────────────────────
        if (state.value.activeJobs.isNotEmpty()) {
            // A non-empty activeJobs list is the only condition for this section. The see-all
            // action reuses onJobsClick.
            DashboardComponents.dashboardSection(
                "Active Jobs",
                Icons.Filled.Build,
                onSeeAllClick = onJobsClick
            ) {
                // with makes the new CompactSectionContent the receiver, so invoke() runs its
                // content here. It gets the whole state plus this section's item callback and the
                // third argument 0.
                with(CompactSectionContent(state, onActiveJobClick, 0)) { invoke() }
            }
        }

        // ── Today's Callouts ──────────────────────────────────────────────
        if (state.value.todayCallouts.isNotEmpty()) {
            // The see-all action shares onCalloutsClick with the Callouts KPI card and chip.
            DashboardComponents.dashboardSection(
                "Today's Callouts",
                Icons.Filled.LocationOn,
                onSeeAllClick = onCalloutsClick
            ) {
                // This is the same builder as for active jobs, but with the callout callback and
                // third argument 1.
                with(CompactSectionContent(state, onTodayCalloutsClick, 1)) { invoke() }
            }
        }

        // ── Low Stock Alerts ─────────────────────────────────────────────
        if (state.value.lowStockItems.isNotEmpty()) {
            // This is the only section given a colour, passed as the third positional argument.
            // Its see-all callback is separate from onLowStockClick, which the items receive.
            DashboardComponents.dashboardSection(
                "Low Stock",
                Icons.Filled.Warning,
                AppColors.lowStockColor,
                onSeeAllClick = onLowStockSeeAllClick
            ) {
                // Third argument 2, with the low-stock item callback.
                with(CompactSectionContent(state, onLowStockClick, 2)) { invoke() }
            }
        }

        // Together with the 12dp gap and the 8dp vertical padding, this leaves 24dp below the last
        // visible block.
        Spacer(Modifier.height(4.dp))
    }
}
