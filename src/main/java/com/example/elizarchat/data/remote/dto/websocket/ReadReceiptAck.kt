/*
 * Outgoing "read_receipt_ack" WebSocket message naming one chat, a list of its message IDs and a
 * timestamp; no field has a default.
 */
package com.example.elizarchat.data.remote.dto.websocket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("read_receipt_ack")
data class ReadReceiptAck(
    val chatId: Int,
    val messageIds: List<Int>,
    val timestamp: String
) : WebSocketOutgoingMessage()
