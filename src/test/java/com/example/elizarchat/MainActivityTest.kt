/*
 * Starts MainActivity against StubChatServer through Robolectric and reads its single TextView. It
 * checks the theme, then waits for the ping answer, the connection, the subscription and the
 * database file. Next it waits for another user's message line, and finally checks that destroying
 * the Activity ends its subscription.
 */
package com.example.elizarchat

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import com.example.elizarchat.stubs.StubChatServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsAndShowsTheChat(): Unit = StubChatServer().use { server ->
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("server_url", server.baseUrl)
            .putExtra("chat_id", 1)
            .putExtra("user_id", 1)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        assertEquals(R.style.Theme_ElizarChat, activity.applicationInfo.theme)
        assertTrue(activity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowNoTitle)).getBoolean(0, false))

        // setContentView puts the TextView as the only child of the content frame.
        val screen = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView
        awaitMain("server answer and subscription") {
            screen.text.contains("Server: ok") && screen.text.contains("Connection: CONNECTED") && server.subscribers(1) == 1 &&
                activity.getDatabasePath("elizarchat.db").exists()
        }
        server.connectAs(2).send("""{"type":"send_message","chatId":1,"content":"hello from 2"}""")
        // The text "user 2" comes from show's fallback, since the sender has an id but neither
        // displayName nor username.
        awaitMain("the message on screen") { screen.text.contains("user 2: hello from 2 (sent)") }
        println("Screen of ${activity.getString(R.string.app_name)}:\n${screen.text}")
        controller.pause().stop().destroy()
        // Destroying clears the ViewModel, and its disconnect makes the server drop the socket
        // from chat 1.
        awaitMain("disconnect") { server.subscribers(1) == 0 }
    }
}
