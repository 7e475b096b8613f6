/*
 * A Robolectric shadow, active where a test lists it in @Config shadows, that makes
 * PrintManager.print only record the job name.
 */
package com.lanberio.app.ui.workshop

import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Stands in for Android's print service: records the name of every print job started. */
@Implements(PrintManager::class)
class PrintRecorder {
    @Implementation
    fun print(printJobName: String, documentAdapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
        jobs += printJobName
        return null
    }

    companion object {
        /**
         * Shared by all instances and never cleared here; callers clear it first.
         */
        val jobs = mutableListOf<String>()
    }
}
