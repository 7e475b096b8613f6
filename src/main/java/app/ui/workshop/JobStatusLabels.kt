/*
 * Names the job workflow statuses and turns a stored status into display text and a coloured pill.
 * formatStatusLabel and statusLabel accept any casing, and statuses outside jobStatuses still
 * render.
 */
package app.ui.workshop

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors

/** The statuses a job can be moved to, in workflow order. */
val jobStatuses = listOf("booked_in", "diagnosing", "in_progress", "waiting_parts", "completed", "collected", "cancelled")

/** "in_progress" reads "In Progress". */
fun formatStatusLabel(status: String): String =
    status.split('_').joinToString(" ") { it.lowercase().replaceFirstChar(Char::uppercase) }

/** The status pill of job cards and the job header. */
@Composable
fun statusLabel(status: String) {
    // Matching uses the lowercased value. "booked_in", "waiting_parts" and any unknown status fall
    // through to Warning.
    val color = when (status.lowercase()) {
        "completed", "collected" -> AppColors.SuccessColor
        "cancelled" -> AppColors.Danger
        "in_progress", "diagnosing" -> AppColors.Primary
        else -> AppColors.Warning
    }
    Surface(shape = RoundedCornerShape(8.dp), color = color.copy(alpha = 0.15f)) {
        // "waiting_parts" splits on '_' and becomes "Waiting Parts"; a value without underscores,
        // such as "completed", becomes "Completed".
        Text(formatStatusLabel(status), Modifier.padding(horizontal = 8.dp, vertical = 2.dp), color = color, style = MaterialTheme.typography.labelSmall)
    }
}
