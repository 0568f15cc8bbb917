/*
 * Serializable request body that names the message to delete by its numeric ID.
 */
package com.example.elizarchat.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class DeleteMessageRequest(
    val messageId: Int
)
