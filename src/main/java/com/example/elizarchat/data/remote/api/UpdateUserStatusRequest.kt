/*
 * Serializable payload holding a nullable status and an optional custom status.
 */
package com.example.elizarchat.data.remote.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * customStatus defaults to null and is serialized under the key custom_status.
 */
@Serializable
data class UpdateUserStatusRequest(
    val status: String?,
    @SerialName("custom_status") val customStatus: String? = null
)
