/*
 * Reacts to a WebSocket error message by logging its text and storing it, prefixed with "WebSocket
 * error: ", in the state's error field.
 */
package com.example.elizarchat.ui.viewmodels

import com.example.elizarchat.data.remote.dto.websocket.ErrorMessage
import kotlinx.coroutines.flow.update

internal suspend fun ChatViewModel.handleErrorMessage(error: ErrorMessage) {
    // Обработка ошибок WebSocket сообщений
    println("❌ Ошибка WebSocket: ${error.message}")
    _state.update {
        it.copy(error = "WebSocket error: ${error.message}")
    }
}
