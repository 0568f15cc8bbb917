/*
 * Serializable request body listing the integer message IDs to mark as read.
 */
package com.example.elizarchat.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class MarkAsReadRequest(
    val messageIds: List<Int>
)
