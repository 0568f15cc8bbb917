/*
 * Serializable pair of a reset token and a new password; the password is written to JSON under the
 * key new_password.
 */
package com.example.elizarchat.data.remote.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordRequest(
    val token: String,
    @SerialName("new_password") val newPassword: String
)
