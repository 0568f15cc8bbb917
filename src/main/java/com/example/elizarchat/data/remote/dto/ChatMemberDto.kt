package com.example.elizarchat.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO for a chat member row.
 * Only user_id is required; the other fields fall back to their defaults when absent.
 */
@Serializable
data class ChatMemberDto(
    val id: Int? = null,
    @SerialName("chat_id")
    val chatId: Int? = null,
    @SerialName("user_id")
    val userId: Int,
    val role: String = "member",
    @SerialName("joined_at")
    val joinedAt: String? = null,
    @SerialName("unread_count")
    val unreadCount: Int = 0,
    @SerialName("last_read_message_id")
    val lastReadMessageId: Int? = null
)
