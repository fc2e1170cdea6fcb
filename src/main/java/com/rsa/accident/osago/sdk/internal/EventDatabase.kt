package com.rsa.accident.osago.sdk.internal

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Local database source for logger actions.
 *
 * Implemented based on DB manager [android.database.sqlite.SQLiteOpenHelper].
 * Use EncryptionService and save encrypted values
 *
 * @see [EventStorage]
 * @see [EncryptionService]
 */
internal class EventDatabase(
    context: Context,
    sdkConfig: SdkConfig,
    private val encryptionService: EncryptionService
) : SQLiteOpenHelper(
    context,
    "${sdkConfig.name}_logger.db",
    null,
    1
), EventStorage {

    // head info
    private val TABLE = "LoggerEvent"
    private val ID = "id"
    private val BODY = "body"

    // SQL query for creating an event table
    private val createTableSql = """
        CREATE TABLE $TABLE(
            $BODY TEXT,
            $ID INTEGER PRIMARY KEY
        )
    """.trimIndent()

    override fun readAll(): List<LoggerEvent> {

        // Bodies are stored encrypted, so every row is decrypted before it becomes an event.
        val cursor = readableDatabase.rawQuery("SELECT * FROM $TABLE", arrayOf())

        // Cursor objects must always be closed properly
        cursor.use {
            val list: MutableList<LoggerEvent> = ArrayList()

            // column indices
            val bodyColumn = cursor.getColumnIndexOrThrow(BODY)
            val idColumn = cursor.getColumnIndexOrThrow((ID))

            // An empty table returns early; moveToFirst is false with no rows.
            if (!cursor.moveToFirst()) return listOf()

            while (!cursor.isAfterLast) {
                val id = cursor.getLong(idColumn)
                val encryptedBody = cursor.getBlob(bodyColumn)
                // Decryption failure on any row aborts the whole read.
                val body = encryptionService.decrypt(encryptedBody).toString(Charsets.UTF_8)

                // Add event to list
                list.add(LoggerEvent(id, body))
                // ... move for the next step
                cursor.moveToNext()
            }
            return list
        }
    }

    override fun insert(event: LoggerEvent) {

        val values = ContentValues().apply {

            // Only the body is written; the id is left out so the INTEGER PRIMARY KEY assigns it.
            put(BODY, encryptionService.encrypt(event.body.toByteArray(Charsets.UTF_8)))
        }

        writableDatabase.insertOrThrow(TABLE, null, values)
    }

    /**
     * Events without an id are skipped; if none have one, the IN list is empty.
     */
    override fun deleteByIds(events: List<LoggerEvent>) {
        if (events.isEmpty()) return

        // Ids are numeric, joined as e.g. "3, 5, 8" into the IN clause.
        val ids = events.mapNotNull { it.id?.toString() }.joinToString(", ")

        val query = """
            DELETE FROM $TABLE WHERE $ID IN ($ids)
        """.trimIndent()

        writableDatabase.execSQL(query)
    }

    override fun count(): Long =
        DatabaseUtils.queryNumEntries(readableDatabase, TABLE)

    /**
     * The table is created only on first open; schema version is 1.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL(createTableSql)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // nothing to do for now
    }
}
