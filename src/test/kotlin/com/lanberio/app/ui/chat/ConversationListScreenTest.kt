/*
 * Tests the team chat list and channel screens while a second user posts to channel chan_1 over
 * HTTP, so messages arrive as they would from another device. withChat builds the app, adds that
 * user before signing in, and closes the app even when the body fails. Screens open through the
 * More menu or through intents carrying "navigateTo". New messages reach an open channel through
 * the screen's poller, which the tests drive by idling the looper.
 */
package com.lanberio.app.ui.chat

import android.content.Intent
import com.lanberio.app.AppScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ConversationListScreenTest {
    private fun withChat(body: (AppScreen, SecondUser) -> Unit) {
        val app = AppScreen()
        try {
            // The second user is added and logged in before the app signs in, so the chat already
            // has two members.
            val tina = SecondUser(app.backend)
            app.signIn()
            body(app, tina)
        } finally {
            app.close()
        }
    }

    private fun AppScreen.openChat() {
        click("More")
        click("Chat")
        waitForLaidOut("Team Chat")
    }

    private fun AppScreen.openGeneral() {
        openChat()
        waitForLaidOut("General")
        click("General")
    }

    /**
     * extra is merged after content, so any duplicate key in extra wins.
     */
    private fun SecondUser.post(content: String, extra: Map<String, Any?> = emptyMap()) =
        call("POST", "api/chat/channels/chan_1/messages", mapOf("content" to content) + extra)

    /**
     * Contents come in the backend's order, newest first, as the send test shows by reading
     * first().
     */
    private fun AppScreen.messagesOnBackend() = synchronized(backend) { backend.messages.all().map { it["content"] } }

    @Test
    fun channelListShowsTheLastMessageAndFiltersBySearchAndType() = withChat { app, tina ->
        tina.post("Morning all")
        app.openChat()
        // A channel row joins the channel name and the last message's author and text with a
        // newline.
        app.waitForLaidOut("General\nTina Tech: Morning all")
        app.type("Search channels", "site")
        app.waitForLaidOut("No chat channels yet")
        // type finds the field by its current text, "site", and replaces it.
        app.type("site", "gen")
        app.waitForLaidOut("Tina Tech: Morning all")
        // No direct channel exists, so the Direct tab is empty while Group lists General.
        app.click("Direct")
        app.waitForLaidOut("No chat channels yet")
        app.click("Group")
        app.waitForLaidOut("Tina Tech: Morning all")
    }

    @Test
    fun aFailedLoadShowsRetryWhichLoadsTheChannels() = withChat { app, _ ->
        val port = app.backend.port
        app.backend.stopServer()
        app.openChat()
        app.waitForLaidOut("Retry")
        app.backend.startServer(port)
        app.click("Retry")
        app.waitForLaidOut("General")
    }

    @Test
    fun anOpenChannelShowsRepliesAndAttachmentsSendsAndReceivesThroughThePoller() = withChat { app, tina ->
        tina.post("See the report", mapOf(
            "replyTo" to mapOf("id" to "msg_0", "content" to "Where is the report?", "author" to mapOf("id" to "usr_1", "firstName" to "Alex", "lastName" to "Admin")),
            "attachments" to listOf(mapOf("id" to "f1", "fileName" to "report.pdf", "fileSize" to 2048)),
        ))
        app.openGeneral()
        // The reply quote, the attachment's name and its 2048-byte size, shown as "2 KB", all
        // appear.
        listOf("See the report", "Where is the report?", "report.pdf", "2 KB").forEach { app.waitForLaidOut(it) }

        app.type("Type a message", "On my way")
        app.click("Send")
        // The input is emptied after sending, so the hint shows again.
        app.waitForLaidOut("Type a message")
        app.waitForLaidOut("On my way")
        assertEquals("On my way", app.messagesOnBackend().first())

        tina.post("Thanks Alex")
        // Advances the looper by five seconds, which runs the poller that fetches the new message.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        app.waitForLaidOut("Thanks Alex")
    }

    @Test
    fun olderMessagesLoadByCursorWhenTheListReachesTheTop() = withChat { app, tina ->
        (1..55).forEach { tina.post("Note %02d".format(it)) }
        app.openGeneral()
        app.waitForLaidOut("Note 55")
        // Scrolling to index 0 reaches the top and triggers the next load of older messages.
        app.scrollListTo("Note 55", 0)
        app.waitForLaidOut("Note 06")
        app.scrollListTo("Note 06", 0)
        app.waitForLaidOut("Note 01")
    }

    @Test
    fun aBlankMessageIsNotSent() = withChat { app, _ ->
        app.openGeneral()
        app.type("Type a message", "   ")
        app.click("Send")
        // Gives any send time to reach the backend before checking that nothing arrived.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<Any?>(), app.messagesOnBackend())
    }

    @Test
    fun notificationTapsOpenChatAndPushToTalk() = withChat { app, _ ->
        app.newIntent(Intent().putExtra("navigateTo", "chat"))
        app.waitForLaidOut("Team Chat")
        app.newIntent(Intent().putExtra("navigateTo", "ptt"))
        app.waitForLaidOut("Push-to-Talk")
        app.waitForLaidOut("Field Team")
    }
}
