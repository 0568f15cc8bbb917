/*
 * Helpers the Robolectric tests share for waiting on main-thread work and for opening extra
 * WebSocket clients.
 */
package com.example.elizarchat

import android.os.Looper
import com.example.elizarchat.stubs.StubChatServer
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds, for at most ten seconds. */
fun awaitMain(what: String, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        // Robolectric's main looper runs only when idled, so MainScope and viewModelScope
        // coroutines advance here.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // On timeout, fails the test with the name of what it was waiting for.
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
        Thread.sleep(10)
    }
}

/** Another client of the stand-in server, as [userId]. */
fun StubChatServer.connectAs(userId: Int): WebSocket =
    OkHttpClient().newWebSocket(Request.Builder().url("${baseUrl}ws?userId=$userId").build(), object : WebSocketListener() {})
