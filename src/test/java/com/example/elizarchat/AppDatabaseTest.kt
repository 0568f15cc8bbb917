/*
 * Checks the Room schema with raw SQL. It opens the database and expects version 2, then inserts
 * two chats with one message each. Deleting one chat must take its message with it, and
 * clearAllTables must then empty both tables.
 */
package com.example.elizarchat

import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import com.example.elizarchat.data.local.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * Reads the single COUNT(*) row; use closes the cursor afterwards.
     */
    private fun SupportSQLiteDatabase.count(table: String): Long =
        query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getLong(0) }

    private fun SupportSQLiteDatabase.addChatWithMessage(chatId: Int) {
        execSQL(
            "INSERT INTO chats (id, type, created_by, created_at, is_muted, is_pinned, last_sync_at, sync_status) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(chatId, "private", 1, 0, 0, 0, 0, "SYNCED")
        )
        // The message id is chatId * 10, so chats 1 and 2 get messages 10 and 20, each pointing at
        // its chat through chat_id.
        execSQL(
            "INSERT INTO messages (id, chat_id, content, type, metadata, created_at, read_by, local_status, is_sending, sync_status) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(chatId * 10, chatId, "hello", "text", "{}", 0, "[]", "SENT", 0, "SYNCED")
        )
    }

    @Test
    fun opensCascadesChatDeletesAndClears() {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "test.db")
            .allowMainThreadQueries()
            .build()
        val sql = db.openHelper.writableDatabase
        assertEquals(2, sql.version)

        sql.addChatWithMessage(1)
        sql.addChatWithMessage(2)
        sql.execSQL("DELETE FROM chats WHERE id = ?", arrayOf<Any>(1))
        // Two messages minus chat 1's leaves 1, which holds only if deleting a chat cascades to
        // its messages.
        assertEquals(1L, sql.count("messages"))

        db.clearAllTables()
        assertEquals(0L, sql.count("chats"))
        assertEquals(0L, sql.count("messages"))
        db.close()
    }
}
