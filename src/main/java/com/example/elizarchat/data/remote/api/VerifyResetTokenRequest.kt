package com.example.elizarchat.data.remote.api

import kotlinx.serialization.Serializable

/**
 * Żądanie sprawdzenia ważności tokenu resetu.
 */
@Serializable
data class VerifyResetTokenRequest(
    val token: String
)
