/*
 * Renders a compact callout status chip and a route icon. The chip is one vertically centred row
 * holding an optional small spinner, the status as readable text, and a drop-down arrow. The text
 * and the arrow are both tinted with the second value of StatusColors.of for the status.
 */
package app.nav

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import com.lanberio.app.data.model.Callout

@Composable
fun CalloutStatusContent(
    showProgress: Boolean,
    callout: Callout,
) {
    Row(
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spinner and its 4 dp gap appear only while showProgress is true; otherwise the label
        // starts right at the row padding.
        if (showProgress) {
            CircularProgressIndicator(
                modifier = Modifier.size(12.dp),
                strokeWidth = 1.5.dp,
            )
            Spacer(Modifier.width(4.dp))
        }
        // Every underscore becomes a space and only the first character is uppercased, so
        // "in_progress" shows as "In progress".
        val statusLabel = callout.status.replace("_", " ")
            .replaceFirstChar { c -> c.uppercase() }
        Text(
            text = statusLabel,
            color = StatusColors.of(callout.status).second,
            fontWeight = FontWeight.Medium,
            fontSize = 12.sp,
        )
        Icon(Icons.Filled.ArrowDropDown, contentDescription = null, modifier = Modifier.size(16.dp), tint = StatusColors.of(callout.status).second)
    }
}

@Composable
fun RouteIcon(item: Route, isSelected: Boolean) {
    // Throws if the icon chosen for the current selection state is null.
    Icon(
        imageVector = (if (isSelected) item.selectedIcon else item.icon)!!,
        contentDescription = item.title,
        modifier = Modifier
    )
}
