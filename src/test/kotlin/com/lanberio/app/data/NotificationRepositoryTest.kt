/*
 * Tests that creating a lead and a job each adds an unread notification, and that notifications
 * can be marked read one at a time or all at once.
 */
package com.lanberio.app.data

import com.lanberio.app.data.repository.JobRepository
import com.lanberio.app.data.repository.LeadRepository
import com.lanberio.app.data.repository.NotificationRepository
import org.junit.Assert.assertEquals
import org.junit.Test

class NotificationRepositoryTest : RepositoryTest() {
    private val notifications by lazy { NotificationRepository(api) }

    @Test
    fun newRecordsNotifyAndCanBeMarkedRead() {
        val lead = run { LeadRepository(api).createLead(mapOf("businessName" to "Corner Cafe")) }.ok()
        run { JobRepository(api).createJob(mapOf("deviceBrand" to "Dell", "deviceModel" to "XPS")) }.ok()
        val inbox = run { notifications.getNotifications() }.ok()
        assertEquals(2 to 2, inbox.total to inbox.unreadCount)
        // Newest comes first: the job's notice precedes the lead's, whose targetId is the lead's
        // id.
        assertEquals(listOf("Job JOB-0001 booked in", "New lead"), inbox.notifications.map { it.title })
        assertEquals(lead.id, inbox.notifications.last().targetId)

        // Marking one read drops unreadCount from 2 to 1; markAllAsRead takes it to 0; an unknown
        // id gives 404.
        run { notifications.markAsRead(inbox.notifications.last().id) }.ok()
        assertEquals(1, run { notifications.getNotifications() }.ok().unreadCount)
        run { notifications.markAllAsRead() }.ok()
        assertEquals(0, run { notifications.getNotifications() }.ok().unreadCount)
        run { notifications.markAsRead("ntf_404") }.failsWith(404, "Not found")
    }
}
