/*
 * Exposes one abstract DAO getter per table group, and Room supplies the bodies. Callers build it
 * with Room.databaseBuilder and must close it, as MainActivity does in onDestroy.
 */
package com.example.elizarchat.data.local.database

import androidx.room.RoomDatabase
import com.example.elizarchat.data.local.dao.ChatDao
import com.example.elizarchat.data.local.dao.ChatMemberDao
import com.example.elizarchat.data.local.dao.MessageDao
import com.example.elizarchat.data.local.dao.UserDao

/**
 * The local store; Room.databaseBuilder finds its generated AppDatabase_Impl.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun chatDao(): ChatDao
    abstract fun messageDao(): MessageDao
    abstract fun chatMemberDao(): ChatMemberDao
}
