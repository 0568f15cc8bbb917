/*
 * Merges a WebSocket new-message event into the open chat's message list, but only when the
 * event's effective chat id equals this view model's chatId. The message is taken from the event's
 * message field, or from data if that is null. It is rebuilt into a full MessageDto with defaults
 * filled in. A message whose id is already in state is skipped. A new one is appended, the list is
 * re-sorted by createdAt, and the message is then passed to onMessageAdded.
 */
package com.example.elizarchat.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.example.elizarchat.data.remote.dto.MessageDto
import com.example.elizarchat.data.remote.dto.SenderDto
import com.example.elizarchat.data.remote.dto.websocket.NewMessageEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

internal suspend fun ChatViewModel.handleNewMessageEvent(event: NewMessageEvent) {
    // Добавляем новое сообщение из WebSocket в состояние текущего чата
    if (event.effectiveChatId == chatId) {
        println("📨 ChatViewModel: Получено новое сообщение через WebSocket")

        // Извлекаем данные о сообщении
        val messageDto = event.message ?: event.data

        // An event that carries neither message nor data is dropped without any log line.
        if (messageDto != null) {
            // Конвертируем metadata из JsonElement? в JsonObject
            val metadataJson = try {
                // Any metadata that is not a JSON object, null included, becomes an empty object,
                // so completeMessage always holds a JsonObject.
                if (messageDto.metadata is JsonObject) {
                    messageDto.metadata
                } else {
                    JsonObject(emptyMap())
                }
            } catch (_: Exception) {
                JsonObject(emptyMap())
            }

            // Создаем объект sender из данных senderId, senderUsername и т.д.
            val sender = if (messageDto.senderId != null || messageDto.senderUsername != null) {
                // When only a username is present, the id falls back to senderIdAlt, and then to
                // 0.
                SenderDto(
                    id = messageDto.senderId ?: messageDto.senderIdAlt ?: 0,
                    username = messageDto.senderUsername,
                    displayName = messageDto.senderDisplayName,
                    avatarUrl = messageDto.senderAvatarUrl
                )
            } else null

            // Создаем полный MessageDto, добавляя недостающие поля
            val completeMessage = MessageDto(
                id = messageDto.id,
                chatId = messageDto.effectiveChatId,
                senderId = messageDto.effectiveSenderId,
                content = messageDto.content,
                type = messageDto.type,
                metadata = metadataJson,
                replyTo = messageDto.replyTo,
                status = messageDto.status ?: "sent",
                createdAt = messageDto.effectiveCreatedAt,
                updatedAt = messageDto.updatedAt ?: messageDto.updatedAtAlt,
                deletedAt = messageDto.deletedAt,
                readBy = messageDto.readBy ?: emptyList(),
                sender = sender
            )

            // Проверяем, есть ли уже такое сообщение (избегаем дублирования)
            val messageExists = _state.value.messages.any { it.id == completeMessage.id }

            // Duplicates are detected by id alone, so an event that repeats an id already in the
            // list changes nothing.
            if (!messageExists) {
                // sortedBy is stable, so messages with equal createdAt keep their current order,
                // and the new message lands after them.
                val updatedMessages = (_state.value.messages + completeMessage)
                    .sortedBy { it.createdAt }

                _state.update {
                    it.copy(messages = updatedMessages)
                }

                println("✅ Добавлено сообщение ${completeMessage.id} в состояние, всего: ${updatedMessages.size}")

                // onMessageAdded runs in its own coroutine on viewModelScope, so this handler
                // returns without waiting for it.
                viewModelScope.launch {
                    onMessageAdded(completeMessage)
                }
            } else {
                println("⚠️ Сообщение ${completeMessage.id} уже существует, пропускаем")
            }
        }
    }
}
