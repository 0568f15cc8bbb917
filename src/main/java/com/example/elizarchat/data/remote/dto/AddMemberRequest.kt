/*
 * Serializable request body pairing a user id with a role, defaulting to "member".
 */
package com.example.elizarchat.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class AddMemberRequest(
    val userId: Int,
    val role: String = "member"
)
