/*
 * Draws product stickers into a 472x354 bitmap and publishes the result through Compose state.
 * renderStickerBitmap loads the optional image on the IO dispatcher and estimates the total height
 * of the image, company, name, price and barcode sections so it can centre them vertically. It
 * then draws those sections top to bottom from that start. generateBarcode picks EAN-13 or Code
 * 128 through ZXing, and toBitmap rasterises the resulting matrix.
 */
package app.sticker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.Log
import androidx.compose.runtime.MutableState
import app.sticker.StickerTools as TrailingIcon
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.Code128Writer
import com.google.zxing.oned.EAN13Writer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.NumberFormat
import java.util.Locale

private const val TAG = "StickerGenerator"
/**
 * Serves as both the ZXing encode size and the bitmap size in toBitmap. At 401px in the 472px
 * sticker it leaves (472 - 401) / 2 = 35.5px on each side.
 */
private const val BARCODE_WIDTH = 401
private const val BARCODE_HEIGHT = 88

/**
 * Only a null barcodeValue falls back to sku, so an empty or blank barcodeValue hides the barcode
 * even when sku is set. The image load is the only step moved to another dispatcher; all drawing
 * and the state writes run in the caller's coroutine context.
 */
internal suspend fun renderStickerBitmap(
    imageUrl: String?,
    itemName: String,
    sku: String,
    barcodeValue: String?,
    price: Double?,
    companyName: String,
    bitmapState: MutableState<Bitmap?>,
    readyState: MutableState<Boolean>,
    generatingState: MutableState<Boolean>,
)
{
    // A null or blank URL skips loading, and the image section is drawn only when a bitmap
    // results.
    val bitmap = if (imageUrl != null && !imageUrl.isBlank()) {
        withContext(Dispatchers.IO) {
            app.sticker.loadBitmap(
                imageUrl
            )
        }
    } else {
        null
    }

    val stickerWidth = 472
    val stickerHeight = 354

    val sticker = Bitmap.createBitmap(stickerWidth, stickerHeight, Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(sticker)
    // A new ARGB_8888 bitmap starts transparent, so the whole sticker is filled white before
    // anything black is drawn on it.
    canvas.drawColor(android.graphics.Color.WHITE)

    // PART I: PRE-CALCULATE CONTENT HEIGHT (Do not draw yet)
    var estimatedContentHeight = 0f

    // 1. Image Height
    val hasImage = bitmap != null
    if (hasImage) {
        // Tallest image plus the gap below it
        val maxImageHeight = 65f
        // If the scaled image is shorter than 63px, drawing adds less than this, so the block then
        // sits slightly above centre.
        estimatedContentHeight += maxImageHeight
    }

    // 2. Text Heights & Padding
    // We must replicate the EXACT spacing logic from Part II
    val gap = 2f
    val hasCompany = !companyName.isBlank()
    val hasName = !itemName.isBlank()
    val hasPrice = price != null
    val hasBarcode = !(barcodeValue ?: sku).isBlank()

    if (hasCompany) {
        // Each text section adds its font size in pixels plus the gap, which is the same step the
        // draw phase adds to yPos. The estimate and the drawing therefore have to change together.
        estimatedContentHeight += TrailingIcon.mmToPx(5f) + gap
    }
    if (hasName) {
        estimatedContentHeight += TrailingIcon.mmToPx(5.5f) + gap
    }
    if (hasPrice) {
        estimatedContentHeight += TrailingIcon.mmToPx(7f) + gap
    }

    // 3. Barcode Height
    val barcodeSectionHeight = 90.5f

    if (hasBarcode) {
        // Example: an image and a barcode alone give 65 + 90.5 = 155.5, so startY = (354 - 155.5)
        // / 2 = 99.25. Content taller than 330px starts at the 12px floor, and its lower sections
        // then fall partly past the bottom edge.
        estimatedContentHeight += barcodeSectionHeight
    }

    // 4. Calculate Start Position
    // Keep at least 12px above the content
    val startY = ((stickerHeight - estimatedContentHeight) / 2f).coerceAtLeast(12f)

    // PART II: DRAWING (Uses startY as the anchor)
    var yPos = startY

    if (bitmap != null) {
        // Fit the image into 236x63 keeping its aspect ratio
        val maxImageWidth = 236
        val maxImageHeight = 63

        // Scales to the full 236px width first, then caps the height and recomputes the width from
        // that height. A 400x200 image gives height 118, capped to 63, so the width becomes 2 * 63
        // = 126. A 1000x100 image gives height 23 and width 230.
        val finalHeight = (bitmap.height.toFloat() / bitmap.width * maxImageWidth).toInt()
            .coerceAtMost(maxImageHeight)
        val finalWidth = (bitmap.width.toFloat() / bitmap.height * finalHeight).toInt()
            .coerceAtMost(maxImageWidth)

        val scaledBitmap = Bitmap.createScaledBitmap(
            bitmap,
            finalWidth,
            finalHeight,
            true,
        )
        val imageX = (stickerWidth - finalWidth) / 2f
        canvas.drawBitmap(scaledBitmap, imageX, yPos, null)

        yPos += finalHeight + gap
        scaledBitmap.recycle()
    }

    if (hasCompany) {
        val companyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textSize = TrailingIcon.mmToPx(5f)
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.CENTER
        }
        // The text is limited to 448px, which leaves 12px on each side of the centred line.
        val fittingText = TrailingIcon.fitTextToWidth(
            companyName,
            companyPaint,
            stickerWidth - 24
        )
        val x = stickerWidth / 2f
        // drawText positions text by its baseline, so adding the text size puts the baseline one
        // text height below the top of the section.
        canvas.drawText(fittingText, x, yPos + TrailingIcon.mmToPx(5f), companyPaint)
        yPos += TrailingIcon.mmToPx(5f) + gap
    }

    if (hasName) {
        val namePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textSize = TrailingIcon.mmToPx(5.5f)
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textAlign = Paint.Align.CENTER
        }
        val fittingText = TrailingIcon.fitTextToWidth(
            itemName,
            namePaint,
            stickerWidth - 24
        )
        val x = stickerWidth / 2f
        canvas.drawText(fittingText, x, yPos + TrailingIcon.mmToPx(5.5f), namePaint)
        yPos += TrailingIcon.mmToPx(5.5f) + gap
    }

    if (hasPrice) {
        val pricePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textSize = TrailingIcon.mmToPx(7f)
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.CENTER
        }
        val priceValue = price!!
        // Formats the price in the en-ZA currency style. If that throws, the fallback builds "R "
        // plus the amount with grouping and two decimals in the default locale, so 1234.5 gives R
        // 1,234.50 under an English default locale.
        val priceText = try {
            val formatter = java.text.NumberFormat.getCurrencyInstance(
                java.util.Locale("en", "ZA")
            )
            formatter.format(priceValue)
        } catch (e: Exception) {
            java.lang.String.format(
                "%,.2f",
                price
            ).let { "R $it" }
        }

        val x = stickerWidth / 2f
        canvas.drawText(priceText, x, yPos + TrailingIcon.mmToPx(7f), pricePaint)
        yPos += TrailingIcon.mmToPx(7f) + gap
    }

    val finalBarcodeValue = barcodeValue ?: sku

    if (!finalBarcodeValue.isBlank()) {
        val barcodeBitmap = generateBarcode(
            value = finalBarcodeValue,
        )

        // A null result means encoding failed, and the raw value is then drawn as centred
        // monospace text in place of the barcode.
        if (barcodeBitmap != null) {
            val x = (stickerWidth - barcodeBitmap.width) / 2f

            // yPos is already at the bottom of the last element + gap.
            canvas.drawBitmap(barcodeBitmap, x, yPos, null)
            barcodeBitmap.recycle()
        } else {
            val fallbackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.BLACK
                textSize = TrailingIcon.mmToPx(6f)
                typeface = Typeface.MONOSPACE
                textAlign = Paint.Align.CENTER
                letterSpacing = 0.05f
            }
            val x = stickerWidth / 2f

            canvas.drawText(
                finalBarcodeValue,
                x,
                yPos + TrailingIcon.mmToPx(6f),
                fallbackPaint)
        }
    }

    // These run after all drawing, with the bitmap set first, so anyone who sees readyState turn
    // true finds the bitmap already stored. generatingState is cleared last.
    bitmapState.value = sticker
    readyState.value = true
    generatingState.value = false
}

