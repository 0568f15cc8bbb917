/*
 * Builds a one-screen chat view without layouts. onCreate shares one OkHttpClient between a
 * WebSocketManager and an ApiClient, keeps a ChatViewModel in the Activity's own ViewModelStore,
 * and starts three main-thread coroutines. The first redraws the TextView from each ChatState, the
 * second opens the Room database off the main thread, and the third pings the server once and then
 * redraws with the answer. onDestroy undoes all of this: it cancels the coroutines, clears the
 * ViewModel (which closes the socket) and closes the database.
 */
package com.example.elizarchat

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.room.Room
import com.example.elizarchat.data.local.database.AppDatabase
import com.example.elizarchat.data.remote.ApiClient
import com.example.elizarchat.data.remote.websocket.WebSocketManager
import com.example.elizarchat.ui.viewmodels.ChatState
import com.example.elizarchat.ui.viewmodels.ChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/**
 * Opens one chat: intent extras server_url (the REST base; the WebSocket is its "ws"), chat_id
 * and user_id choose the server, the chat and who is reading it.
 */
class MainActivity : Activity() {
    /**
     * MainScope dispatches to the main thread, so show may write the TextView from any of the
     * three coroutines.
     */
    private val scope = MainScope()
    /**
     * A plain Activity is not a ViewModelStoreOwner, so it gets its own store; the store lives
     * only as long as this instance.
     */
    private val viewModels = ViewModelStore()
    private var database: AppDatabase? = null
    /**
     * Kept in a field so every state redraw repeats the last server answer; it holds the waiting
     * text until the ping coroutine replaces it.
     */
    private var serverAnswer = "Server: …"
    private lateinit var screen: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screen = TextView(this)
        setContentView(screen)
        val serverUrl = intent.getStringExtra("server_url") ?: "http://localhost:3000/api/"
        val chatId = intent.getIntExtra("chat_id", 1)
        val userId = intent.getIntExtra("user_id", 1)
        val client = OkHttpClient()
        val webSocketManager = WebSocketManager("${serverUrl}ws?userId=$userId", client)
        val viewModel = ViewModelProvider(viewModels, viewModelFactory {
            initializer { ChatViewModel(chatId, userId, webSocketManager) }
        })[ChatViewModel::class.java]
        // Connecting after the ViewModel exists means its collectors are already subscribed when
        // the first frames arrive, since the messages flow replays nothing.
        webSocketManager.connect()

        scope.launch {
            viewModel.state.collect { show(it) }
        }
        scope.launch {
            database = withContext(Dispatchers.IO) {
                // Reading writableDatabase forces the file to be created now rather than on the
                // first query; MainActivityTest waits for that file.
                Room.databaseBuilder(applicationContext, AppDatabase::class.java, "elizarchat.db").build()
                    .also { it.openHelper.writableDatabase }
            }
        }
        scope.launch {
            serverAnswer = try {
                val response = withContext(Dispatchers.IO) { ApiClient(serverUrl, client).systemApi.ping() }
                val ping = response.body()?.data
                if (response.isSuccessful && ping != null) "Server: ok, ${ping.latencyMs} ms" else "Server: HTTP ${response.code()}"
            } catch (e: Exception) {
                "Server unreachable: ${e.message}"
            }
            show(viewModel.state.value)
        }
    }

    private fun show(state: ChatState) {
        screen.text = buildString {
            appendLine(serverAnswer)
            appendLine("Connection: ${state.webSocketState}")
            state.messages.forEach { message ->
                val sender = message.sender?.let { it.displayName ?: it.username ?: "user ${it.id}" } ?: "?"
                appendLine("$sender: ${message.content} (${message.status})")
            }
            if (state.typingUsers.isNotEmpty()) appendLine("Typing: ${state.typingUsers.joinToString { "user $it" }}")
            state.error?.let { appendLine("Error: $it") }
        }
    }

    override fun onDestroy() {
        scope.cancel()
        viewModels.clear()
        database?.close()
        super.onDestroy()
    }
}
