/*
 * Tests PttRepository channel create, join and delete, starting from the seeded Field Team
 * channel.
 */
package com.lanberio.app.data

import com.lanberio.app.data.repository.PttRepository
import org.junit.Assert.assertEquals
import org.junit.Test

class PttRepositoryTest : RepositoryTest() {
    private val ptt by lazy { PttRepository(api) }

    @Test
    fun createJoinAndDeleteChannels() {
        assertEquals(listOf("Field Team"), run { ptt.getChannels() }.ok().map { it.name })
        // The new channel names the admin as creator, and joining makes the admin its only member.
        // The listing puts the new channel before Field Team, and joining after deletion gives
        // 404.
        val created = run { ptt.createChannel("Workshop", "Bench techs") }.ok()
        assertEquals("Alex", created.createdBy?.firstName)
        val joined = run { ptt.joinChannel(created.id) }.ok()
        assertEquals(listOf("Alex Admin") to 1, joined.members.map { it.displayName } to joined.memberCount)
        assertEquals(listOf("Workshop", "Field Team"), run { ptt.getChannels() }.ok().map { it.name })
        run { ptt.deleteChannel(created.id) }.ok()
        run { ptt.joinChannel(created.id) }.failsWith(404, "Not found")
    }
}
