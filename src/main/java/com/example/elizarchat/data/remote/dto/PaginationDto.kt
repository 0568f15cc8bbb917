/*
 * Serializable offset-based paging state; any missing field defaults to offset 0, limit 20 and
 * hasMore false.
 */
package com.example.elizarchat.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PaginationDto(
    val query: String? = null,
    val limit: Int = 20,
    val offset: Int = 0,
    val hasMore: Boolean = false,
    val total: Int? = null
)
