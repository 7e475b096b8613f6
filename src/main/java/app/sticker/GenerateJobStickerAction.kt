/*
 * Packages the start of job sticker rendering as a () -> Unit object, so it can serve directly as
 * a click handler. Invoking it sets isGenerating to true synchronously, then launches
 * renderJobStickerBitmap in the supplied scope with the stored fields and states.
 */
package app.sticker

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class GenerateJobStickerAction(
    private val scope: CoroutineScope,
    private val isGenerating: MutableState<Boolean>,
    private val productName: String,
    private val sku: String,
    private val imageUrl: String?,
    private val companyName: String,
    private val price: String,
    private val stickerBitmap: MutableState<Bitmap?>,
    private val hasSticker: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isGenerating.value = true
        scope.launch {
            // Arguments are positional, so the three states must stay in this order: sticker
            // bitmap, has-sticker, is-generating.
            renderJobStickerBitmap(
                productName,
                sku,
                imageUrl,
                companyName,
                price,
                stickerBitmap,
                hasSticker,
                isGenerating,
            )
        }
    }
}
