package com.example.elizarchat.data.remote.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Odpowiedź z endpointu weryfikującego ważność tokenu.
 */
@Serializable
data class ValidateTokenResponse(
    val valid: Boolean,
    @SerialName("user_id") val userId: Int? = null,
    @SerialName("expires_in") val expiresIn: Long? = null
)
