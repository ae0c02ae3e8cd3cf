/*
 * Wraps an Android SQLException as a checked IOException for I/O error paths.
 */
package app.sqlite;

import android.database.SQLException;

import java.io.IOException;

public final class SqlIoException extends IOException {

    public SqlIoException(SQLException cause) {
        super(cause);
    }
}
