/*
 * Keeps three ready-made button bodies as lambda values with a RowScope receiver, so a caller
 * passes one straight into a button's content slot. Share and print lay out an 18dp icon, a 4dp
 * spacer and a label in that row, while close shows only its label.
 */
package app.sticker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Contents of the close, share and print buttons of the sticker dialogs
internal object ActionButtonContent {
    val CLOSE_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Close")
    }

    /**
     * The icon has a null content description because the Share label right after it already names
     * the action.
     */
    val SHARE_BUTTON: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Share, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(4.dp))
        Text("Share")
    }

    val PRINT_BUTTON: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Print, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(4.dp))
        Text("Print")
    }
}
