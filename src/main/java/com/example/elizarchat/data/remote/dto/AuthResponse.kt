/*
 * Serializable response with a success flag, user and tokens data, and an error that defaults to
 * null.
 */
package com.example.elizarchat.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse(
    val success: Boolean,
    val user: UserDto,
    val tokens: TokensDto,
    val error: String? = null
)
