/*
 * Serializable outgoing WebSocket message that reports whether a user is typing in a chat.
 */
package com.example.elizarchat.data.remote.dto.websocket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Polymorphic encoding tags this class "user_typing"; userEmail may be left out when decoding.
 */
@Serializable
@SerialName("user_typing")
data class UserTypingEvent(
    val chatId: Int,
    val userId: Int,
    val userEmail: String? = null,
    val isTyping: Boolean,
    val timestamp: String
) : WebSocketOutgoingMessage()
