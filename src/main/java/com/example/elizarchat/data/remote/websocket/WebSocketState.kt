/*
 * Connection states that WebSocketManager publishes; ERROR lasts until the next connect.
 */
package com.example.elizarchat.data.remote.websocket

enum class WebSocketState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    ERROR
}
