/*
 * Tests ChatRepository message paging, channel summary and input checks against the single seeded
 * channel.
 */
package com.lanberio.app.data

import com.lanberio.app.data.repository.ChatRepository
import org.junit.Assert.assertEquals
import org.junit.Test

class ChatRepositoryTest : RepositoryTest() {
    private val chat by lazy { ChatRepository(api) }

    @Test
    fun sendAndPageBackWithTheCursor() {
        val channel = run { chat.getChannels() }.ok().single()
        // 55 messages make two pages. The first call returns the newest 50, newest first, with
        // hasMore true; the cursor then returns the last five, Message 4 down to Message 0, with
        // hasMore false. The channel listing reports 55 and the last message.
        repeat(55) { run { chat.sendMessage(channel.id, mapOf("content" to "Message $it", "messageType" to "TEXT")) }.ok() }
        val newest = run { chat.getMessages(channel.id) }.ok()
        assertEquals(50 to true, newest.messages.size to newest.hasMore)
        assertEquals("Message 54", newest.messages.first().content)
        val older = run { chat.getMessages(channel.id, newest.nextCursor) }.ok()
        assertEquals(listOf("Message 4", "Message 3", "Message 2", "Message 1", "Message 0"), older.messages.map { it.content })
        assertEquals(false, older.hasMore)
        val listed = run { chat.getChannels() }.ok().single()
        assertEquals(55 to "Message 54", listed.messageCount to listed.lastMessage?.content)
        assertEquals("Alex Admin", listed.lastMessage?.author?.displayName)
    }

    @Test
    fun unknownChannelAndEmptyMessageFail() {
        run { chat.getMessages("chan_404") }.failsWith(404, "Not found")
        // Content of only whitespace counts as missing.
        run { chat.sendMessage("chan_1", mapOf("content" to " ", "messageType" to "TEXT")) }.failsWith(400, "Required: content")
    }
}
