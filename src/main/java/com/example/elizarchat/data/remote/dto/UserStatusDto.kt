/*
 * Serializable online presence of one user; missing lastSeen and status decode as null.
 */
package com.example.elizarchat.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class UserStatusDto(
    val userId: Int,
    val isOnline: Boolean,
    val lastSeen: String? = null,
    val status: String? = null
)
