/*
 * Gives callers readable and writable SQLiteDatabase handles, which AppSqliteOpenHelper supplies.
 */
package app.sqlite;

import android.database.sqlite.SQLiteDatabase;

public interface SqliteDatabaseProvider {
    SQLiteDatabase getReadableDatabase();
    SQLiteDatabase getWritableDatabase();
}
