package com.example.elizarchat.data.remote.dto.websocket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * System message (from server)
 * 系统消息（服务器发送）
 */
@SerialName("system")
@Serializable
data class SystemMessage(
    val message: String,
    val data: Map<String, String>? = null
) : WebSocketOutgoingMessage()
