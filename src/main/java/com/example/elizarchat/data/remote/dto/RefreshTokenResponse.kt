/*
 * Serializable reply to a token refresh; any field besides success defaults to null when absent.
 */
package com.example.elizarchat.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenResponse(
    val success: Boolean,
    val accessToken: String? = null,
    val tokens: Tokens? = null,
    val error: String? = null
)
