/*
 * Composables that draw a WorkshopJob: device details, key dates with the total, a header with
 * status and priority, and a compact list-card body. Each reads only from the job it is given and
 * keeps no state. deviceSection and datesSection emit their children straight into the caller's
 * layout with no container, so the caller decides how they stack. Fields that are null are skipped
 * rather than shown as placeholders.
 */
package app.ui.workshop

import app.ui.workshop.statusLabel
import androidx.compose.material.icons.filled.Engineering
import theme.AppColors
import com.lanberio.app.data.model.WorkshopJob
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun deviceSection(job: WorkshopJob) {
    // Brand and model are joined with a space. If both are empty, the result is a single space,
    // which isNotBlank rejects. A lone brand such as "Dell" becomes "Dell " with a trailing space
    // and is still shown.
    val deviceName = listOf(job.deviceBrand, job.deviceModel).joinToString(" ")
    if (deviceName.isNotBlank()) {
        Text(deviceName, fontWeight = FontWeight.Medium)
    }
    job.deviceType?.let {
        Text("Type: $it", style = MaterialTheme.typography.bodySmall, color = AppColors.onSurface)
    }
    job.serialNumber?.let {
        Text("S/N: $it", style = MaterialTheme.typography.bodySmall, color = AppColors.onSurface)
    }
    // The comparison with true lets the badge appear only for an explicit true; false and null
    // both hide it.
    if (job.isWarrantyRepair == true) {
        Spacer(Modifier.height(4.dp))
        Surface(shape = RoundedCornerShape(8.dp), color = AppColors.accent.copy(alpha = 0.15f)) {
            Text("Under Warranty", Modifier.padding(horizontal = 8.dp, vertical = 2.dp), style = MaterialTheme.typography.labelSmall, color = AppColors.accent)
        }
    }
}

@Composable
fun datesSection(job: WorkshopJob) {
    // take(10) keeps the first ten characters. For a timestamp shaped like yyyy-MM-ddThh:mm:ss
    // that is just the calendar date. Shorter strings pass through whole.
    job.bookedInAt?.let { InfoRow("Booked In", it.take(10)) }
    job.estimatedCompletion?.let { InfoRow("Est. Completion", it.take(10)) }
    job.completedAt?.let { InfoRow("Completed", it.take(10)) }
    job.totalAmount?.let { amount ->
        Spacer(Modifier.height(8.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text("Total Amount", fontWeight = FontWeight.Medium)
            // %,.2f adds grouping and two decimals, so 12345.5 becomes "R 12,345.50". Kotlin's
            // format uses the default locale, so the separator characters can differ on other
            // devices.
            Text("R %,.2f".format(amount), color = AppColors.primary,
                fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
    }
}

@Composable
fun bookingUpSection(job: WorkshopJob) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(20.dp)
    ) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(job.jobNumber, fontWeight = FontWeight.Bold, fontSize = 22.sp)
            statusLabel(job.status)
        }
        Spacer(Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Priority is matched after lowercasing, so "Urgent" and "HIGH" both get the high
            // colour. Any unrecognised value falls back to the plain surface tint.
            Icon(
                Icons.Default.Flag, contentDescription = null, Modifier.size(16.dp),
                tint = when (job.priority.lowercase()) {
                    "high", "urgent" -> AppColors.high
                    "medium" -> AppColors.accent
                    else -> AppColors.onSurface
                }
            )
            Spacer(Modifier.width(4.dp))
            // Only the first character is uppercased and the rest is left as stored: "urgent"
            // shows as "Urgent", while "HIGH" stays "HIGH".
            Text("Priority: ${job.priority.replaceFirstChar { it.uppercase() }}", color = AppColors.onSurface, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

@Composable
fun jobListCardContent(job: WorkshopJob) {
    Column(Modifier.padding(14.dp)) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the job number the width left over after the status label. A long
            // number is cut with an ellipsis instead of pushing the label off the row.
            Text(
                job.jobNumber, fontWeight = FontWeight.SemiBold, maxLines = 1,
                overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f)
            )
            Spacer(Modifier.width(8.dp))
            statusLabel(job.status)
        }
        Spacer(Modifier.height(6.dp))
        job.customer?.let {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    Icons.Default.Person,
                    null,
                    Modifier.size(14.dp),
                    tint = AppColors.muted
                )
                Spacer(Modifier.width(4.dp))
                Text(it.displayName, style = MaterialTheme.typography.bodySmall, color = AppColors.onSurface)
            }
        }
        job.problemDescription?.let {
            Text(
                it, style = MaterialTheme.typography.bodySmall,
                color = AppColors.onSurface,
                maxLines = 2, overflow = TextOverflow.Ellipsis, modifier = Modifier.padding(top = 4.dp)
            )
        }
        // SpaceBetween puts the technician at the start and the date at the end. When there is no
        // technician, the date is the only child and sits at the start instead.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            job.technician?.let {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        Icons.Default.Engineering,
                        contentDescription = null,
                        Modifier.size(14.dp),
                        tint = AppColors.muted
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(it.displayName, color = AppColors.onSurface, style = MaterialTheme.typography.labelSmall)
                }
            }
            // A null createdAt renders as empty text, so the row keeps the same structure either
            // way.
            Text(
                job.createdAt?.take(10) ?: "",
                color = AppColors.muted,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
