package app.sqlite;

import android.content.Context;

/**
 * Only passes the context to BaseSqliteOpenHelper. All behaviour comes from the base class.
 */
public final class AppSqliteOpenHelper extends BaseSqliteOpenHelper {
    public AppSqliteOpenHelper(Context context) {
        super(context);
    }
}