// EAN-13 for 13 digits with a valid check digit, otherwise Code 128; null when encoding fails
private fun generateBarcode(value: String): Bitmap? {
    // Computes the EAN-13 check digit by weighting the first 12 digits 1, 3, 1, 3, ... from the
    // left. The outer % 10 turns a sum ending in 0 into check digit 0. For 123456789012 the sum is
    // 26 + 3 * 22 = 92, so 1234567890128 is encoded as EAN-13.
    if (value.length == 13 && value.all { it.isDigit() }) {
        val digits = value.map { it.digitToInt() }
        val sum = digits.take(12)
            .mapIndexed { index, digit -> if (index % 2 != 0) digit * 3 else digit }
            .sum()
        if ((10 - sum % 10) % 10 == digits[12]) {
            // If EAN-13 encoding throws, null is returned straight away and Code 128 is not tried.
            return try {
                val matrix = EAN13Writer().encode(value, BarcodeFormat.EAN_13, BARCODE_WIDTH, BARCODE_HEIGHT)
                toBitmap(matrix)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to generate EAN-13 barcode: " + e.message)
                null
            }
        }
    }
    // Reached for every other value, including 13 digits with a wrong check digit. A value that
    // Code128Writer cannot encode makes this return null.
    return try {
        val matrix = Code128Writer().encode(value, BarcodeFormat.CODE_128, BARCODE_WIDTH, BARCODE_HEIGHT)
        toBitmap(matrix)
    } catch (e: Exception) {
        Log.e(TAG, "Failed to generate barcode: " + e.message)
        null
    }
}

/**
 * Copies the matrix pixel by pixel over the fixed 401x88 area, turning set modules black and all
 * others white.
 */
private fun toBitmap(matrix: BitMatrix): Bitmap {
    val barcodeBitmap = Bitmap.createBitmap(BARCODE_WIDTH, BARCODE_HEIGHT, Bitmap.Config.ARGB_8888)
    for (x in 0 until BARCODE_WIDTH) {
        for (y in 0 until BARCODE_HEIGHT) {
            barcodeBitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
        }
    }
    return barcodeBitmap
}
