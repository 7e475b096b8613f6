/*
 * Renders one block of a detail card. It picks one of several fixed layouts from an integer
 * variant and fills that layout with the same text. Because the class is itself a composable
 * function of one argument, an instance can be passed directly wherever a content lambda is
 * expected. Several variants nest another instance with a different variant inside a container.
 * The two private helpers hold layouts that more than one variant shares, so editing a helper
 * changes every variant that calls it.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.common.AppColors
import app.ui.icons.ClearIcons
import app.ui.sections.CalloutSection
import app.ui.symbols.AppIcons
import app.ui.vectors.SectionIcons

/**
 * 详情卡片的内容块，按 [variant] 选择要显示的布局。
 */
class DetailCardContent(
    val text: String,
    val variant: Int,
) : @Composable ((Any) -> Unit) {

    /**
     * The scope argument is ignored and the output depends only on text and variant, so any
     * receiver works, such as the card content scope in variant 17.
     */
    @Composable
    override fun invoke(scope: Any) {
        // Variants 0, 2, 7, 8, 9, 11, 14 and 20 all produce plain body text. A number below zero
        // or above 21 does not fail; it falls to the else branch, which draws a Notes block with
        // an icon header.
        when (variant) {
            0 -> Text(text, style = MaterialTheme.typography.bodyMedium)
            1 -> iconCaptionRow()
            2 -> Text(text, style = MaterialTheme.typography.bodyMedium)
            3 -> Column(Modifier.fillMaxWidth().padding(12.dp)) {
                Text("Manual key:", color = AppColors.labelMuted, style = MaterialTheme.typography.labelSmall)
                Text(text, fontSize = 13.sp, fontWeight = K0.l_2.g, letterSpacing = 1.sp)
            }
            4 -> Row(Modifier.fillMaxWidth().padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(AppIcons.statusIcon(), null, modifier = Modifier.size(20.dp), tint = AppColors.highlight)
                Spacer(modifier = Modifier.width(10.dp))
                Text(text, color = AppColors.highlight, style = MaterialTheme.typography.bodySmall)
            }
            5 -> iconCaptionRow()
            6 -> notesCard()
            7 -> Text(text, style = MaterialTheme.typography.bodyMedium)
            8 -> Text(text, style = MaterialTheme.typography.bodyMedium)
            9 -> Text(text, style = MaterialTheme.typography.bodyMedium)
            10 -> iconCaptionRow()
            11 -> Text(text, style = MaterialTheme.typography.bodyMedium)
            // The body is a variant 11 instance, which is plain body text, so changing variant 11
            // also changes this section's body. The nesting goes one level deep and cannot loop.
            12 -> CalloutSection("Resolution", AppIcons.statusIcon(), DetailCardContent(text, 11))
            13 -> Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(AppIcons.statusIcon(), null, modifier = Modifier.size(20.dp), tint = AppColors.highlight)
                Spacer(modifier = Modifier.width(8.dp))
                Text("Total Time", color = AppColors.highlight, fontWeight = K0.l_2.g)
                // The weighted spacer takes all leftover width in the row, which keeps the "Total
                // Time" label at the start and pushes the value text to the far edge.
                Spacer(modifier = Modifier.weight(1f))
                Text(text, color = AppColors.highlight, fontSize = 18.sp, fontWeight = K0.l_2.i)
            }
            14 -> Text(text, style = MaterialTheme.typography.bodyMedium)
            // Follows the same pattern as variant 12, with variant 14 supplying the plain-text
            // body.
            15 -> CalloutSection("Problem Description", SectionIcons.problemIcon(), DetailCardContent(text, 14))
            16 -> iconCaptionRow()
            // The card's content is a variant 16 instance, so the icon caption row sits on a
            // container tinted with the caption color at 10% alpha.
            17 -> Card(
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = AppColors.captionTint.copy(alpha = 0.1f)),
                content = DetailCardContent(text, 16),
            )
            18 -> notesCard()
            19 -> Text(text, Modifier.padding(12.dp), color = AppColors.captionTint, fontSize = 13.sp)
            20 -> Text(text, style = MaterialTheme.typography.bodyMedium)
            21 -> iconCaptionRow()
            else -> Column(Modifier.fillMaxWidth().padding(16.dp)) {
                // Unlike notesCard, this header has an icon and uses the notes accent color, and
                // the body text below it is muted.
                Row(Modifier.padding(bottom = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(AppIcons.notesIcon(), null, modifier = Modifier.size(18.dp), tint = AppColors.notesAccent)
                    Spacer(modifier = Modifier.width(8.dp))
                    Text("Notes", color = AppColors.notesAccent, fontWeight = K0.l_2.h)
                }
                Text(text, color = AppColors.bodyMuted, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }

    /**
     * Shared by variants 6 and 18. It draws a plain "Notes" title, an 8 dp gap, then the text as
     * body copy.
     */
    @Composable
    private fun notesCard() {
        Column(Modifier.padding(16.dp)) {
            Text("Notes", fontSize = 16.sp, fontWeight = K0.l_2.h)
            Spacer(modifier = Modifier.height(8.dp))
            Text(text, style = MaterialTheme.typography.bodyMedium)
        }
    }

    /**
     * Shared by variants 1, 5, 10, 16 and 21, and by variant 17 through 16. Both the icon and the
     * text use the caption tint.
     */
    @Composable
    private fun iconCaptionRow() {
        Row(Modifier.padding(12.dp)) {
            Icon(ClearIcons.captionIcon(), null, modifier = Modifier.size(20.dp), tint = AppColors.captionTint)
            Spacer(modifier = Modifier.width(8.dp))
            Text(text, color = AppColors.captionTint, style = MaterialTheme.typography.bodySmall)
        }
    }
}
