/*
 * Serializable page-number request that defaults to page 1 with twenty items.
 */
package com.example.elizarchat.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PaginationRequest(
    val page: Int = 1,
    val limit: Int = 20
)
