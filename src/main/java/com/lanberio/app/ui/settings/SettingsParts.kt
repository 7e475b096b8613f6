/*
 * Provides stateless building blocks for the settings screens. SettingsPage wraps a Scaffold whose
 * top bar is SettingsTopBar around a padded, scrolling column. The row, toggle, label and message
 * parts fill that column. Each part shows only what it is passed and reports taps through its
 * callbacks.
 */
package com.lanberio.app.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.screens.TextContent
import theme.AppColors

/** Top bar of the settings screens: bold title, "Back" icon, optional actions. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SettingsTopBar(title: String, onBack: () -> Unit, actions: @Composable RowScope.() -> Unit = {}) {
    // The title is drawn through TextContent(title, 4), invoked at once; the actions go to the
    // bar's right end.
    TopAppBar(
        title = { TextContent(title, 4)() },
        navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
        actions = actions,
    )
}

/** A settings screen: the top bar over a scrolling column of [content]. */
@Composable
internal fun SettingsPage(title: String, onBack: () -> Unit, actions: @Composable RowScope.() -> Unit = {}, content: @Composable ColumnScope.() -> Unit) {
    // Modifier order matters. The Scaffold padding comes first and keeps the column clear of the
    // bar, then verticalScroll, then the 16dp padding, which therefore scrolls with the content
    // instead of framing the viewport. Children sit 12dp apart.
    Scaffold(topBar = { SettingsTopBar(title, onBack, actions) }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = content,
        )
    }
}

/** A tappable settings entry: icon, title, optional subtitle and a chevron. */
@Composable
fun SettingsRow(icon: ImageVector, title: String, subtitle: String?, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded row is the tap target and shows the
    // ripple.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, Modifier.size(22.dp), tint = AppColors.Primary)
        Spacer(Modifier.width(14.dp))
        // weight(1f) gives the text all leftover width and pushes the chevron to the right edge.
        Column(Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.Medium)
            // With a null subtitle the row holds only the title and is shorter.
            if (subtitle != null) Text(subtitle, color = AppColors.TextSecondary, style = MaterialTheme.typography.bodySmall)
        }
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = AppColors.IconMuted)
    }
}

/** A settings switch with its title and subtitle. */
@Composable
fun SettingsToggleRow(title: String, subtitle: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // The row itself is not clickable; only the Switch changes the value. It shows checked exactly
    // as passed, so onCheckedChange must update the caller's state for it to move.
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.Medium)
            Text(subtitle, color = AppColors.TextSecondary, style = MaterialTheme.typography.bodySmall)
        }
        Switch(checked, onCheckedChange)
    }
}

/** Grey caption above a group of cards. */
@Composable
internal fun SectionLabel(text: String) = Text(text, color = AppColors.TextSecondary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)

/** Error, success or result message in a tinted card. */
@Composable
internal fun MessageCard(text: String, color: Color) {
    // The card background is the message colour at 10% alpha, and the text uses the full colour.
    Card(colors = CardDefaults.cardColors(containerColor = color.copy(alpha = 0.1f)), shape = RoundedCornerShape(12.dp)) {
        Text(text, Modifier.fillMaxWidth().padding(14.dp), color = color, style = MaterialTheme.typography.bodySmall)
    }
}
