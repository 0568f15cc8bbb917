/*
 * Holds the open chat as one immutable ChatState in a StateFlow, so the Activity always redraws
 * from whole snapshots. init starts two collectors in viewModelScope. The first passes each
 * connection state to handleWebSocketStateChange and subscribes to the chat on CONNECTED. The
 * second routes each server frame to the handler for its type and ignores other types. onCleared
 * closes the socket when the owning store is cleared.
 */
package com.example.elizarchat.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.elizarchat.data.local.RefreshManager
import com.example.elizarchat.data.remote.dto.MessageDto
import com.example.elizarchat.data.remote.dto.websocket.ErrorMessage
import com.example.elizarchat.data.remote.dto.websocket.MessageSentConfirmation
import com.example.elizarchat.data.remote.dto.websocket.NewMessageEvent
import com.example.elizarchat.data.remote.dto.websocket.SubscribeChatMessage
import com.example.elizarchat.data.remote.dto.websocket.UserTypingEvent
import com.example.elizarchat.data.remote.websocket.WebSocketManager
import com.example.elizarchat.data.remote.websocket.WebSocketState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * An immutable snapshot that updates replace with copy, so a collector never sees a half-applied
 * change. Because typingUsers is a Set, each typing user appears once.
 */
data class ChatState(
    val messages: List<MessageDto> = emptyList(),
    val typingUsers: Set<Int> = emptySet(),
    val webSocketState: WebSocketState = WebSocketState.DISCONNECTED,
    val error: String? = null
)

/**
 * The open chat [chatId] as [currentUserId] sees it, kept up to date from the server's WebSocket.
 */
class ChatViewModel(
    val chatId: Int,
    val currentUserId: Int,
    private val webSocketManager: WebSocketManager
) : ViewModel() {
    /**
     * Internal, so tests in the module can set messages directly, as ChatViewModelTest does; the
     * UI reads state.
     */
    internal val _state = MutableStateFlow(ChatState())
    val state: StateFlow<ChatState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // StateFlow skips repeated equal values, so this sends one subscribe per transition
            // into CONNECTED, including after a later connect.
            webSocketManager.state.collect { connection ->
                handleWebSocketStateChange(connection)
                if (connection == WebSocketState.CONNECTED) {
                    webSocketManager.send(SubscribeChatMessage(chatId))
                }
            }
        }
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so handlers run there. MainActivity and the
            // tests must therefore let the main looper run to see frames take effect.
            webSocketManager.messages.collect { message ->
                when (message) {
                    is NewMessageEvent -> handleNewMessageEvent(message)
                    is MessageSentConfirmation -> handleMessageSentConfirmation(message)
                    is UserTypingEvent -> handleUserTypingEvent(message)
                    is ErrorMessage -> handleErrorMessage(message)
                    else -> Unit
                }
            }
        }
    }

    /** The chat's last message changed, so the chat list reloads. */
    internal suspend fun onMessageAdded(message: MessageDto) {
        // emit suspends only while RefreshManager's 16-slot buffer is full of undelivered signals.
        RefreshManager.notifyChatsChanged()
    }

    override fun onCleared() {
        // Runs when the ViewModelStore is cleared, as in MainActivity.onDestroy. The closing
        // socket is what lets the server drop this client from the chat, which MainActivityTest
        // checks.
        webSocketManager.disconnect()
    }
}
