/*
 * Copies each WebSocket connection state change into the view model state's webSocketState field
 * and logs the new value.
 */
package com.example.elizarchat.ui.viewmodels

import com.example.elizarchat.data.remote.websocket.WebSocketState
import kotlinx.coroutines.flow.update

internal suspend fun ChatViewModel.handleWebSocketStateChange(state: WebSocketState) {
    // Обработка изменения состояния WebSocket соединения
    _state.update { it.copy(webSocketState = state) }
    println("🔌 ChatViewModel: Статус подключения изменился на $state")
}
