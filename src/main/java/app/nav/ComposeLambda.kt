package app.nav

import theme.AppColors
import app.ui.newinvoice.InvoiceDetailAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanberio.app.data.model.Callout
import com.lanberio.app.data.model.CalloutTechnician
import com.lanberio.app.data.model.ChatAttachment
import com.lanberio.app.data.model.ChatChannel
import com.lanberio.app.data.model.ChatReplyTo
import com.lanberio.app.data.model.RolePermission
import com.lanberio.app.data.ptt.PttParticipantInfo
import com.lanberio.app.ui.invoices.InvoiceDetailViewModel

/**
 * Renders one of several small UI pieces, chosen by caseIndex and drawn from subject, behind a
 * two-argument function type. Both values are fixed at construction, so each instance always draws
 * the same branch. Subject must match the type its branch casts to, or rendering throws
 * ClassCastException.
 */
class ComposeLambda(private val subject: Any?, private val caseIndex: Int) : (Any?, Any?) -> Any? {

    /**
     * Callers must pass a real Composer and a numeric change mask. Anything else fails the casts
     * before any UI is emitted.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The compiled composable content takes the caller's composer and change flags
        // and skips itself when nothing changed.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, (changed as Number).toInt())
        // The function type promises an Any? result, so Unit is returned explicitly after the
        // content has run.
        return Unit
    }

    /**
     * Built once per instance during construction. The when is evaluated on every composition, but
     * caseIndex never changes, so the same branch runs each time.
     */
    private val content: @Composable () -> Unit = {
        when (caseIndex) {
            0 -> {
                // Shows only the route's title in the small label style.
                val route = subject as Route
                Text(
                    text = route.title,
                    style = MaterialTheme.typography.labelSmall
                )
            }

            1 -> {
                val p = subject as PttParticipantInfo
                Box(contentAlignment = Alignment.Center) {
                    // Uses the first character of the user's name, uppercased, so "alex" shows
                    // "A". An empty name falls back to "?". The colour switches between two fixed
                    // values while the participant is speaking.
                    Text(
                        text = p.userName.firstOrNull()?.toString()?.uppercase() ?: "?",
                        color = if (p.isSpeaking) Color(0xFFF59E0B) else Color(0xFF6366F1),
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                        fontSize = 14.sp
                    )
                }
            }

            2 -> {
                // Hosts whatever snackbars the passed state queues; showing them is driven
                // entirely by that state object.
                SnackbarHost(hostState = subject as SnackbarHostState)
            }

            3 -> {
                val perm = subject as RolePermission
                // The count minus eight is shown as an overflow badge, so a role with 11
                // permissions reads "+3 more".
                Text(
                    text = "+${perm.permissions.count() - 8} more",
                    style = MaterialTheme.typography.labelSmall,
                    color = AppColors.TextSecondary,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp)
                )
            }

            4 -> {
                val callout = subject as Callout
                // Requires a non-null priority, since the !! throws NullPointerException
                // otherwise. The value is uppercased, so "high" becomes "HIGH".
                Text(
                    text = callout.priority!!.uppercase(),
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                    fontSize = 9.sp,
                    color = Color.White,
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
                )
            }

            5 -> {
                val tech = subject as CalloutTechnician
                Box(contentAlignment = Alignment.Center) {
                    // Builds initials from whichever name parts exist. For example, first "ann"
                    // and last "lee" give "AL", and only a last name "lee" gives "L". If both are
                    // missing or empty, the text is "?".
                    Text(
                        text = listOfNotNull(
                            tech.firstName?.firstOrNull(),
                            tech.lastName?.firstOrNull()
                        ).joinToString("").uppercase().ifEmpty { "?" },
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                        fontSize = 10.sp,
                        color = AppColors.Primary
                    )
                }
            }

            6 -> {
                val channel = subject as ChatChannel
                Column {
                    // Channel name as the bold heading, with the channel type as a subtitle
                    // beneath it.
                    Text(
                        text = channel.name,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                        fontSize = 16.sp
                    )
                    // Normalises the type's casing, so "DIRECT" or "direct" both display as
                    // "Direct".
                    Text(
                        text = channel.type.lowercase().replaceFirstChar { it.uppercase() },
                        style = MaterialTheme.typography.bodySmall,
                        color = AppColors.TextSecondary
                    )
                }
            }

            7 -> {
                val reply = subject as ChatReplyTo
                // Quoted-reply preview: a narrow accent bar beside the author and a clipped
                // excerpt.
                Row(
                    modifier = Modifier.padding(8.dp)
                ) {
                    // The fixed 32dp height keeps the bar a constant size regardless of how many
                    // lines the excerpt uses.
                    Box(
                        modifier = Modifier
                            .width(3.dp)
                            .height(32.dp)
                            .clip(androidx.compose.foundation.shape.RoundedCornerShape(2))
                            .background(AppColors.Primary)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Column {
                        // A missing author or display name falls back to "User".
                        Text(
                            text = reply.author?.displayName ?: "User",
                            fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                            fontSize = 11.sp,
                            color = AppColors.Primary
                        )
                        // A null reply body renders as empty text. Longer bodies are cut to two
                        // lines with an ellipsis.
                        Text(
                            text = reply.content ?: "",
                            fontSize = 11.sp,
                            color = AppColors.TextSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                }
            }

            8 -> {
                // Compact attachment chip with a paperclip icon and the file name in the primary
                // colour.
                val attachment = subject as ChatAttachment
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(8.dp)
                ) {
                    Icon(
                        imageVector = Icons.Filled.AttachFile,
                        contentDescription = null,
                        tint = AppColors.Primary,
                        modifier = Modifier.size(16.dp)
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    // Without a file name the chip reads "Attachment". Long names stay on one line
                    // and end in an ellipsis.
                    Text(
                        text = attachment.fileName ?: "Attachment",
                        fontSize = 12.sp,
                        color = AppColors.Primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }

            9 -> {
                // Subject is drawn directly as an icon with no content description, so
                // accessibility services announce nothing for it.
                Icon(imageVector = subject as ImageVector, contentDescription = null)
            }

            else -> {
                // Every caseIndex outside 0 through 9, including negative values, lands here and
                // must carry an InvoiceDetailViewModel.
                val vm = subject as InvoiceDetailViewModel
                // Keyed on vm, so the same action instance survives recomposition and is rebuilt
                // only when a different view model arrives.
                val handleBack = remember(vm) { InvoiceDetailAction(vm, 3) }
                // Tapping invokes the remembered action; the button's label is the back arrow plus
                // the word "Back".
                OutlinedButton(onClick = { handleBack() }) {
                    Icon(
                        Icons.Filled.ArrowBack,
                        contentDescription = "Back",
                        modifier = Modifier.size(18.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text("Back")
                }
            }
        }
    }
}
