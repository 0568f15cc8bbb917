/*
 * Sealed serializable base type whose subclasses are decoded polymorphically and chosen by their
 * serial type tag.
 */
package com.example.elizarchat.data.remote.dto.websocket

import kotlinx.serialization.Serializable

@Serializable
sealed class WebSocketIncomingMessage
