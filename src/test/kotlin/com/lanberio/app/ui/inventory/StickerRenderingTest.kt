/*
 * Renders item and job stickers through renderStickerBitmap and renderJobStickerBitmap, then
 * checks the bitmaps by their pixels. zxing decodes the barcode back to its format and text, and a
 * count of rows with ink shows whether text was drawn above it. The renderers report through three
 * Compose states. sticker runs one renderer to completion and requires ready set, generating
 * cleared and a bitmap stored before it hands the bitmap on.
 */
package com.lanberio.app.ui.inventory

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.runtime.mutableStateOf
import app.sticker.renderJobStickerBitmap
import app.sticker.renderStickerBitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The 40 x 30 mm sticker bitmap (StickerBitmapRenderer) with real pixels, its barcode read back with zxing. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerRenderingTest {

    /**
     * The starting values are the opposite of the finished ones, so sticker's assertions prove
     * that the renderer set all three.
     */
    private class States {
        val bitmap = mutableStateOf<Bitmap?>(null)
        val ready = mutableStateOf(false)
        val generating = mutableStateOf(true)
    }

    private fun sticker(render: suspend (States) -> Unit): Bitmap {
        val states = States()
        // runBlocking returns only when the suspend render is done, so the states are final when
        // read.
        runBlocking { render(states) }
        assertTrue(states.ready.value)
        assertFalse(states.generating.value)
        return states.bitmap.value!!
    }

    private fun item(name: String, sku: String, barcode: String?, price: Double?, company: String) = sticker {
        renderStickerBitmap(null, name, sku, barcode, price, company, it.bitmap, it.ready, it.generating)
    }

    private fun decode(bitmap: Bitmap): com.google.zxing.Result {
        val pixels = IntArray(bitmap.width * bitmap.height)
        // The stride equals the width, so the array holds the rows back to back, the layout
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // TRY_HARDER makes zxing spend more effort searching; decode throws NotFoundException when
        // it finds no barcode, which the blank-barcode case relies on.
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true))
    }

    /** How many rows above [endRow] hold a dark pixel. */
    private fun inkRows(bitmap: Bitmap, endRow: Int) = (0 until endRow).count { y -> (0 until bitmap.width).any { Color.red(bitmap.getPixel(it, y)) < 128 } }

    @Test
    fun barcodeIsEan13ForAValidThirteenDigitCodeElseCode128WithTheSkuAsFallback() {
        val ean = decode(item("Phone Battery", "BAT-01", "4006381333931", 250.0, "Lanberio Test Co"))
        assertEquals(BarcodeFormat.EAN_13, ean.barcodeFormat)
        assertEquals("4006381333931", ean.text)
        // A wrong check digit is kept as it is, in Code 128.
        val badCheck = decode(item("Phone Battery", "BAT-01", "4006381333932", 250.0, "Lanberio Test Co"))
        assertEquals(BarcodeFormat.CODE_128, badCheck.barcodeFormat)
        assertEquals("4006381333932", badCheck.text)
        // With no barcode, the SKU is what gets encoded.
        val sku = decode(item("Phone Battery", "BAT-01", null, null, ""))
        assertEquals(BarcodeFormat.CODE_128, sku.barcodeFormat)
        assertEquals("BAT-01", sku.text)
        // A blank barcode means none, even with a SKU.
        assertThrows(NotFoundException::class.java) { decode(item("Phone Battery", "BAT-01", "", 250.0, "Lanberio Test Co")) }
    }

    @Test
    fun textLinesStandAboveTheBarcodeOnlyWhenGiven() {
        val full = item("Phone Battery", "BAT-01", "BAT-01", 250.0, "Lanberio Test Co")
        assertEquals(472, full.width)
        // 472 by 354 pixels is about 11.8 pixels per millimetre on both sides of the 40 x 30 mm
        // sticker, close to 300 dpi.
        assertEquals(354, full.height)
        // Company, name and price fill the upper part; alone, the barcode is centred lower down.
        assertTrue(inkRows(full, 120) > 60)
        // An empty name, an empty company and a null price leave those rows blank.
        assertEquals(0, inkRows(item("", "BAT-01", "BAT-01", null, ""), 120))
    }

    @Test
    fun jobStickerCarriesTheJobNumberAsBarcode() {
        // Unlike the item sticker, the amount is passed as text; the job number, the second
        // argument, is what the barcode carries.
        val job = sticker { renderJobStickerBitmap("Thabo Nkosi", "JOB-0007", null, "Lanberio Test Co", "1250.0", it.bitmap, it.ready, it.generating) }
        val code = decode(job)
        assertEquals(BarcodeFormat.CODE_128, code.barcodeFormat)
        assertEquals("JOB-0007", code.text)
    }
}
