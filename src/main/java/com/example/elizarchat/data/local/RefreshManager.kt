/*
 * Passes payload-free change signals to any number of collectors; a signal sent while nobody
 * collects is dropped, because nothing is replayed.
 */
package com.example.elizarchat.data.local

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Tells the chat list that a chat's messages changed, so that it reloads.
 */
object RefreshManager {
    private val _chatsChanged = MutableSharedFlow<Unit>(extraBufferCapacity = 16)
    val chatsChanged: SharedFlow<Unit> = _chatsChanged.asSharedFlow()

    suspend fun notifyChatsChanged() {
        _chatsChanged.emit(Unit)
    }
}
