package com.example.elizarchat.data.remote.api

import kotlinx.serialization.Serializable

/**
 * Żądanie weryfikacji adresu e-mail na podstawie tokenu.
 */
@Serializable
data class VerifyEmailRequest(
    val token: String
)
