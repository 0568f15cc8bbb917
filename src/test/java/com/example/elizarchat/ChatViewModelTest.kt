/*
 * Runs a real WebSocketManager and ChatViewModel against StubChatServer over loopback. Other users
 * connect through connectAs and send raw JSON frames, and awaitMain waits until the view model's
 * state changes. Some steps call the handlers directly with crafted events, such as another chat's
 * id. Each test starts subscribed to chat 1 as user 1.
 */
package com.example.elizarchat

import com.example.elizarchat.data.local.RefreshManager
import com.example.elizarchat.data.remote.dto.MessageDto
import com.example.elizarchat.data.remote.dto.websocket.MessageSentConfirmation
import com.example.elizarchat.data.remote.dto.websocket.NewMessageEvent
import com.example.elizarchat.data.remote.dto.websocket.UserTypingEvent
import com.example.elizarchat.data.remote.websocket.WebSocketManager
import com.example.elizarchat.data.remote.websocket.WebSocketState
import com.example.elizarchat.stubs.StubChatServer
import com.example.elizarchat.ui.viewmodels.ChatViewModel
import com.example.elizarchat.ui.viewmodels.handleMessageSentConfirmation
import com.example.elizarchat.ui.viewmodels.handleNewMessageEvent
import com.example.elizarchat.ui.viewmodels.handleUserTypingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh server with no users,
     * rooms or messages.
     */
    private val server = StubChatServer()
    private val appSockets = mutableListOf<WebSocket>()
    /**
     * Records every socket the manager opens, so serverErrorReachesTheChat can send on the app's
     * own connection.
     */
    private val appClient = object : OkHttpClient() {
        override fun newWebSocket(request: Request, listener: WebSocketListener) =
            super.newWebSocket(request, listener).also { appSockets += it }
    }
    private val manager = WebSocketManager("${server.baseUrl}ws?userId=1", appClient)
    private val viewModel = ChatViewModel(chatId = 1, currentUserId = 1, webSocketManager = manager)
    private val state get() = viewModel.state.value

    @Before
    fun connect() {
        manager.connect()
        // Waits until the subscribe sent on CONNECTED has reached the server, so later frames for
        // chat 1 reach this client.
        awaitMain("subscription") { state.webSocketState == WebSocketState.CONNECTED && server.subscribers(1) == 1 }
    }

    @After
    fun stop() {
        manager.disconnect()
        server.close()
    }

    private fun message(id: Int, createdAt: String, chatId: Int = 1) =
        MessageDto(id = id, chatId = chatId, senderId = 2, content = "m$id", createdAt = createdAt)

    @Test
    fun connectionStateReachesTheChat() {
        manager.disconnect()
        awaitMain("disconnected") { state.webSocketState == WebSocketState.DISCONNECTED }

        // Port 1 on loopback normally refuses connections, so connect ends in onFailure and the
        // state becomes ERROR.
        val unreachable = WebSocketManager("http://127.0.0.1:1/api/ws")
        val other = ChatViewModel(1, 1, unreachable)
        unreachable.connect()
        awaitMain("error") { other.state.value.webSocketState == WebSocketState.ERROR }
    }

    @Test
    fun anotherUsersMessageJoinsTheOpenChat() {
        // User 2 never subscribes, but the new_message goes to chat 1's subscribers, which include
        // user 1.
        server.connectAs(2).send("""{"type":"send_message","chatId":1,"content":"hello"}""")
        awaitMain("message") { state.messages.isNotEmpty() }
        val received = state.messages.single()
        // The frame carries senderId 2 and no sender object, so this expects the view model to
        // fill sender from senderId.
        assertEquals(listOf("hello", 2, "sent"), listOf(received.content, received.sender?.id, received.status))

        runBlocking {
            // The chat 2 event must be ignored, message 51 must be added, and the repeat of 51
            // with new content must change nothing.
            viewModel.handleNewMessageEvent(NewMessageEvent(chatId = 2, message = message(50, "0001")))
            viewModel.handleNewMessageEvent(NewMessageEvent(data = message(51, "0002")))
            viewModel.handleNewMessageEvent(NewMessageEvent(data = message(51, "0003").copy(content = "again")))
        }
        // Message 51, whose createdAt 0002 is earlier than the server's timestamp, is expected
        // ahead of the received message.
        assertEquals(listOf(51, received.id), state.messages.map { it.id })
        assertEquals("m51", state.messages.first().content)
    }

    @Test
    fun sentConfirmationTurnsPendingIntoSent() {
        val heard = AtomicInteger()
        // Unconfined starts collecting at once, so the collector exists before any signal;
        // RefreshManager drops signals sent while nobody collects.
        val listening = CoroutineScope(Dispatchers.Unconfined).launch { RefreshManager.chatsChanged.collect { heard.incrementAndGet() } }
        // Two local messages, ids -1 and -2, both in status sending.
        val pending = listOf("mine", "second").mapIndexed { i, text -> MessageDto(id = -1 - i, chatId = 1, content = text, status = "sending") }
        viewModel._state.update { it.copy(messages = pending) }
        // A confirmation for chat 2 must leave chat 1's pending messages unchanged.
        runBlocking { viewModel.handleMessageSentConfirmation(MessageSentConfirmation(chatId = 2, messageId = 99)) }
        assertEquals(listOf(-1, -2), state.messages.map { it.id })

        // The stub sends message_sent to every socket of user 1, including the manager's, and also
        // sends new_message with id 1 to chat 1.
        server.connectAs(1).send("""{"type":"send_message","chatId":1,"content":"mine"}""")
        awaitMain("confirmation") { state.messages.first().id > 0 && heard.get() > 0 }
        // Only the first of the two pending messages is confirmed; -2 stays pending.
        assertEquals(listOf("sent", "sending"), state.messages.map { it.status })
        assertEquals(-2, state.messages.last().id)

        server.connectAs(2).send("""{"type":"send_message","chatId":1,"content":"after"}""")
        awaitMain("next message") { state.messages.size == 3 }
        // Three entries, not four, so the new_message for the confirmed message did not add a
        // copy.
        assertEquals(listOf("mine", "second", "after"), state.messages.map { it.content })
        listening.cancel()
    }

    @Test
    fun otherUsersTypingComesAndGoes() {
        val other = server.connectAs(2)
        other.send("""{"type":"typing","chatId":1,"isTyping":true}""")
        awaitMain("typing") { state.typingUsers == setOf(2) }
        // An event about user 1 itself must not enter the set, which stays {2}.
        runBlocking { viewModel.handleUserTypingEvent(UserTypingEvent(chatId = 1, userId = 1, isTyping = true, timestamp = "t")) }
        assertEquals(setOf(2), state.typingUsers)
        other.send("""{"type":"typing","chatId":1,"isTyping":false}""")
        awaitMain("typing stopped") { state.typingUsers.isEmpty() }
    }

    @Test
    fun serverErrorReachesTheChat() {
        assertNull(state.error)
        // Sends unparseable text on the app's own socket; the server answers with an error frame,
        // which must show in state.error.
        appSockets.single().send("not json")
        awaitMain("error") { state.error?.startsWith("WebSocket error: Cannot handle frame") == true }
    }
}
