/*
 * Serializable message that carries a chat id and a timestamp kept as an unparsed string, and is
 * tagged chat_subscribed when serialized polymorphically.
 */
package com.example.elizarchat.data.remote.dto.websocket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("chat_subscribed")
data class ChatSubscribed(
    @SerialName("chatId")
    val chatId: Int,
    val timestamp: String,
) : WebSocketOutgoingMessage()
