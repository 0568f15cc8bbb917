/*
 * Retrofit declarations for three GET endpoints under system/, each a suspend function returning
 * the raw Response around an ApiResponse. Because of that, non-2xx replies do not throw, and
 * callers must check the status and unwrap the data themselves.
 */
package com.example.elizarchat.data.remote.api

import com.example.elizarchat.data.remote.dto.ApiResponse
import com.example.elizarchat.data.remote.dto.ServerInfoResponse
import retrofit2.Response
import retrofit2.http.GET

interface SystemApi {

    // Health check
    @GET("system/ping")
    suspend fun ping(): Response<ApiResponse<PingResponse>>

    // Server info
    @GET("system/info")
    suspend fun getServerInfo(): Response<ApiResponse<ServerInfoResponse>>

    // Stats
    @GET("system/stats")
    suspend fun getStats(): Response<ApiResponse<SystemStatsResponse>>
}
