package com.example.elizarchat.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Универсальный ответ от сервера
 */
@Serializable
data class ApiResponse<T>(
    val success: Boolean,
    val error: String? = null,
    val message: String? = null,
    val chats: List<ChatDto>? = null,
    val chat: ChatDto? = null,
    val messages: List<MessageDto>? = null,
    val users: List<UserDto>? = null,
    val user: UserDto? = null,
    val tokens: TokensDto? = null,
    val data: T? = null,
    val pagination: PaginationDto? = null
)
