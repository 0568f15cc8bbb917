/*
 * Implements ChatMemberDao with no methods; it holds the database and reports that it needs no
 * type converters.
 */
package com.example.elizarchat.data.local.dao

import androidx.room.RoomDatabase
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "unused"])
public class ChatMemberDao_Impl(
  private val __db: RoomDatabase,
) : ChatMemberDao {
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
