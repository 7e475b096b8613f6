/*
 * Draws one of sixteen fixed icon or text fragments for the dialer and contacts screens, chosen by
 * an integer kind. The constructor is private, so the only instances are the presets in the
 * companion object, each fixing one kind. Callers render a fragment by calling Content on a
 * preset, which branches on that stored kind.
 */
package app.sip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.color.ColorTokens
import app.ui.common.AppColors
import app.ui.core.BoxAlignments
import app.ui.icons.ClearIcons
import app.ui.screens2.AppIcons
import app.ui.shape.RoundedCornerShapes
import app.ui.vectors.CallScreenIcons

// Small pieces of the dialer and contacts screens, picked by kind
class DialerComposable private constructor(private val kind: Int) {
    /**
     * Must run inside a composition; each call emits exactly one element, picked from the stored
     * kind.
     */
    @Composable
    fun Content() {
        // Kinds 0 through 14 have their own branches; the else branch covers 15 and any other
        // value.
        when (kind) {
            0 -> Icon(CallScreenIcons.backIcon(), "Back")
            1 -> {
                // The null description marks this 48 dp accent-tinted header icon as decorative;
                // the Box lets iconAlignment place it.
                Box(modifier = Modifier, contentAlignment = BoxAlignments.iconAlignment) {
                    Icon(
                        AppIcons.headerIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        tint = AppColors.accent
                    )
                }
            }
            2 -> Icon(CallScreenIcons.hangUpIcon(), "Hang Up", modifier = Modifier.size(32.dp), tint = ColorTokens.buttonContent)
            3 -> Text("Search contacts...", style = MaterialTheme.typography.bodyMedium)
            // Kind 4, used by the speakerIcon preset, draws AppIcons.leadingIcon with no content
            // description.
            4 -> Icon(AppIcons.leadingIcon(), contentDescription = null, modifier = Modifier.size(20.dp))
            5 -> Icon(ClearIcons.clearIcon(), "Clear", modifier = Modifier.size(20.dp))
            // Kinds 6 and 11 draw the same dialpad icon: 6 is labelled "Dial" and tinted, while 11
            // is 18 dp and decorative.
            6 -> Icon(ClearIcons.dialpadIcon(), "Dial", modifier = Modifier.size(20.dp), tint = AppColors.keypadIcon)
            7 -> {
                Box(modifier = Modifier, contentAlignment = BoxAlignments.iconAlignment) {
                    Icon(AppIcons.callIcon(), "Call", modifier = Modifier.size(18.dp), tint = ColorTokens.buttonContent)
                }
            }
            // A 36 dp surface clipped to avatarShape and filled with the avatar background.
            8 -> Surface(
                modifier = Modifier.size(36.dp),
                shape = RoundedCornerShapes.avatarShape,
                color = AppColors.avatarBackground,
                content = StyleTokens.promoColor
            )
            9 -> Icon(AppIcons.retryIcon(), "Retry Registration", tint = AppColors.accent)
            // Kinds 10 and 12 are bare tab titles, and kinds 11 and 13 are their 18 dp icons.
            10 -> Text("Dialer")
            11 -> Icon(ClearIcons.dialpadIcon(), contentDescription = null, modifier = Modifier.size(18.dp))
            12 -> Text("Contacts")
            13 -> Icon(AppIcons.contactsIcon(), contentDescription = null, modifier = Modifier.size(18.dp))
            14 -> Icon(AppIcons.callIcon(), "Call", modifier = Modifier.size(32.dp), tint = ColorTokens.buttonContent)
            else -> Icon(ClearIcons.backspaceIcon(), "Backspace", modifier = Modifier.size(28.dp), tint = AppColors.keypadIcon)
        }
    }

    /**
     * Each preset is built once with the companion object, so every use of a name shares one
     * instance.
     */
    companion object {
        val backIcon = DialerComposable(0)
        val headerLayout = DialerComposable(1)
        val hangUpIcon = DialerComposable(2)
        val searchPlaceholder = DialerComposable(3)
        val speakerIcon = DialerComposable(4)
        val clearIcon = DialerComposable(5)
        val dialIcon = DialerComposable(6)
        val callIcon = DialerComposable(7)
        val keypadSurface = DialerComposable(8)
        val retryIcon = DialerComposable(9)
        val dialerTitle = DialerComposable(10)
        /**
         * Kind 11 draws the dialpad icon, while contactsFilledIcon's 13 draws the contacts icon.
         */
        val contactsIcon = DialerComposable(11)
        val contactsTitle = DialerComposable(12)
        val contactsFilledIcon = DialerComposable(13)
        val callButtonIcon = DialerComposable(14)
        /**
         * Kind 15 has no branch of its own and reaches the else branch.
         */
        val backspaceIcon = DialerComposable(15)
    }
}
