/*
 * Builds a Retrofit client whose calls go through the given OkHttpClient and whose JSON bodies
 * decode into the @Serializable classes.
 */
package com.example.elizarchat.data.remote

import com.example.elizarchat.data.remote.api.SystemApi
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Shared by every ApiClient; ignoreUnknownKeys lets responses carry extra fields without failing
 * to decode.
 */
private val json = Json { ignoreUnknownKeys = true }

/**
 * Retrofit for the REST API under [baseUrl], which ends in a slash.
 */
class ApiClient(baseUrl: String, client: OkHttpClient = OkHttpClient()) {
    /**
     * Retrofit rejects a base URL whose path does not end in a slash.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()

    val systemApi: SystemApi = retrofit.create(SystemApi::class.java)
}
