/*
 * Compose building blocks for the dashboard screen: clickable stat and section cards that hand
 * their inner layout to SummaryCardContent, compact list rows for records such as jobs, and menu
 * rows grouped into the operations, sales and management lists. Each row fills the width and gives
 * its text column weight 1f, so trailing content keeps its natural width and long text is cut with
 * an ellipsis. The menu lists build MenuEntry values in display order and pass them to MenuRows,
 * which draws a MenuItemRow for each, with inset dividers in between.
 */
package app.dashboard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.AdminPanelSettings
import androidx.compose.material.icons.outlined.Build
import androidx.compose.material.icons.outlined.Forum
import androidx.compose.material.icons.outlined.Inventory
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material.icons.outlined.RecordVoiceOver
import androidx.compose.material.icons.outlined.CreditCard
import androidx.compose.material.icons.outlined.Event
import androidx.compose.material.icons.outlined.LocalShipping
import androidx.compose.material.icons.outlined.PersonSearch
import androidx.compose.material.icons.outlined.RequestQuote
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.SummaryCardContent
import theme.AppColors

/** The dashboard's cards and rows; the two card layouts come from [SummaryCardContent]. */
object DashboardComponents {
    /**
     * The whole card is the click target. SummaryCardContent takes value, subtitle, color, title
     * and icon by position in that order, and its invoke runs with that instance as the receiver
     * inside the card.
     */
    @Composable
    fun statCard(
        title: String,
        value: String,
        icon: ImageVector,
        color: Color,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        onClick: () -> Unit,
    ) {
        Card(onClick = onClick, modifier = modifier, shape = RoundedCornerShape(14.dp)) {
            with(SummaryCardContent(value, subtitle, color, title, icon)) { invoke() }
        }
    }

    /**
     * The section always spans the full width and takes no caller modifier. The content lambda and
     * the optional see-all callback go to the other SummaryCardContent constructor, which takes
     * content first and onSeeAllClick last; the callback defaults to null.
     */
    @Composable
    fun dashboardSection(
        title: String,
        icon: ImageVector,
        color: Color = AppColors.Primary,
        onSeeAllClick: (() -> Unit)? = null,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp)) {
            with(SummaryCardContent(content, icon, color, title, onSeeAllClick)) { invoke() }
        }
    }

    /**
     * combinedClickable sends taps to onClick and long presses to onLongClick across the whole
     * row. The icon shares statusColor with the status line, and trailingContent is drawn after
     * the weighted column, at the row's end.
     */
    @Composable
    fun dashboardCard(
        primaryText: String,
        secondaryText: String,
        statusText: String?,
        statusColor: Color,
        icon: ImageVector,
        trailingContent: @Composable () -> Unit,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().combinedClickable(onLongClick = onLongClick, onClick = onClick).padding(vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = statusColor)
            Spacer(Modifier.width(10.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(primaryText, style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Medium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(secondaryText, style = MaterialTheme.typography.bodySmall, color = AppColors.Muted, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // A null status drops the third line entirely instead of leaving an empty gap.
                if (statusText != null) Text(statusText, style = MaterialTheme.typography.labelSmall, color = statusColor)
            }
            trailingContent()
        }
    }

    @Composable
    fun JobItem(jobNumber: String, customerName: String, status: String, onClick: () -> Unit) {
        // Underscores become spaces and only the first character is uppercased, so "in_progress"
        // shows as "In progress" and "IN_PROGRESS" shows as "IN PROGRESS"; the label uses the jobs
        // colour.
        DashboardItem(jobNumber, customerName, status.replace('_', ' ').replaceFirstChar { it.uppercase() }, AppColors.jobsColor, onClick)
    }

    /**
     * A plain-click row with no icon and no long press. tertiaryText sits unweighted at the end
     * and defaults to the muted colour.
     */
    @Composable
    fun DashboardItem(
        primaryText: String,
        secondaryText: String,
        tertiaryText: String,
        tertiaryColor: Color = AppColors.Muted,
        onClick: () -> Unit,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(primaryText, style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Medium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(secondaryText, style = MaterialTheme.typography.bodySmall, color = AppColors.Muted, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            Text(tertiaryText, style = MaterialTheme.typography.labelSmall, color = tertiaryColor)
        }
    }
}

/** One menu entry: tinted icon, title and subtitle, chevron. */
@Composable
fun MenuItemRow(icon: ImageVector, title: String, subtitle: String, color: Color, onClick: () -> Unit) {
    // The icon sits on a circle filled with its own colour at 15% alpha. The trailing chevron is
    // the auto-mirrored arrow, so it flips in right-to-left layouts.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.size(32.dp).clip(CircleShape).background(color.copy(alpha = 0.15f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = color)
        }
        Spacer(Modifier.width(12.dp))
        // Weight 1f pins the chevron to the end, however long the title or subtitle is.
        Column(modifier = Modifier.weight(1f)) {
            Text(title, fontSize = 15.sp, fontWeight = FontWeight.Medium)
            Text(subtitle, color = AppColors.Muted, style = MaterialTheme.typography.bodySmall)
        }
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = AppColors.Muted)
    }
}

