/*
 * Serializable chat update body whose name and avatar URL both default to null.
 */
package com.example.elizarchat.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class UpdateChatRequest(
    val name: String? = null,
    val avatarUrl: String? = null
)
