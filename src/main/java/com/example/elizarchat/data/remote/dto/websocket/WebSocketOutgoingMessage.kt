/*
 * Sealed serializable base for outgoing messages such as UserTypingEvent, each identified by its
 * serial name.
 */
package com.example.elizarchat.data.remote.dto.websocket

import kotlinx.serialization.Serializable

@Serializable
sealed class WebSocketOutgoingMessage