/**
 * Holds the five arguments of one MenuItemRow so that a list of rows can be passed as varargs.
 */
private class MenuEntry(val icon: ImageVector, val title: String, val subtitle: String, val color: Color, val onClick: () -> Unit)

/** Menu rows with a divider between each two. */
@Composable
private fun MenuRows(vararg entries: MenuEntry) {
    Column {
        // The first row gets no divider. The 56 dp start inset equals the 12 dp row padding plus
        // the 32 dp icon circle plus the 12 dp spacer, so each line begins under the titles.
        entries.forEachIndexed { i, e ->
            if (i > 0) HorizontalDivider(Modifier.padding(start = 56.dp))
            MenuItemRow(e.icon, e.title, e.subtitle, e.color, e.onClick)
        }
    }
}

/**
 * Callouts, then the quick-access rows of CardContentLambda kind 0 (Phone, Workshop, Team Chat,
 * Push-to-Talk, Inventory); that file stays out of the build (its callouts list body does not
 * compile), so the rows are repeated here.
 */
@Composable
fun OperationsCardItems(
    onPhoneClick: () -> Unit,
    onWorkshopClick: () -> Unit,
    onChatClick: () -> Unit,
    onPushToTalkClick: () -> Unit,
    onInventoryClick: () -> Unit,
    onCalloutsClick: () -> Unit,
) = MenuRows(
    MenuEntry(Icons.Outlined.Event, "Callouts", "Site visits & schedule", AppColors.calloutsColor, onCalloutsClick),
    MenuEntry(Icons.Outlined.Phone, "Phone", "VoIP dialer & call log", Color(0xFF6366F1), onPhoneClick),
    MenuEntry(Icons.Outlined.Build, "Workshop", "Workshop jobs & repairs", Color(0xFF3B82F6), onWorkshopClick),
    MenuEntry(Icons.Outlined.Forum, "Team Chat", "Messages & channels", Color(0xFF22C55E), onChatClick),
    MenuEntry(Icons.Outlined.RecordVoiceOver, "Push-to-Talk", "Walkie-talkie channels", Color(0xFFEF4444), onPushToTalkClick),
    MenuEntry(Icons.Outlined.Inventory, "Inventory", "Stock & parts management", Color(0xFFF59E0B), onInventoryClick),
)

/**
 * Two rows, Leads then Quotes. As in the other lists, the argument order is the on-screen order,
 * and each callback fires only for its own row.
 */
@Composable
fun SalesCardItems(onLeadsClick: () -> Unit, onQuotesClick: () -> Unit) = MenuRows(
    MenuEntry(Icons.Outlined.PersonSearch, "Leads", "Prospects & follow-ups", Color(0xFF0EA5E9), onLeadsClick),
    MenuEntry(Icons.Outlined.RequestQuote, "Quotes", "Quotations for customers", Color(0xFF8B5CF6), onQuotesClick),
)

/**
 * Four rows separated by three dividers. Their colours are fixed literals, not theme values.
 */
@Composable
fun ManagementCardItems(
    onSuppliersClick: () -> Unit,
    onRolesClick: () -> Unit,
    onBillingClick: () -> Unit,
    onSettingsClick: () -> Unit,
) = MenuRows(
    MenuEntry(Icons.Outlined.LocalShipping, "Suppliers", "Vendors & purchasing", Color(0xFF14B8A6), onSuppliersClick),
    MenuEntry(Icons.Outlined.AdminPanelSettings, "Roles & Permissions", "Who can do what", Color(0xFF64748B), onRolesClick),
    MenuEntry(Icons.Outlined.CreditCard, "Billing", "Subscription & payments", Color(0xFFEC4899), onBillingClick),
    MenuEntry(Icons.Outlined.Settings, "Settings", "Account, VoIP & security", Color(0xFF475569), onSettingsClick),
)
