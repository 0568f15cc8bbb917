/*
 * Serializable wrapper for one email address, encoded as a single-field JSON object.
 */
package com.example.elizarchat.data.remote.api

import kotlinx.serialization.Serializable

@Serializable
data class SendVerificationEmailRequest(
    val email: String
)
