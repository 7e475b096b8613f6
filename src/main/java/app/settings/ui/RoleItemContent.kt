/*
 * Provides two small composables for role entries. One is a permission label looked up in
 * viewModel.allPermissions, and the other is an icon centred in a Box.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.lanberio.app.ui.settings.RolesViewModel

/**
 * The lookup takes the first pair whose first element equals key, so with duplicate keys the
 * earliest name wins. It runs again on every recomposition.
 */
@Composable
fun RoleItemContent(key: String, backgroundColor: Color, viewModel: RolesViewModel) {
    // Show the permission's display name, falling back to its key
    val label = viewModel.allPermissions.find { it.first == key }?.second ?: key
    // backgroundColor is used as the text colour. For example, a key "x" with no match shows "x"
    // in that colour.
    Text(
        text = label,
        style = MaterialTheme.typography.labelSmall,
        color = backgroundColor,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp)
    )
}

/**
 * Shows a 22dp icon with the given description and tint.
 */
@Composable
fun RoleItemIcon(icon: ImageVector, contentDescription: String, tint: Color) {
    Box(contentAlignment = Alignment.Center) {
        Icon(icon, contentDescription = contentDescription, modifier = Modifier.size(22.dp), tint = tint)
    }
}
