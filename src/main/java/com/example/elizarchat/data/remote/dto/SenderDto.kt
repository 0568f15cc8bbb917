package com.example.elizarchat.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * The author of a message; only id is required.
 */
@Serializable
data class SenderDto(
    val id: Int,
    val username: String? = null,
    val displayName: String? = null,
    val avatarUrl: String? = null
)
