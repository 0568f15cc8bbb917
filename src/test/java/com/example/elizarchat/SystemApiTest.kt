/*
 * Calls the three system endpoints through ApiClient against StubChatServer. No Robolectric runner
 * is needed, because no Android class is used.
 */
package com.example.elizarchat

import com.example.elizarchat.data.remote.ApiClient
import com.example.elizarchat.stubs.StubChatServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SystemApiTest {
    private val server = StubChatServer()
    private val api = ApiClient(server.baseUrl).systemApi

    @After
    fun stop() = server.close()

    @Test
    fun pingInfoAndStatsComeBack() = runBlocking<Unit> {
        val ping = api.ping()
        assertTrue(ping.isSuccessful && ping.body()!!.success)
        assertTrue(ping.body()!!.data!!.latencyMs >= 0)

        val info = api.getServerInfo().body()!!.data!!
        assertTrue(info.database.connected)
        assertTrue(info.uptime >= 0)

        // A fresh server has no connections, rooms or stored messages.
        assertEquals(listOf(0, 0, 0), api.getStats().body()!!.data!!.let { listOf(it.onlineUsers, it.chats, it.messages) })
        val other = server.connectAs(2)
        other.send("""{"type":"subscribe_chat","chatId":1}""")
        other.send("""{"type":"send_message","chatId":1,"content":"hi"}""")
        val deadline = System.currentTimeMillis() + 5_000
        // WebSocket send is asynchronous, so this polls for up to five seconds until the stored
        // message shows in the stats.
        while (api.getStats().body()!!.data!!.messages == 0 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val stats = api.getStats().body()!!.data!!
        // One connected user, one non-empty room and one stored message.
        assertEquals(listOf(1, 1, 1), listOf(stats.onlineUsers, stats.chats, stats.messages))
        // 1000 is the normal-closure code.
        other.close(1000, null)
    }
}
