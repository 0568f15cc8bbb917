/*
 * Wraps one OkHttp WebSocket. connect opens it, the listener turns OkHttp callbacks into values on
 * a state flow and a message flow, send encodes a WebSocketIncomingMessage, and disconnect closes
 * it. The listener runs on OkHttp's threads and only writes to the flows, which accept updates
 * from any thread. ChatViewModel collects both flows.
 */
package com.example.elizarchat.data.remote.websocket

import com.example.elizarchat.data.remote.dto.websocket.WebSocketIncomingMessage
import com.example.elizarchat.data.remote.dto.websocket.WebSocketOutgoingMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * One WebSocket to the chat server at [url]: publishes the connection state and each message the
 * server sends; a frame that does not decode is logged and skipped.
 */
class WebSocketManager(
    private val url: String,
    private val client: OkHttpClient = OkHttpClient()
) {
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Starts at DISCONNECTED; it moves to CONNECTING on connect, then to CONNECTED, DISCONNECTED
     * or ERROR from the callbacks.
     */
    private val _state = MutableStateFlow(WebSocketState.DISCONNECTED)
    val state: StateFlow<WebSocketState> = _state.asStateFlow()
    /**
     * tryEmit never suspends. With no collector a frame is simply dropped; with a slow collector,
     * 64 frames can wait before tryEmit returns false and the frame is lost.
     */
    private val _messages = MutableSharedFlow<WebSocketOutgoingMessage>(extraBufferCapacity = 64)
    val messages: SharedFlow<WebSocketOutgoingMessage> = _messages.asSharedFlow()
    /**
     * Null before connect and after disconnect, so send returns false at those times.
     */
    private var webSocket: WebSocket? = null

    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            _state.value = WebSocketState.CONNECTED
        }

        // Handles text frames only. The type tag picks the subclass, and an unknown tag or a
        // missing required field throws SerializationException; catching it lets the listener go
        // on to the next frame.
        override fun onMessage(webSocket: WebSocket, text: String) {
            try {
                _messages.tryEmit(json.decodeFromString(WebSocketOutgoingMessage.serializer(), text))
            } catch (e: SerializationException) {
                println("❌ WebSocket: skipped a frame that does not decode: ${e.message}")
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            _state.value = WebSocketState.DISCONNECTED
        }

        // Also reached when the connection never opens, as ChatViewModelTest shows with port 1.
        // The state stays ERROR until connect is called again.
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            println("❌ WebSocket: ${t.message}")
            _state.value = WebSocketState.ERROR
        }
    }

    /**
     * CONNECTING is set before the call, because onOpen may run on OkHttp's thread right away and
     * must not be overwritten afterwards.
     */
    fun connect() {
        _state.value = WebSocketState.CONNECTING
        webSocket = client.newWebSocket(Request.Builder().url(url).build(), listener)
    }

    /**
     * Returns false when there is no socket or when OkHttp refuses the message (socket closing or
     * outgoing queue full). true means only that the frame was queued.
     */
    fun send(message: WebSocketIncomingMessage): Boolean =
        webSocket?.send(json.encodeToString(WebSocketIncomingMessage.serializer(), message)) ?: false

    fun disconnect() {
        // 1000 is the normal-closure code. The state changes at once instead of waiting for
        // onClosed.
        webSocket?.close(1000, null)
        webSocket = null
        _state.value = WebSocketState.DISCONNECTED
    }
}
