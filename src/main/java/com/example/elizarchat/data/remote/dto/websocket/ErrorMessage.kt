package com.example.elizarchat.data.remote.dto.websocket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Type tag "error": the server could not handle a frame.
 */
@Serializable
@SerialName("error")
data class ErrorMessage(
    val message: String
) : WebSocketOutgoingMessage()
