/*
 * Holds one page of chats, with defaults of no chats, total 0, page 1 and limit 20 when the JSON
 * omits those fields.
 */
package com.example.elizarchat.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ChatsResponse(
    val chats: List<ChatDto> = emptyList(),
    val total: Int = 0,
    val page: Int = 1,
    val limit: Int = 20
)
