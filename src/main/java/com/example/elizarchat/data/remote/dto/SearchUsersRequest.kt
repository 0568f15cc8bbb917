/*
 * Serializable user search body: query text, plus page and limit defaulting to 1 and 20.
 */
package com.example.elizarchat.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SearchUsersRequest(
    val query: String,
    val page: Int = 1,
    val limit: Int = 20
)
