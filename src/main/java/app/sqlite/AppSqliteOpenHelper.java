package app.sqlite;

import android.content.Context;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;

/**
 * Only passes the context to StandaloneDatabaseProvider. All behaviour comes from the base class.
 */
public final class AppSqliteOpenHelper extends StandaloneDatabaseProvider implements SqliteDatabaseProvider {
    public AppSqliteOpenHelper(Context context) {
        super(context);
    }
}
