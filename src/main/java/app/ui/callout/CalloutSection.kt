/*
 * Shared pieces of the callout detail screen. CalloutSection frames caller content in a card under
 * an accent icon and title. formatElapsed turns ISO instants into a running or finished duration,
 * and photoModel passes an attachment URL to the image loader unchanged. None of them keeps state.
 * formatElapsed reads the clock only when there is no usable end, so for an open callout its
 * result differs on every call.
 */
package app.ui.callout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.time.Duration
import java.time.Instant
import theme.AppColors

/** A titled card of the callout detail screen: icon and title in the accent colour above [body]. */
@Composable
fun CalloutSection(title: String, icon: ImageVector, body: @Composable ColumnScope.() -> Unit) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(modifier = Modifier.padding(bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = AppColors.Accent)
                Spacer(Modifier.width(8.dp))
                Text(title, color = AppColors.Accent, fontWeight = FontWeight.SemiBold)
            }
            body()
        }
    }
}

/**
 * Time from the ISO timestamp [startedAt] to [completedAt] (or now), as "1h 02m 03s", "2m 03s" or
 * "3s"; null when there is no readable start.
 */
fun formatElapsed(startedAt: String?, completedAt: String?): String? {
    // A start that Instant.parse rejects makes the result null instead of throwing.
    val start = startedAt?.let { runCatching { Instant.parse(it) }.getOrNull() } ?: return null
    // An end that cannot be parsed is treated like a missing one, so the time runs up to now.
    val end = completedAt?.let { runCatching { Instant.parse(it) }.getOrNull() } ?: Instant.now()
    // An end before the start is clamped to 0 and shows "0s". For example, a start at 10:00:00Z
    // and an end at 11:02:03Z give 3723 s.
    val s = Duration.between(start, end).seconds.coerceAtLeast(0)
    return when {
        // For 3723 s: 3723 / 3600 = 1 h, 3723 % 3600 / 60 = 2 m and 3723 % 60 = 3 s, giving "1h
        // 02m 03s". Hours are not zero-padded and keep counting past 24.
        s >= 3600 -> "%dh %02dm %02ds".format(s / 3600, s % 3600 / 60, s % 60)
        // 125 s gives "2m 05s". Anything below 60 is shown as plain seconds.
        s >= 60 -> "%dm %02ds".format(s / 60, s % 60)
        else -> "${s}s"
    }
}

/** The image model of an attachment: the server gives full URLs, which the image loader takes as they are. */
fun photoModel(url: String?): Any? = url
