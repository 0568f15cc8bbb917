/*
 * Request body for creating a chat, whose type defaults to "private", name to an empty string,
 * description to null and userIds to an empty list.
 */
package com.example.elizarchat.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreateChatRequest(
    val type: String = "private",
    val name: String? = "",
    val description: String? = null,
    val userIds: List<Int> = emptyList()
)
