package com.example.elizarchat.data.remote.dto.websocket

import kotlinx.serialization.Serializable

/**
 * Server information
 * 服务器连接信息
 */
@Serializable
data class ServerInfo(
    val version: String,
    val timestamp: String,
    val connectionId: String
)
