/*
 * Outgoing "pong" WebSocket message: timestamp is required, while serverTime is optional and null
 * by default.
 */
package com.example.elizarchat.data.remote.dto.websocket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("pong")
data class PongMessage(
    val timestamp: String,
    val serverTime: Long? = null
) : WebSocketOutgoingMessage()
