/*
 * Draws the body of a dashboard summary card in one of two layouts, chosen by the secondary
 * constructor that built it. The private constructor stores content and action as Any?, and the
 * kind tag tells invoke how to cast them back. Kind 0 holds a composable content lambda and an
 * optional click callback. Kind 1 holds a nullable subtitle string and a label string. The casts
 * at draw time depend on that pairing, so any new constructor must keep kind and the stored types
 * in step.
 */
package app.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import theme.AppColors

class SummaryCardContent private constructor(
    private val kind: Int,
    private val title: String,
    private val icon: ImageVector,
    private val iconTint: Color,
    private val content: Any?,
    private val action: Any?,
) {
    /**
     * Header layout: the title follows a small tinted icon, a See All button appears when action
     * is non-null, and the caller's content sits below.
     */
    constructor(
        content: @Composable ColumnScope.() -> Unit,
        icon: ImageVector,
        iconTint: Color,
        title: String,
        action: (() -> Unit)?,
    ) : this(0, title, icon, iconTint, content, action)

    /**
     * Stat layout: an icon in a tinted circle with the action text as a muted label on the right,
     * then the title drawn large, then the content string as an optional muted subtitle.
     */
    constructor(
        title: String,
        content: String?,
        iconTint: Color,
        action: String,
        icon: ImageVector,
    ) : this(1, title, icon, iconTint, content, action)

    @Composable
    operator fun ColumnScope.invoke() {
        when (kind) {
            0 -> Column(modifier = Modifier.padding(12.dp)) {
                // Header row — 18 dp icon + label
                Row(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = iconTint
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    // weight(1f) gives the title all remaining row width, which pushes the
                    // optional button to the far end.
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // With a null action the header has no button and the title fills the row.
                    if (action != null) {
                        TextButton(
                            onClick = action as () -> Unit,
                            contentPadding = PaddingValues(horizontal = 8.dp)
                        ) {
                            // The shared seeAllButton's invoke needs a RowScope receiver, which
                            // the TextButton content lambda supplies.
                            with(ActionButtonContent.seeAllButton) { invoke() }
                        }
                    }
                }
                // The lambda runs with this Column as receiver, so the caller's content lays out
                // under the header inside the same 12 dp padding.
                content.uncheckedCast<@Composable ColumnScope.() -> Unit>().invoke(this)
            }

            else -> Column(modifier = Modifier.padding(12.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The background is the icon tint at 15% alpha, so the circle shows a lighter
                    // shade of the icon's colour.
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(iconTint.copy(alpha = 0.15f)),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = icon,
                            contentDescription = null,
                            modifier = Modifier.size(17.dp),
                            tint = iconTint
                        )
                    }
                    // The weighted spacer takes the free width, placing the action label at the
                    // row's right edge.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = action as String,
                        color = AppColors.Muted,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // With maxLines set to 1 and Ellipsis overflow, a long title is cut to one line
                // ending in an ellipsis.
                Text(
                    text = title,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // A null subtitle adds no second text line, so that card ends right after the
                // title.
                val subtitle = content as String?
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = AppColors.Muted,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
}

// Kotlin's checked cast to a function type asks the object for its arity, and a composable lambda
// (ComposableLambdaImpl) answers 2 whatever its receiver, so the stored content is cast unchecked.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T
