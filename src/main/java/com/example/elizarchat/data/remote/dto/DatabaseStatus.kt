/*
 * Serializable database status holding a connection flag and a latency that may be absent.
 */
package com.example.elizarchat.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class DatabaseStatus(
    val connected: Boolean,
    val latency: Long? = null
)
