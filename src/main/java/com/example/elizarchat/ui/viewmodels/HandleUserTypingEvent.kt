/*
 * Keeps the set of other users typing in this chat. Events for another chat, or from
 * currentUserId, are ignored. The remaining events add or remove the user id in typingUsers,
 * depending on isTyping.
 */
package com.example.elizarchat.ui.viewmodels

import com.example.elizarchat.data.remote.dto.websocket.UserTypingEvent
import kotlinx.coroutines.flow.update

internal suspend fun ChatViewModel.handleUserTypingEvent(event: UserTypingEvent) {
    // Показываем индикатор печатания для других пользователей
    if (event.chatId == chatId && event.userId != currentUserId) {
        if (event.isTyping) {
            _state.update {
                it.copy(typingUsers = it.typingUsers + event.userId)
            }
            println("⌨️ Пользователь ${event.userId} начал печатать")
        } else {
            _state.update {
                it.copy(typingUsers = it.typingUsers - event.userId)
            }
            println("⌨️ Пользователь ${event.userId} закончил печатать")
        }
    }
}
