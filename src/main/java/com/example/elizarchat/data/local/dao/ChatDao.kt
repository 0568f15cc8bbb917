/*
 * A Room DAO interface that declares no queries.
 */
package com.example.elizarchat.data.local.dao

import androidx.room.Dao

@Dao
interface ChatDao
