/*
 * Decodes message JSON from both REST and WebSocket frames. NewMessageEvent reads its chat id
 * through this class, and ChatState keeps a list of these objects as the open chat's messages.
 */
package com.example.elizarchat.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A chat message. Only id and content are required. A server may send chat_id, sender_id,
 * created_at and updated_at in snake_case instead; the effective* properties take the camelCase
 * value, else the snake_case one, and are not serialized.
 */
@Serializable
data class MessageDto(
    val id: Int,
    val chatId: Int? = null,
    val senderId: Int? = null,
    val content: String,
    val type: String = "text",
    val metadata: JsonElement? = null,
    val replyTo: Int? = null,
    val status: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val deletedAt: String? = null,
    val readBy: List<Int>? = null,
    val sender: SenderDto? = null,
    val senderUsername: String? = null,
    val senderDisplayName: String? = null,
    val senderAvatarUrl: String? = null,
    @SerialName("chat_id") val chatIdAlt: Int? = null,
    @SerialName("sender_id") val senderIdAlt: Int? = null,
    @SerialName("created_at") val createdAtAlt: String? = null,
    @SerialName("updated_at") val updatedAtAlt: String? = null
) {
    /**
     * Example: {"chatId":5,"chat_id":3} gives 5, and {"chat_id":3} alone gives 3. WireFormatTest
     * checks both cases.
     */
    val effectiveChatId: Int? get() = chatId ?: chatIdAlt
    /**
     * Null only when neither senderId nor sender_id was sent.
     */
    val effectiveSenderId: Int? get() = senderId ?: senderIdAlt
    /**
     * Null only when neither createdAt nor created_at was sent.
     */
    val effectiveCreatedAt: String? get() = createdAt ?: createdAtAlt
}
