/*
 * Draws one of two job-detail blocks, chosen by caseIndex: a full-width message row with a check
 * or error icon, or the inner content of a status button with an optional spinner, the job's
 * formatted status and a drop-down arrow. The selected flag means success versus error in the
 * first block and work in progress in the second. content must be a String for case 0 and a
 * WorkshopJob otherwise, and scope is only read by the button branch.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lanberio.app.data.model.WorkshopJob

import theme.AppColors
import app.ui.workshop.formatStatusLabel

/**
 * Content blocks of the job detail screen; [caseIndex] 0 draws a message card row,
 * any other value the status button content.
 */
class JobStatusComposable(
    val selected: Boolean,
    val caseIndex: Int,
    val content: Any,
) {
    /**
     * Composes the block for caseIndex: scope is ignored for 0 and cast to RowScope for every
     * other value, so a non-zero caseIndex must be invoked from inside a Row's content lambda or
     * the cast throws ClassCastException.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (caseIndex) {
            0 -> {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // selected picks the icon and its tint together: true gives the check circle
                    // in success color, false the error icon in error color, and the null
                    // description leaves the icon out of accessibility announcements.
                    Icon(
                        if (selected) Icons.Filled.CheckCircle else Icons.Filled.Error,
                        null,
                        Modifier.size(20.dp),
                        if (selected) AppColors.SuccessColor else AppColors.Error,
                    )
                    Spacer(Modifier.width(10.dp))
                    // content is cast to String, so case 0 needs a String payload; weight(1f)
                    // gives the text the width left after the 20dp icon and 10dp spacer, so long
                    // messages wrap instead of overflowing the row.
                    Text(
                        content as String,
                        Modifier.weight(1f),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            else -> {
                // The caller's RowScope is needed because Modifier.weight on the spacer below is
                // only available inside a row.
                with(scope as RowScope) {
                    // Here selected marks a busy state: a 16dp spinner and an 8dp gap appear
                    // before the label, shifting it right.
                    if (selected) {
                        CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                        Spacer(Modifier.width(8.dp))
                    }
                    Text(formatStatusLabel((content as WorkshopJob).status))
                    // The weighted spacer takes all leftover width, pushing the arrow to the
                    // trailing edge whatever the label's length.
                    Spacer(Modifier.weight(1f))
                    Icon(Icons.Filled.ArrowDropDown, null)
                }
            }
        }
    }
}
