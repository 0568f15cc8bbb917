package com.example.elizarchat.data.remote.api

import kotlinx.serialization.Serializable

/**
 * Counts of online users, chats and messages; all are required.
 */
@Serializable
data class SystemStatsResponse(
    val onlineUsers: Int,
    val chats: Int,
    val messages: Int
)
