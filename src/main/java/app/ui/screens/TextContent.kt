/*
 * Renders one string as a Material3 Text in a style chosen by an integer kind, so one class can
 * fill many small text slots. Kinds 6, 8, 10 and 13 rewrite the string before showing it. The
 * others show it as given and differ only in size, weight, colour, padding or a centring Box.
 * Several kinds give the same output, for example 5, 9, 11 and 14 all at 12 sp. Any kind outside 0
 * to 14 falls back to a plain Text.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.newinvoice.detailStatusLabel
import theme.AppColors
import app.ui.workshop.formatStatusLabel

class TextContent(
    private val text: String,
    private val kind: Int,
) {
    /**
     * The Text calls inside draw in the caller's composition.
     */
    @Composable
    operator fun invoke() {
        // A kind that sets no fontSize, colour or weight takes it from the surrounding text style
        // and content colour.
        when (kind) {
            0 -> {
                // Kind 0 is the only style with padding, 10 dp on each side horizontally and 4 dp
                // vertically.
                Text(
                    text = text,
                    fontSize = 12.sp,
                    color = AppColors.Accent,
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                )
            }
            1 -> {
                Text(
                    text = text,
                    fontSize = 11.sp,
                )
            }
            2 -> {
                // Kind 2 is the only style wrapped in a Box.
                Box(contentAlignment = Alignment.Center) {
                    Text(
                        text = text,
                        fontSize = 16.sp,
                        color = AppColors.Accent,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
            3 -> {
                Text(
                    text = text,
                    fontSize = 11.sp,
                )
            }
            4 -> {
                Text(
                    text = text,
                    fontWeight = FontWeight.Bold,
                )
            }
            5 -> {
                Text(
                    text = text,
                    fontSize = 12.sp,
                )
            }
            6 -> {
                // The string shown is the result of formatStatusLabel, not the raw text.
                Text(text = formatStatusLabel(text))
            }
            7 -> {
                Text(text = text)
            }
            8 -> {
                // All underscores become spaces, and then only the first character is uppercased.
                // For example "in_progress" shows as "In progress", and an empty string stays
                // empty.
                Text(text = text.replace("_", " ").replaceFirstChar { it.uppercase() })
            }
            9 -> {
                Text(
                    text = text,
                    fontSize = 12.sp,
                )
            }
            10 -> {
                // Underscores are kept here, so "on_hold" shows as "On_hold". Only the first
                // character changes.
                Text(
                    text = text.replaceFirstChar { it.uppercase() },
                    fontSize = 12.sp,
                )
            }
            11 -> {
                Text(
                    text = text,
                    fontSize = 12.sp,
                )
            }
            12 -> {
                Text(text = text)
            }
            13 -> {
                // The string shown is the result of the detailStatusLabel extension from the
                // newinvoice package.
                Text(text = text.detailStatusLabel())
            }
            14 -> {
                Text(
                    text = text,
                    fontSize = 12.sp,
                )
            }
            else -> {
                Text(text = text)
            }
        }
    }
}
