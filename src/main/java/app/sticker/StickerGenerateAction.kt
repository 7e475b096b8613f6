/*
 * Packages the start of regular sticker rendering as a () -> Unit object for a click handler.
 * Invoking it sets isGenerating to true synchronously, then launches renderStickerBitmap in the
 * given scope. That function draws the sticker, stores it in stickerBitmap, sets hasSticker and
 * finally clears isGenerating.
 */
package app.sticker

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StickerGenerateAction(
    private val scope: CoroutineScope,
    private val isGenerating: MutableState<Boolean>,
    private val imageUrl: String?,
    private val productName: String,
    private val sku: String,
    private val barcodeNumber: String?,
    private val price: Double?,
    private val companyName: String,
    private val stickerBitmap: MutableState<Bitmap?>,
    private val hasSticker: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isGenerating.value = true
        scope.launch {
            renderStickerBitmap(
                imageUrl,
                productName,
                sku,
                barcodeNumber,
                price,
                companyName,
                stickerBitmap,
                hasSticker,
                isGenerating,
            )
        }
    }
}
