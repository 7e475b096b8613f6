/*
 * Renders a photo from its Uri as an image that fills the width and is capped at 200 dp tall,
 * shown either bare or inside a card with 12 dp rounded corners.
 */
package app.ui.workshop

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage as PhotoImage

/**
 * Shows a captured photo: kinds 0 and 1 draw the image as card content, any other kind wraps it in a card.
 */
public class CapturedPhotoCard(@JvmField val photoUri: Uri, @JvmField val kind: Int) {
    @Composable
    public fun CardContent(scope: Any): Unit {
        when (kind) {
            0 -> PhotoImage(photoUri, "Captured photo", Modifier.fillMaxWidth(1.0f).heightIn(max = 200.dp))
            1 -> PhotoImage(photoUri, "Captured photo", Modifier.fillMaxWidth(1.0f).heightIn(max = 200.dp))
            else -> {
                Card(shape = RoundedCornerShape(12.dp)) {
                    // The card body is built by a kind 1 instance, so the image inside keeps the
                    // same size limits as the bare case and no second card is nested.
                    CapturedPhotoCard(photoUri, 1).CardContent(this)
                }
            }
        }
    }
}
