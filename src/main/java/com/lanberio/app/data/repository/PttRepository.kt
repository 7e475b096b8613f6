package com.lanberio.app.data.repository

import com.lanberio.app.data.api.LanberioApi
import com.lanberio.app.data.model.PttChannel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PttRepository @Inject constructor(private val api: LanberioApi) {

    suspend fun getChannels(): Result<List<PttChannel>> = apiCall("Failed to load channels") { api.getPttChannels() }

    suspend fun createChannel(name: String, description: String? = null): Result<PttChannel> =
        apiCall("Failed to create channel") { api.createPttChannel(mapOf("name" to name, "description" to description)) }

    suspend fun deleteChannel(channelId: String): Result<Unit> =
        apiCallNoBody("Failed to delete channel") { api.deletePttChannel(channelId) }

    /** Registers the user on the channel before the socket connects; returns the channel with its members. */
    suspend fun joinChannel(channelId: String): Result<PttChannel> =
        apiCall("Failed to join channel") { api.joinPttChannel(channelId) }
}
