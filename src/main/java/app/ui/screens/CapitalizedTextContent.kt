/*
 * Renders one label as a Compose Text in the given color and SemiBold weight, with its first
 * character upper-cased under Locale.ROOT. The kind chooses padding and font size. Kinds 0, 1 and
 * 4 use 12 sp with 10 by 4 dp padding. Kind 2 uses 10 sp with 6 by 2 dp. Kinds 3, 5, 6 and any
 * other value use 11 sp with 8 by 3 dp. Kind 6 and the fallback also turn underscores into spaces.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.util.Locale

/**
 * Shows [text] with its first letter upper-cased; [kind] picks the padding, size and underscore handling.
 */
class CapitalizedTextContent(
    private val text: String,
    private val kind: Int,
    private val jumpFrom: Color
) {
    /**
     * Each call rebuilds the string from text and kind; nothing is remembered between
     * recompositions.
     */
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                var pt = text
                // The length check keeps get(0) and substring(1) off an empty string, which is
                // then shown empty.
                if (pt.length > 0) {
                    val s = pt.get(0).toString()
                    // Locale.ROOT keeps the result independent of the device language, so a
                    // leading "i" becomes "I" even under a Turkish locale; one character may
                    // upper-case to several, as "ß" to "SS".
                    val upper = s.uppercase(Locale.ROOT).toString()
                    val suffix = pt.substring(1)
                    pt = upper + suffix
                }
                // Kinds 0, 1 and 4 draw this same 12 sp label with 10 by 4 dp padding.
                Text(
                    text = pt,
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                    color = jumpFrom,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            1 -> {
                var pt = text
                if (pt.length > 0) {
                    val s = pt.get(0).toString()
                    val upper = s.uppercase(Locale.ROOT).toString()
                    val suffix = pt.substring(1)
                    pt = upper + suffix
                }
                Text(
                    text = pt,
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                    color = jumpFrom,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            2 -> {
                var pt = text
                if (pt.length > 0) {
                    val s = pt.get(0).toString()
                    val upper = s.uppercase(Locale.ROOT).toString()
                    val suffix = pt.substring(1)
                    pt = upper + suffix
                }
                // This is the smallest style: 10 sp text with 6 by 2 dp padding.
                Text(
                    text = pt,
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                    color = jumpFrom,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            3 -> {
                var pt = text
                if (pt.length > 0) {
                    val s = pt.get(0).toString()
                    val upper = s.uppercase(Locale.ROOT).toString()
                    val suffix = pt.substring(1)
                    pt = upper + suffix
                }
                // Kinds 3 and 5 share this 11 sp, 8 by 3 dp style, the same one kind 6 and the
                // last branch use.
                Text(
                    text = pt,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                    color = jumpFrom,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            4 -> {
                var pt = text
                if (pt.length > 0) {
                    val s = pt.get(0).toString()
                    val upper = s.uppercase(Locale.ROOT).toString()
                    val suffix = pt.substring(1)
                    pt = upper + suffix
                }
                Text(
                    text = pt,
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                    color = jumpFrom,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            5 -> {
                var pt = text
                if (pt.length > 0) {
                    val s = pt.get(0).toString()
                    val upper = s.uppercase(Locale.ROOT).toString()
                    val suffix = pt.substring(1)
                    pt = upper + suffix
                }
                Text(
                    text = pt,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                    color = jumpFrom,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            6 -> {
                var pt = text
                // Underscores become spaces before capitalising, so "pending_review" shows as
                // "Pending review".
                pt = pt.replace("_", " ")
                if (pt.length > 0) {
                    val s = pt.get(0).toString()
                    val upper = s.uppercase(Locale.ROOT).toString()
                    val suffix = pt.substring(1)
                    pt = upper + suffix
                }
                Text(
                    text = pt,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                    color = jumpFrom,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            else -> {
                // Every kind other than 0 to 6 lands here, negative values included.
                var pt = text
                if (pt.length > 0) {
                    val s = pt.get(0).toString()
                    val upper = s.uppercase(Locale.ROOT).toString()
                    val suffix = pt.substring(1)
                    pt = upper + suffix
                }
                // Here the replacement follows capitalising. A leading underscore still ends up as
                // a space, as in kind 6, since "_" upper-cases to itself and is then replaced.
                pt = pt.replace("_", " ")
                Text(
                    text = pt,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                    color = jumpFrom,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }
}
