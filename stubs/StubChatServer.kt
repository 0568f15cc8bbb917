/*
 * Stand-in for the chat server, which cannot be had here (test class path only): an in-memory server
 * on OkHttp's mockwebserver3 that answers the REST system endpoints under /api/ and the chat
 * WebSocket at /api/ws?userId=N, computing every answer from its own state.
 */
package com.example.elizarchat.stubs

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.io.Closeable
import java.net.InetAddress
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap

/**
 * Serves the REST system endpoints and the chat WebSocket on loopback from in-memory state. The
 * dispatcher routes each request by path: ping, info and stats data are wrapped in a success
 * envelope, and any other path gets a 404. A request to /api/ws is upgraded to a Connection under
 * its userId query parameter, or 0 when that parameter is missing or not a number. Connections
 * join users on open, join rooms on subscribe_chat, and leave both on closing or failure. Messages
 * are numbered from 1 under a lock, confirmed to each socket of the sender and broadcast to the
 * room.
 */
class StubChatServer : Closeable {
    private val server = MockWebServer()
    private val startedAt = System.currentTimeMillis()
    private val users = ConcurrentHashMap<WebSocket, Int>()
    private val rooms = ConcurrentHashMap<Int, MutableSet<WebSocket>>()
    private val messages = mutableListOf<JsonObject>()

    /** The REST base URL, ending in "/api/". */
    val baseUrl: String

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
        server.start(InetAddress.getLoopbackAddress(), 0)
        baseUrl = server.url("/api/").toString()
    }

    /** How many connections have subscribed to [chatId]. */
    fun subscribers(chatId: Int): Int = rooms[chatId]?.size ?: 0

    override fun close() = server.close()

    private fun answer(request: RecordedRequest): MockResponse {
        val started = System.nanoTime()
        val data = when (request.url.encodedPath) {
            "/api/ws" -> {
                val userId = request.url.queryParameter("userId")?.toIntOrNull() ?: 0
                return MockResponse.Builder().webSocketUpgrade(Connection(userId)).build()
            }
            "/api/system/ping" -> buildJsonObject {
                put("timestamp", Instant.now().toString())
                put("latency_ms", (System.nanoTime() - started) / 1_000_000)
            }
            "/api/system/info" -> buildJsonObject {
                put("version", "stub-1")
                put("uptime", (System.currentTimeMillis() - startedAt) / 1000)
                putJsonObject("database") { put("connected", true) }
            }
            "/api/system/stats" -> buildJsonObject {
                put("onlineUsers", users.size)
                put("chats", rooms.values.count { it.isNotEmpty() })
                put("messages", synchronized(messages) { messages.size })
            }
            else -> return MockResponse.Builder().code(404)
                .body("""{"success":false,"error":"Not found"}""").build()
        }
        val body = buildJsonObject { put("success", true); put("data", data) }
        return MockResponse.Builder().addHeader("Content-Type", "application/json").body(body.toString()).build()
    }

    private fun event(type: String, fields: JsonObjectBuilder.() -> Unit): String =
        buildJsonObject { put("type", type); fields() }.toString()

    private fun room(chatId: Int): Set<WebSocket> = rooms[chatId] ?: emptySet()

    private fun forget(webSocket: WebSocket) {
        users.remove(webSocket)
        rooms.values.forEach { it.remove(webSocket) }
    }

    private inner class Connection(private val userId: Int) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            users[webSocket] = userId
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = try {
                Json.parseToJsonElement(text).jsonObject
            } catch (_: Exception) {
                JsonObject(emptyMap())
            }
            fun field(name: String) = frame[name]?.let { runCatching { it.jsonPrimitive }.getOrNull() }
            val chatId = field("chatId")?.intOrNull
            val content = field("content")?.contentOrNull
            val isTyping = field("isTyping")?.booleanOrNull
            val type = field("type")?.contentOrNull
            val now = Instant.now().toString()
            when {
                type == "subscribe_chat" && chatId != null -> {
                    rooms.getOrPut(chatId) { ConcurrentHashMap.newKeySet() }.add(webSocket)
                    webSocket.send(event("chat_subscribed") { put("chatId", chatId); put("timestamp", now) })
                }
                type == "ping" ->
                    webSocket.send(event("pong") { put("timestamp", now); put("serverTime", System.currentTimeMillis()) })
                type == "send_message" && chatId != null && content != null -> {
                    val (id, message) = synchronized(messages) {
                        val id = messages.size + 1
                        id to buildJsonObject {
                            put("id", id); put("chatId", chatId); put("senderId", userId); put("content", content)
                            put("type", "text"); put("status", "sent"); put("createdAt", now)
                        }.also { messages += it }
                    }
                    users.filterValues { it == userId }.keys.forEach {
                        it.send(event("message_sent") { put("chatId", chatId); put("messageId", id) })
                    }
                    room(chatId).forEach { it.send(event("new_message") { put("chatId", chatId); put("message", message) }) }
                }
                type == "typing" && chatId != null && isTyping != null ->
                    room(chatId).filter { users[it] != userId }.forEach {
                        it.send(event("user_typing") {
                            put("chatId", chatId); put("userId", userId); put("isTyping", isTyping); put("timestamp", now)
                        })
                    }
                else -> webSocket.send(event("error") { put("message", "Cannot handle frame: $text") })
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            forget(webSocket)
            webSocket.close(code, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = forget(webSocket)
    }
}
