/*
 * Draws one role row with a tinted icon, a title and a delete button whose content comes from the
 * caller. viewModel is not read for drawing. It only serves as a key for remembering the click
 * handler, so the row redraws the same way for any view model.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.lanberio.app.ui.settings.RolesViewModel

@Composable
fun RoleCardContent(
    title: String,
    icon: ImageVector,
    color: Color,
    viewModel: RolesViewModel,
    onDelete: () -> Unit,
    deleteIcon: @Composable () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so screen readers rely on the title text.
        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = color)
        Spacer(modifier = Modifier.width(10.dp))
        // weight(1f) gives the title all the width left after the 20dp icon, the 10dp spacer and
        // the button, which pushes the button to the end of the row.
        Text(title, style = MaterialTheme.typography.bodySmall, color = color, modifier = Modifier.weight(1f))
        // The click handler is only recreated when the view model or delete callback changes
        val onClick = remember(viewModel, onDelete) { onDelete }
        // The 24dp size overrides the button's larger default size, so it takes no more room than
        // the icon inside it.
        IconButton(onClick = onClick, modifier = Modifier.size(24.dp), content = deleteIcon)
    }
}
