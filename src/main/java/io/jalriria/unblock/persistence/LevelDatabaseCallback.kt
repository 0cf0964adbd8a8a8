/*
 * Seeds a newly created Room database by splitting a raw SQL text resource on semicolons and
 * running each non-blank piece in order.
 */
package io.jalriria.unblock.persistence

import android.arch.persistence.db.SupportSQLiteDatabase
import android.content.Context
import android.text.TextUtils
import android.util.Log
import io.jalriria.unblock.R
import io.jalriria.unblock.audio.StreamReader

/**
 * A callback instance that populates the game database with the SQL statements in R.raw.unblock_v1_0_1000_levels.
 */
class LevelDatabaseCallback(private val context: Context) : android.arch.persistence.room.RoomDatabase.Callback() {

    companion object {
        private val TAG: String = LevelDatabaseCallback::class.java.simpleName
    }

    override fun onCreate(db: SupportSQLiteDatabase) {

        val inS = context.resources.openRawResource(R.raw.unblock_v1_0_1000_levels)
        // Every semicolon ends a statement here, so the resource can hold none inside string
        // literals.
        StreamReader.companion.readText(inS).split(";").forEach {
            // Blank fragments, such as whitespace after the final semicolon, are skipped so
            // execSQL never gets an empty statement.
            if (!TextUtils.isEmpty(it) && !TextUtils.isEmpty(it.trim())) {
                Log.d(TAG, it)
                db.execSQL(it)
            }
        }
        Log.d(TAG, "Database filled with data!")
    }

}
