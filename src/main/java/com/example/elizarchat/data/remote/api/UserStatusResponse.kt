/*
 * Carries one user's online state, decoded by kotlinx.serialization from JSON with snake_case
 * keys.
 */
package com.example.elizarchat.data.remote.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The nullable fields accept JSON null, but with no defaults every key must be present to decode.
 */
@Serializable
data class UserStatusResponse(
    @SerialName("user_id") val userId: Int,
    @SerialName("is_online") val isOnline: Boolean,
    @SerialName("last_seen") val lastSeen: String?,
    @SerialName("status") val status: String?
)
