/*
 * Incoming WebSocket message serialized under the name "ping"; timestamp is optional and defaults
 * to null when absent.
 */
package com.example.elizarchat.data.remote.dto.websocket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ping")
data class PingMessage(
    val timestamp: String? = null
) : WebSocketIncomingMessage()
