/*
 * Serializable outgoing message body: content is required, type defaults to "text", replyTo to
 * null, and metadata to the string "{}".
 */
package com.example.elizarchat.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SendMessageRequest(
    val content: String,
    val type: String = "text",
    val replyTo: Int? = null,
    val metadata: String = "{}"
)
