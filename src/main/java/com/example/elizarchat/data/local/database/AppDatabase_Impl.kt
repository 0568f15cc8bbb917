/*
 * Defines the local SQLite store as a Room database with four tables: users, chats, messages and
 * chat_members. It gives Room the SQL that creates them and an expected description of each table,
 * which is checked against what an existing file holds. Room gets the delegate from
 * createOpenDelegate. It runs createAllTables on a new file, or wraps migrations in onPreMigrate
 * and onPostMigrate, and calls onValidateSchema and onOpen. The four DAO fields share this
 * database object and are built on first request. The same four table names recur in table
 * creation, dropping, validation, the invalidation tracker and clearing, so a table change must be
 * made in each place.
 */
package com.example.elizarchat.data.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.example.elizarchat.data.local.dao.ChatDao
import com.example.elizarchat.data.local.dao.ChatDao_Impl
import com.example.elizarchat.data.local.dao.ChatMemberDao
import com.example.elizarchat.data.local.dao.ChatMemberDao_Impl
import com.example.elizarchat.data.local.dao.MessageDao
import com.example.elizarchat.data.local.dao.MessageDao_Impl
import com.example.elizarchat.data.local.dao.UserDao
import com.example.elizarchat.data.local.dao.UserDao_Impl

import kotlin.reflect.KClass

