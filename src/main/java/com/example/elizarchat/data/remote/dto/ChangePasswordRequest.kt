/*
 * Serializable pair of the current and new password strings, both required.
 */
package com.example.elizarchat.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordRequest(
    val currentPassword: String,
    val newPassword: String
)
