/*
 * Picks one fixed piece of button or list content by integer index and emits it into whatever
 * layout scope the caller provides. The caller owns the container, so a branch that emits several
 * composables leaves their arrangement to that container.
 */
package app.ui.callout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Navigation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import theme.AppColors
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Schedule

// Shared content of buttons and lazy list items, picked by index.
@Composable
fun CalloutContent(index: Int) {
    // Any index other than 0 through 11, negative ones included, falls through to the else branch.
    when (index) {
        // TextButton content
        0 -> Text("Delete", color = AppColors.ErrorColor)
        // OutlinedButton content
        1 -> {
            // The icon, spacer and text are emitted as siblings, so a Row-based container such as
            // a button's content lays them out side by side with a 4dp gap.
            Icon(Icons.Filled.PhotoCamera, null, Modifier.size(18.dp), tint = AppColors.PrimaryBlue); Spacer(Modifier.width(4.dp)); Text("Take Photo", fontSize = 13.sp)
        }

        // Lazy list item content
        2 -> Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
            // The indicator is indeterminate and fixed at 24dp; with 8dp padding on each side the
            // item is about 40dp tall and centered across the full width.
            CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp)
        }
        // Draws nothing and only adds 16dp of vertical space.
        3 -> Spacer(Modifier.height(16.dp))

        // Button content
        4 -> {
            // With no tint given, the icon takes the content color supplied by the enclosing
            // button.
            Icon(Icons.Filled.Navigation, null, Modifier.size(18.dp)); Spacer(Modifier.width(4.dp)); Text("Directions", fontSize = 13.sp)
        }
        5 -> {
            Icon(Icons.Filled.Call, null, Modifier.size(18.dp)); Spacer(Modifier.width(4.dp)); Text("Call", fontSize = 13.sp)
        }

        // TextButton content
        6 -> Text("Cancel")
        // Button content
        7 -> Text("Retry")

        // OutlinedButton content
        8 -> {
            // The explicit accent tint overrides the button's content color for the icon only,
            // while the text keeps the default color.
            Icon(Icons.Filled.Mic, null, Modifier.size(18.dp), tint = AppColors.AccentColor); Spacer(Modifier.width(4.dp)); Text("Voice Note", fontSize = 13.sp)
        }

        // TextButton content
        9 -> Text("Retry")

        // TextButton content
        10 -> {
            // This icon is 16dp, smaller than the 18dp icons in the other branches.
            Icon(Icons.Filled.Schedule, null, Modifier.size(16.dp))
            Spacer(Modifier.width(4.dp))
            Text("Schedule one")
        }

        // Lazy list item content
        11 -> Spacer(Modifier.height(72.dp))

        // OutlinedButton content
        else -> {
            // This shows the same label as index 1 but with a 20dp untinted icon, an 8dp gap and
            // the default text size.
            Icon(Icons.Filled.PhotoCamera, null, Modifier.size(20.dp))
            Spacer(Modifier.width(8.dp))
            Text("Take Photo")
        }
    }
}