/**
 * Suppresses only unchecked-cast and deprecation warnings in this class; it has no effect at
 * runtime.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is held in a Kotlin lazy, so its implementation is built on the first call to its
   * accessor and then reused. The default lazy mode is synchronized, so two threads asking at once
   * still get the same instance. Every implementation receives this database, so all four DAOs
   * work on one shared set of connections.
   */
  private val _userDao: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  private val _chatDao: Lazy<ChatDao> = lazy {
    ChatDao_Impl(this)
  }

  private val _messageDao: Lazy<MessageDao> = lazy {
    MessageDao_Impl(this)
  }

  private val _chatMemberDao: Lazy<ChatMemberDao> = lazy {
    ChatMemberDao_Impl(this)
  }

  /**
   * Room asks for this delegate when it opens the database. The anonymous object below bundles
   * table creation, dropping, the open and migration hooks and schema validation into one object.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version and the two strings are identity hashes. The first
    // hash is the same string that createAllTables writes into room_master_table, so a database
    // made by this code stores the value the delegate reports.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
        "35053dc58dc9e0cc9f9999dd0ef1e06a", "91748ca63d6cef9d772e783662ec3c66") {
      // Runs only for a database file that has no schema yet. Every statement uses IF NOT EXISTS,
      // so running it again on tables that already exist changes nothing.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Flag columns such as is_online, is_contact, is_blocked and is_favorite are INTEGER NOT
        // NULL, so a row must always carry a value for them. Nullable columns such as display_name
        // or last_seen may be left out.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `username` TEXT NOT NULL, `email` TEXT NOT NULL, `display_name` TEXT, `avatar_url` TEXT, `bio` TEXT, `status` TEXT, `is_online` INTEGER NOT NULL, `last_seen` INTEGER, `created_at` INTEGER NOT NULL, `updated_at` INTEGER, `settings` TEXT, `is_contact` INTEGER NOT NULL, `contact_nickname` TEXT, `is_blocked` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `last_updated` INTEGER NOT NULL, `sync_status` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Username and email each get a unique index, so inserting a second user with an existing
        // username or email fails with a constraint error.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_users_username` ON `users` (`username`)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_users_email` ON `users` (`email`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_users_is_online` ON `users` (`is_online`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_users_last_seen` ON `users` (`last_seen`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_users_last_updated` ON `users` (`last_updated`)")
        // chats declares no foreign keys, so created_by and last_message_id are plain integers.
        // Deleting the user or message they name leaves them unchanged.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `chats` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT, `avatar_url` TEXT, `created_by` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER, `last_message_at` INTEGER, `last_message_id` INTEGER, `is_muted` INTEGER NOT NULL, `is_pinned` INTEGER NOT NULL, `last_sync_at` INTEGER NOT NULL, `sync_status` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_chats_type` ON `chats` (`type`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_chats_created_by` ON `chats` (`created_by`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_chats_last_message_at` ON `chats` (`last_message_at`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_chats_updated_at` ON `chats` (`updated_at`)")
        // Deleting a chat cascades to its messages. Deleting a user sets sender_id to NULL, and
        // deleting a message sets reply_to to NULL on its replies. That is why chat_id, sender_id
        // and reply_to are nullable. These actions run only while foreign keys are switched on,
        // which onOpen does.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER NOT NULL, `chat_id` INTEGER, `sender_id` INTEGER, `content` TEXT NOT NULL, `type` TEXT NOT NULL, `metadata` TEXT NOT NULL, `reply_to` INTEGER, `status` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER, `deleted_at` INTEGER, `read_by` TEXT NOT NULL, `local_status` TEXT NOT NULL, `is_sending` INTEGER NOT NULL, `local_id` TEXT, `sync_status` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`chat_id`) REFERENCES `chats`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sender_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`reply_to`) REFERENCES `messages`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_chat_id` ON `messages` (`chat_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_sender_id` ON `messages` (`sender_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_reply_to` ON `messages` (`reply_to`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_created_at` ON `messages` (`created_at`)")
        // This composite index covers lookups that filter by chat_id and order or range over
        // created_at, such as the messages of one chat by time.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_chat_id_created_at` ON `messages` (`chat_id`, `created_at`)")
        // A membership row is removed when its chat or its user is deleted. last_read_message_id
        // becomes NULL when the message it points at is deleted, so the row survives that
        // deletion.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `chat_members` (`id` INTEGER NOT NULL, `chat_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `role` TEXT NOT NULL, `joined_at` INTEGER NOT NULL, `unread_count` INTEGER NOT NULL, `last_read_message_id` INTEGER, `notifications_enabled` INTEGER NOT NULL, `is_hidden` INTEGER NOT NULL, `last_sync_at` INTEGER NOT NULL, `sync_status` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`chat_id`) REFERENCES `chats`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`last_read_message_id`) REFERENCES `messages`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
        // Unique over the pair, so a given user can appear at most once per chat. Inserting the
        // same (chat_id, user_id) twice fails, while the same user in two chats is allowed.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_members_chat_id_user_id` ON `chat_members` (`chat_id`, `user_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_members_user_id` ON `chat_members` (`user_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_members_chat_id` ON `chat_members` (`chat_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_members_role` ON `chat_members` (`role`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_members_joined_at` ON `chat_members` (`joined_at`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_members_last_read_message_id` ON `chat_members` (`last_read_message_id`)")
        // room_master_table keeps the identity hash inside the database file so a later open can
        // compare it. INSERT OR REPLACE on the fixed id keeps exactly one row, even if this runs
        // again.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35053dc58dc9e0cc9f9999dd0ef1e06a')")
      }

      // Removes the four entity tables but leaves room_master_table in place. Their indices go
      // with them, because SQLite drops a table's indices together with the table.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `users`")
        connection.execSQL("DROP TABLE IF EXISTS `chats`")
        connection.execSQL("DROP TABLE IF EXISTS `messages`")
        connection.execSQL("DROP TABLE IF EXISTS `chat_members`")
      }

      // Intentionally empty: all schema setup happens in createAllTables.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      // Clears any full-text-search sync triggers before migrations run. None of the four tables
      // here is a full-text table, and the tracker below lists no shadow tables.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Intentionally empty: nothing needs to happen after a migration.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the four tables in order: users, chats, messages, chat_members. For each one it
      // builds the expected column map, foreign key set and index set, reads the real table with
      // read(connection, name) and compares the two. The first mismatch returns a failed result
      // whose message names the table and entity class and prints both descriptions, so later
      // tables are not checked. Each Column takes its name, SQL type, a not-null flag, its primary
      // key position (1 for id, 0 for every other column), a default value (none here) and where
      // it came from.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsUsers: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUsers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("username", TableInfo.Column("username", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("email", TableInfo.Column("email", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("display_name", TableInfo.Column("display_name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("avatar_url", TableInfo.Column("avatar_url", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("bio", TableInfo.Column("bio", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("status", TableInfo.Column("status", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("is_online", TableInfo.Column("is_online", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("last_seen", TableInfo.Column("last_seen", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("updated_at", TableInfo.Column("updated_at", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("settings", TableInfo.Column("settings", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("is_contact", TableInfo.Column("is_contact", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("contact_nickname", TableInfo.Column("contact_nickname", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("is_blocked", TableInfo.Column("is_blocked", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("is_favorite", TableInfo.Column("is_favorite", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("last_updated", TableInfo.Column("last_updated", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("sync_status", TableInfo.Column("sync_status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Left empty because users declares no foreign keys. A foreign key added in the SQL alone
        // would make the comparison below fail.
        val _foreignKeysUsers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUsers: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index arguments are name, unique flag, columns and sort orders. Here
        // index_users_username is unique on username in ascending order, matching the CREATE
        // UNIQUE INDEX statement.
        _indicesUsers.add(TableInfo.Index("index_users_username", true, listOf("username"),
            listOf("ASC")))
        _indicesUsers.add(TableInfo.Index("index_users_email", true, listOf("email"),
            listOf("ASC")))
        _indicesUsers.add(TableInfo.Index("index_users_is_online", false, listOf("is_online"),
            listOf("ASC")))
        _indicesUsers.add(TableInfo.Index("index_users_last_seen", false, listOf("last_seen"),
            listOf("ASC")))
        _indicesUsers.add(TableInfo.Index("index_users_last_updated", false, listOf("last_updated"),
            listOf("ASC")))
        val _infoUsers: TableInfo = TableInfo("users", _columnsUsers, _foreignKeysUsers,
            _indicesUsers)
        // Reads the actual columns, foreign keys and indices of users from the open database file.
        val _existingUsers: TableInfo = read(connection, "users")
        // Any difference, such as a nullable flag, a type, an index name or a uniqueness flag,
        // makes the tables unequal. For example, if username were created without NOT NULL, the
        // expected column would say notNull true and the found one false.
        if (!_infoUsers.equals(_existingUsers)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |users(com.example.elizarchat.data.local.entity.UserEntity).
              | Expected:
              |""".trimMargin() + _infoUsers + """
              |
              | Found:
              |""".trimMargin() + _existingUsers)
        }
        // chats gets the same treatment. Its foreign key set further down stays empty, to match
        // the SQL.
        val _columnsChats: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsChats.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChats.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChats.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChats.put("avatar_url", TableInfo.Column("avatar_url", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChats.put("created_by", TableInfo.Column("created_by", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChats.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChats.put("updated_at", TableInfo.Column("updated_at", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChats.put("last_message_at", TableInfo.Column("last_message_at", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChats.put("last_message_id", TableInfo.Column("last_message_id", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChats.put("is_muted", TableInfo.Column("is_muted", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChats.put("is_pinned", TableInfo.Column("is_pinned", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChats.put("last_sync_at", TableInfo.Column("last_sync_at", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChats.put("sync_status", TableInfo.Column("sync_status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysChats: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesChats: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesChats.add(TableInfo.Index("index_chats_type", false, listOf("type"), listOf("ASC")))
        _indicesChats.add(TableInfo.Index("index_chats_created_by", false, listOf("created_by"),
            listOf("ASC")))
        _indicesChats.add(TableInfo.Index("index_chats_last_message_at", false,
            listOf("last_message_at"), listOf("ASC")))
        _indicesChats.add(TableInfo.Index("index_chats_updated_at", false, listOf("updated_at"),
            listOf("ASC")))
        val _infoChats: TableInfo = TableInfo("chats", _columnsChats, _foreignKeysChats, _indicesChats)
        val _existingChats: TableInfo = read(connection, "chats")
        if (!_infoChats.equals(_existingChats)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |chats(com.example.elizarchat.data.local.entity.ChatEntity).
              | Expected:
              |""".trimMargin() + _infoChats + """
              |
              | Found:
              |""".trimMargin() + _existingChats)
        }
        val _columnsMessages: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMessages.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // chat_id is expected as nullable here, exactly as in the messages SQL. Changing either
        // side alone would fail validation on the next open.
        _columnsMessages.put("chat_id", TableInfo.Column("chat_id", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("sender_id", TableInfo.Column("sender_id", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("content", TableInfo.Column("content", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("metadata", TableInfo.Column("metadata", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("reply_to", TableInfo.Column("reply_to", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("status", TableInfo.Column("status", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("updated_at", TableInfo.Column("updated_at", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("deleted_at", TableInfo.Column("deleted_at", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("read_by", TableInfo.Column("read_by", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("local_status", TableInfo.Column("local_status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("is_sending", TableInfo.Column("is_sending", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("local_id", TableInfo.Column("local_id", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("sync_status", TableInfo.Column("sync_status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMessages: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. This one says that chat_id refers
        // to chats.id and cascades on delete.
        _foreignKeysMessages.add(TableInfo.ForeignKey("chats", "CASCADE", "NO ACTION",
            listOf("chat_id"), listOf("id")))
        _foreignKeysMessages.add(TableInfo.ForeignKey("users", "SET NULL", "NO ACTION",
            listOf("sender_id"), listOf("id")))
        // The self-reference: reply_to points at another row of messages and is set to NULL when
        // that row is deleted.
        _foreignKeysMessages.add(TableInfo.ForeignKey("messages", "SET NULL", "NO ACTION",
            listOf("reply_to"), listOf("id")))
        val _indicesMessages: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesMessages.add(TableInfo.Index("index_messages_chat_id", false, listOf("chat_id"),
            listOf("ASC")))
        _indicesMessages.add(TableInfo.Index("index_messages_sender_id", false, listOf("sender_id"),
            listOf("ASC")))
        _indicesMessages.add(TableInfo.Index("index_messages_reply_to", false, listOf("reply_to"),
            listOf("ASC")))
        _indicesMessages.add(TableInfo.Index("index_messages_created_at", false, listOf("created_at"),
            listOf("ASC")))
        // A two-column index needs one sort order per column, so it takes two ASC entries in the
        // same order as chat_id and created_at.
        _indicesMessages.add(TableInfo.Index("index_messages_chat_id_created_at", false,
            listOf("chat_id", "created_at"), listOf("ASC", "ASC")))
        val _infoMessages: TableInfo = TableInfo("messages", _columnsMessages, _foreignKeysMessages,
            _indicesMessages)
        val _existingMessages: TableInfo = read(connection, "messages")
        if (!_infoMessages.equals(_existingMessages)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |messages(com.example.elizarchat.data.local.entity.MessageEntity).
              | Expected:
              |""".trimMargin() + _infoMessages + """
              |
              | Found:
              |""".trimMargin() + _existingMessages)
        }
        val _columnsChatMembers: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsChatMembers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMembers.put("chat_id", TableInfo.Column("chat_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMembers.put("user_id", TableInfo.Column("user_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMembers.put("role", TableInfo.Column("role", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMembers.put("joined_at", TableInfo.Column("joined_at", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMembers.put("unread_count", TableInfo.Column("unread_count", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMembers.put("last_read_message_id",
            TableInfo.Column("last_read_message_id", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMembers.put("notifications_enabled",
            TableInfo.Column("notifications_enabled", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMembers.put("is_hidden", TableInfo.Column("is_hidden", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMembers.put("last_sync_at", TableInfo.Column("last_sync_at", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMembers.put("sync_status", TableInfo.Column("sync_status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysChatMembers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysChatMembers.add(TableInfo.ForeignKey("chats", "CASCADE", "NO ACTION",
            listOf("chat_id"), listOf("id")))
        // Unlike sender_id in messages, user_id here cascades, so deleting a user removes their
        // memberships instead of leaving them without an owner.
        _foreignKeysChatMembers.add(TableInfo.ForeignKey("users", "CASCADE", "NO ACTION",
            listOf("user_id"), listOf("id")))
        _foreignKeysChatMembers.add(TableInfo.ForeignKey("messages", "SET NULL", "NO ACTION",
            listOf("last_read_message_id"), listOf("id")))
        val _indicesChatMembers: MutableSet<TableInfo.Index> = mutableSetOf()
        // Expected unique over (chat_id, user_id), which mirrors the unique index in the SQL. If
        // it were created as non-unique, validation would fail.
        _indicesChatMembers.add(TableInfo.Index("index_chat_members_chat_id_user_id", true,
            listOf("chat_id", "user_id"), listOf("ASC", "ASC")))
        _indicesChatMembers.add(TableInfo.Index("index_chat_members_user_id", false,
            listOf("user_id"), listOf("ASC")))
        _indicesChatMembers.add(TableInfo.Index("index_chat_members_chat_id", false,
            listOf("chat_id"), listOf("ASC")))
        _indicesChatMembers.add(TableInfo.Index("index_chat_members_role", false, listOf("role"),
            listOf("ASC")))
        _indicesChatMembers.add(TableInfo.Index("index_chat_members_joined_at", false,
            listOf("joined_at"), listOf("ASC")))
        _indicesChatMembers.add(TableInfo.Index("index_chat_members_last_read_message_id", false,
            listOf("last_read_message_id"), listOf("ASC")))
        val _infoChatMembers: TableInfo = TableInfo("chat_members", _columnsChatMembers,
            _foreignKeysChatMembers, _indicesChatMembers)
        val _existingChatMembers: TableInfo = read(connection, "chat_members")
        if (!_infoChatMembers.equals(_existingChatMembers)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |chat_members(com.example.elizarchat.data.local.entity.ChatMemberEntity).
              | Expected:
              |""".trimMargin() + _infoChatMembers + """
              |
              | Found:
              |""".trimMargin() + _existingChatMembers)
        }
        // Reached only when all four tables matched their expected descriptions. A null message
        // means success.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Watches the four tables so that observers of any of them are told when a write changes it.
   * Both maps are empty because no table has full-text shadow tables and there are no views.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "users", "chats", "messages",
        "chat_members")
  }

  /**
   * Empties all four tables through the base class. The true flag tells it foreign keys are in
   * use, which matters because messages and chat_members reference chats, users and messages.
   */
  public override fun clearAllTables() {
    super.performClear(true, "users", "chats", "messages", "chat_members")
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation reports needing. Room
   * uses this map to check that the required converters are available for each DAO.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(UserDao::class, UserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ChatDao::class, ChatDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MessageDao::class, MessageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ChatMemberDao::class, ChatMemberDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set because this database declares no auto-migration specs.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list because no automatic migrations are defined here. Moving between schema
   * versions depends on whatever migrations the builder is given.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the single lazily built DAO, so repeated calls return the same object
   * for the life of this database instance.
   */
  public override fun userDao(): UserDao = _userDao.value

  public override fun chatDao(): ChatDao = _chatDao.value

  public override fun messageDao(): MessageDao = _messageDao.value

  public override fun chatMemberDao(): ChatMemberDao = _chatMemberDao.value
}
