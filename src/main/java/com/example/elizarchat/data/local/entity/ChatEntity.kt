/*
 * Defines the Room row for the chats table, with chat details and local sync fields, keyed by an
 * id the caller supplies.
 */
package com.example.elizarchat.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

/**
 * Room needs a type converter for the Instant fields, and lastSyncAt defaults to when the object
 * is built.
 */
@Entity(tableName = "chats")
data class ChatEntity(
    @PrimaryKey
    val id: Int,
    val type: String,
    val name: String? = null,
    val avatarUrl: String? = null,
    val createdBy: Int,
    val createdAt: Instant,
    val updatedAt: Instant? = null,
    val lastMessageAt: Instant? = null,
    val lastMessageId: Int? = null,
    val isMuted: Boolean = false,
    val isPinned: Boolean = false,
    val lastSyncAt: Instant = Instant.now(),
    val syncStatus: String = "SYNCED"
)
