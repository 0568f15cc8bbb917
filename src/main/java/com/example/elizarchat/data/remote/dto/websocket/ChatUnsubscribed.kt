/*
 * Serializable message with a chat id and a raw timestamp string, tagged chat_unsubscribed when
 * serialized polymorphically, so it stays distinct from the otherwise identical subscribed
 * message.
 */
package com.example.elizarchat.data.remote.dto.websocket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("chat_unsubscribed")
data class ChatUnsubscribed(
    @SerialName("chatId")
    val chatId: Int,
    val timestamp: String,
) : WebSocketOutgoingMessage()
