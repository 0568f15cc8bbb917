/*
 * Serializable page of messages; defaults let missing JSON keys decode as an empty list, null,
 * false or zero.
 */
package com.example.elizarchat.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class MessagesResponse(
    val messages: List<MessageDto> = emptyList(),
    val pagination: PaginationDto? = null,
    val hasMore: Boolean = false,
    val total: Int = 0
)
