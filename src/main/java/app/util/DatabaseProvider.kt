/*
 * Opens a writable database through DaoMaster's dev helper and returns a new DaoSession.
 * openHistorySession does this for the fixed "history-db" name, and each call builds a new helper
 * and session.
 */
package app.util

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.pririnix.cgs.base.db.DaoMaster
import com.pririnix.cgs.base.db.DaoSession

object DatabaseProvider {
    fun openSession(context: Context, databaseName: String): DaoSession {
        val helper = DaoMaster.DevOpenHelper(context, databaseName, null)
        val database: SQLiteDatabase = helper.writableDatabase
        val daoMaster = DaoMaster(database)
        return daoMaster.newSession()
    }

    fun openHistorySession(context: Context): DaoSession {
        return openSession(context, "history-db")
    }
}
