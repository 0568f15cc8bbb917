/*
 * Pins the JSON shapes using a Json configured like the app's: required fields, left-out defaults,
 * snake_case names, and the type tag that selects WebSocket message classes.
 */
package com.example.elizarchat

import com.example.elizarchat.data.remote.api.PingResponse
import com.example.elizarchat.data.remote.dto.AddMemberRequest
import com.example.elizarchat.data.remote.dto.MessageDto
import com.example.elizarchat.data.remote.dto.websocket.NewMessageEvent
import com.example.elizarchat.data.remote.dto.websocket.SubscribeChatMessage
import com.example.elizarchat.data.remote.dto.websocket.WebSocketIncomingMessage
import com.example.elizarchat.data.remote.dto.websocket.WebSocketOutgoingMessage
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class WireFormatTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun requiredFieldMissingFailsDecoding() {
        assertThrows(SerializationException::class.java) {
            // timestamp alone fails, because PingResponse also requires its latency field.
            json.decodeFromString<PingResponse>("""{"timestamp":"now"}""")
        }
        assertThrows(SerializationException::class.java) {
            // Fails because content is required besides id.
            json.decodeFromString<MessageDto>("""{"id":1}""")
        }
    }

    @Test
    fun defaultsAreLeftOutOfEncodedJson() {
        assertEquals("""{"userId":7}""", json.encodeToString(AddMemberRequest(7)))
        // Without encodeDefaults, a property whose value equals its default is not written, so
        // role appears only when it is given another value.
        assertEquals("""{"userId":7,"role":"admin"}""", json.encodeToString(AddMemberRequest(7, "admin")))
    }

    @Test
    fun snakeCaseNames() {
        assertEquals(12L, json.decodeFromString<PingResponse>("""{"timestamp":"t","latency_ms":12}""").latencyMs)
        val snake = json.decodeFromString<MessageDto>(
            """{"id":1,"chat_id":3,"sender_id":4,"content":"x","created_at":"t1"}"""
        )
        // chatId stays null because only chat_id was sent, while the effective getters fall back
        // to the snake_case fields.
        assertEquals(listOf(null, 3, 4, "t1"), listOf(snake.chatId, snake.effectiveChatId, snake.effectiveSenderId, snake.effectiveCreatedAt))
        val both = json.decodeFromString<MessageDto>("""{"id":1,"chatId":5,"chat_id":3,"content":"x"}""")
        // camelCase 5 wins over snake_case 3.
        assertEquals(5, both.effectiveChatId)
    }

    @Test
    fun webSocketMessagesCarryTheirTypeTag() {
        assertEquals(
            """{"type":"subscribe_chat","chatId":5}""",
            json.encodeToString<WebSocketIncomingMessage>(SubscribeChatMessage(5))
        )
        val event = json.decodeFromString<WebSocketOutgoingMessage>(
            """{"type":"new_message","data":{"id":1,"chat_id":9,"content":"x"}}"""
        )
        assertEquals(9, (event as NewMessageEvent).effectiveChatId)
        assertThrows(SerializationException::class.java) {
            // An unknown type tag fails even with ignoreUnknownKeys, which covers only unknown
            // fields.
            json.decodeFromString<WebSocketOutgoingMessage>("""{"type":"nonsense"}""")
        }
    }
}
