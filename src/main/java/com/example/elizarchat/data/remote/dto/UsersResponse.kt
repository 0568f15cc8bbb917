/*
 * Serializable list of users; a missing users field decodes as empty, missing pagination as null.
 */
package com.example.elizarchat.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class UsersResponse(
    val users: List<UserDto> = emptyList(),
    val pagination: PaginationDto? = null
)
