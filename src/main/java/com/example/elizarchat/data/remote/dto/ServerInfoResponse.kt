package com.example.elizarchat.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Server version, uptime in seconds and the state of its database; all are required.
 */
@Serializable
data class ServerInfoResponse(
    val version: String,
    val uptime: Long,
    val database: DatabaseStatus
)
