/*
 * Models the new_message frame, which the type tag selects among the WebSocketOutgoingMessage
 * subclasses.
 */
package com.example.elizarchat.data.remote.dto.websocket

import com.example.elizarchat.data.remote.dto.MessageDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Type tag "new_message"; the message comes as message or as data. effectiveChatId takes chatId,
 * else the message's own chat id, and is not serialized.
 */
@Serializable
@SerialName("new_message")
data class NewMessageEvent(
    val chatId: Int? = null,
    val message: MessageDto? = null,
    val data: MessageDto? = null
) : WebSocketOutgoingMessage() {
    /**
     * Example: with no chatId and data {"chat_id":9}, this gives 9. When message is set it is used
     * and data is ignored, even if message has no chat id.
     */
    val effectiveChatId: Int? get() = chatId ?: (message ?: data)?.effectiveChatId
}
