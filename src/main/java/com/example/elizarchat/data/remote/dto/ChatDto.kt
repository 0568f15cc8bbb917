/*
 * Models one chat for kotlinx.serialization, with only id and type required.
 */
package com.example.elizarchat.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Missing keys take the defaults below, so a payload with just id and type decodes; timestamps
 * stay unparsed strings.
 */
@Serializable
data class ChatDto(
    val id: Int,
    val type: String,
    val name: String? = null,
    val description: String? = null,
    val createdBy: Int? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val lastMessageAt: String? = null,
    val lastMessage: MessageDto? = null,
    val unreadCount: Int = 0,
    val members: List<ChatMemberDto>? = null,
    val avatarUrl: String? = null
)
