package com.example.elizarchat.data.remote.dto.websocket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Type tag "message_sent": the server stored the sender's message under messageId.
 */
@Serializable
@SerialName("message_sent")
data class MessageSentConfirmation(
    val chatId: Int,
    val messageId: Int
) : WebSocketOutgoingMessage()
