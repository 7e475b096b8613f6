/*
 * Holds a step shared by detail-screen tests; it empties PrintRecorder first, so only the jobs of
 * this one print come back.
 */
package com.lanberio.app.ui.workshop

import com.lanberio.app.AppScreen

/** Renders the sticker of the open detail screen with [button], prints it from the preview; the print jobs started. */
fun AppScreen.printSticker(button: String): List<String> {
    PrintRecorder.jobs.clear()
    click(button)
    waitFor("Sticker Preview")
    clickInDialog("Print")
    clickInDialog("Close")
    return PrintRecorder.jobs.toList()
}
