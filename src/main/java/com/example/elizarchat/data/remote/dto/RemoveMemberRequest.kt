/*
 * Serializable request body holding only the integer userId of the member to remove.
 */
package com.example.elizarchat.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RemoveMemberRequest(
    val userId: Int
)
