/*
 * Wraps the callout's photos in a section headed "Photos" with a photo-library icon. The photos
 * sit in a horizontally scrolling row with 8dp between entries, and CalloutSectionPhotos supplies
 * the row's contents from inside the LazyRow's list scope.
 */
package app.ui.callout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.screens.CalloutSection
import app.ui.screens.CalloutSectionPhotos
import com.lanberio.app.data.model.CalloutPhoto

@Composable
internal fun PhotosSectionContent(photos: ArrayList<CalloutPhoto>) = CalloutSection(
    "Photos",
    Icons.Filled.PhotoLibrary,
    body = {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            CalloutSectionPhotos(photos = photos)
        }
    },
)
