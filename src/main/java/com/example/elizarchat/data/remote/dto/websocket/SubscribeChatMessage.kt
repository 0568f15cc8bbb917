package com.example.elizarchat.data.remote.dto.websocket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Subscribe to chat message (from client)
 * 订阅特定聊天消息（客户端发送）
 */
@SerialName("subscribe_chat")
@Serializable
data class SubscribeChatMessage(
    val chatId: Int
) : WebSocketIncomingMessage()
