/*
 * Models the serialized reply to creating a chat; only success must be present, and the other
 * fields default to null when absent.
 */
package com.example.elizarchat.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreateChatResponse(
    val success: Boolean,
    val chat: ChatDto? = null,
    val message: String? = null,
    val error: String? = null
)
