package com.lanberio.app.ui.workshop

import com.lanberio.app.AppScreen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue

/** Renders the sticker of the open detail screen with [button], prints it from the preview; the print jobs started. */
fun AppScreen.printSticker(button: String): List<String> {
    PrintRecorder.jobs.clear()
    click(button)
    waitFor("Sticker Preview")
    clickInDialog("Print")
    clickInDialog("Close")
    return PrintRecorder.jobs.toList()
}

/** Delete on the detail screen [title]: cancelled first (the record stays), then confirmed (it goes, and so does the screen). */
fun AppScreen.deleteAfterCancelling(title: String, message: String, stored: () -> Boolean) {
    click("Delete")
    waitFor(message)
    clickInDialog("Cancel")
    assertTrue(stored())
    click("Delete")
    waitFor(message)
    clickInDialog("Delete")
    waitGone(title)
    assertFalse(stored())
}
