/*
 * Serializable token pair whose refresh token may be missing, defaulting to null.
 */
package com.example.elizarchat.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class Tokens(
    val accessToken: String,
    val refreshToken: String? = null
)
