package com.example.elizarchat.ui.viewmodels

import com.example.elizarchat.data.local.RefreshManager
import com.example.elizarchat.data.remote.dto.websocket.MessageSentConfirmation
import kotlinx.coroutines.flow.update

internal suspend fun ChatViewModel.handleMessageSentConfirmation(confirmation: MessageSentConfirmation) {
    // Обрабатываем подтверждение отправки сообщения
    if (confirmation.chatId == chatId) {
        println("✅ Получено подтверждение отправки сообщения: ${confirmation.messageId}")

        // Обновляем статус сообщения в UI
        _state.update { currentState ->
            val pendingIndex = currentState.messages.indexOfFirst { it.id < 0 }
            val updatedMessages = currentState.messages.mapIndexed { index, message ->
                if (index == pendingIndex) { // Находим сообщение с отрицательным ID (это наше отправляемое сообщение)
                    // Negative ids mark unconfirmed local messages; confirmations come in sending
                    // order, so only the earliest one gets confirmation.messageId and status "sent".
                    message.copy(
                        id = confirmation.messageId, // Заменяем временный ID на реальный от сервера
                        status = "sent" // Устанавливаем статус "отправлено"
                    )
                } else {
                    message
                }
            }

            currentState.copy(messages = updatedMessages)
        }

        // Уведомляем список чатов об изменении сообщений
        try {
            // A failure here is only logged, so the message update above still stands.
            RefreshManager.notifyChatsChanged()
            println("🔄 Список чатов обновлен (подтверждение отправки для чата $chatId)")
        } catch (e: Exception) {
            println("❌ Ошибка уведомления: ${e.message}")
        }
    }
}
