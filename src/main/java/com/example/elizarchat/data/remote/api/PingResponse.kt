/*
 * Payload of the system/ping reply; the latency is read from the JSON key latency_ms.
 */
package com.example.elizarchat.data.remote.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PingResponse(
    val timestamp: String,
    @SerialName("latency_ms") val latencyMs: Long
)
