/*
 * Serializable chat payload holding the chat, its members, and optionally its messages.
 */
package com.example.elizarchat.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Omitted messages or hasMoreMessages fields decode as an empty list and false.
 */
@Serializable
data class ChatDetailResponse(
    val chat: ChatDto,
    val members: List<ChatMemberDto>,
    val messages: List<MessageDto> = emptyList(),
    val hasMoreMessages: Boolean = false
)
