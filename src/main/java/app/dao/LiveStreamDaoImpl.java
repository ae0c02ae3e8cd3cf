/*
 * Stores LiveStream objects as rows of live_table and reads them back, using a Room database
 * handed in at construction. The constructor builds an insertion adapter, an update adapter and a
 * reusable delete statement, all tied to that one database, so every method shares its connection
 * and transactions. Writes run at once on the caller's thread inside a transaction, and hasStream
 * also queries at once. The four list reads bind their argument when called, then turn every
 * cursor row into a LiveStream by looking up columns by name. Their pooled query object goes back
 * only when finalize runs on the Callable.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import com.britetro.nexatv.data.model.LiveStream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * Room-style data access for live_table. Each query method returns its rows through a Callable run
 * by Single.fromCallable, so rows are read when that result is evaluated, not when the method is called.
 */
public final class LiveStreamDaoImpl implements LiveStreamDao {
  /**
   * Database every statement and transaction in this class runs on; set once in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Used by insertAll; writes all eleven columns of a LiveStream in one statement.
   */
  private final EntityInsertionAdapter<LiveStream> __insertionAdapterOfLiveStream;

  /**
   * Builds the full-row update keyed by streamId; none of the methods here call it.
   */
  private final EntityDeletionOrUpdateAdapter<LiveStream> __updateAdapterOfLiveStream;

  /**
   * One compiled DELETE that deleteAll borrows with acquire and hands back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * All three statement holders must be built against the same database given here, so their work
   * shares its transactions.
   */
  public LiveStreamDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLiveStream = new EntityInsertionAdapter<LiveStream>(__db) {
      @Override
      public String createQuery() {
        // The placeholders are bound in the column order listed here, so the indexes in bind must
        // change with this list. nullif turns a streamId of 0 into NULL: a LiveStream whose
        // getStreamId() returns 0 is written with a NULL streamId. OR REPLACE means a row that
        // breaks a unique or key constraint replaces the stored row instead of failing.
        return "INSERT OR REPLACE INTO `live_table` (`streamId`,`id`,`streamDisplayName`,`categoryId`,`streamIcon`,`viewOrder`,`tvArchive`,`hasEPG`,`streamUrl`,`isFavorite`,`isLocked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final LiveStream value) {
        // Index 1 matches streamId, the first column in the INSERT list; a 0 here becomes NULL
        // through nullif.
        statement.bindLong(1, value.getStreamId());
        // Nullable boxed and String fields are bound as SQL NULL when null, since bindLong and
        // bindString need a value.
        if (value.id == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.id);
        }
        if (value.streamDisplayName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.streamDisplayName);
        }
        if (value.categoryId == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.categoryId);
        }
        if (value.streamIcon == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.streamIcon);
        }
        if (value.viewOrder == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.viewOrder);
        }
        // tvArchive, hasEPG, isFavorite and isLocked are primitive ints, so they never need a null
        // check and are bound as they are.
        statement.bindLong(7, value.tvArchive);
        statement.bindLong(8, value.hasEPG);
        if (value.streamUrl == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.streamUrl);
        }
        statement.bindLong(10, value.isFavorite);
        statement.bindLong(11, value.isLocked);
      }
    };
    this.__updateAdapterOfLiveStream = new EntityDeletionOrUpdateAdapter<LiveStream>(__db) {
      @Override
      public String createQuery() {
        // Eleven SET placeholders followed by a twelfth for the WHERE key, so bind fills 1 to 11
        // with the new values and 12 with the key.
        return "UPDATE OR REPLACE `live_table` SET `streamId` = ?,`id` = ?,`streamDisplayName` = ?,`categoryId` = ?,`streamIcon` = ?,`viewOrder` = ?,`tvArchive` = ?,`hasEPG` = ?,`streamUrl` = ?,`isFavorite` = ?,`isLocked` = ? WHERE `streamId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final LiveStream value) {
        statement.bindLong(1, value.getStreamId());
        if (value.id == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.id);
        }
        if (value.streamDisplayName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.streamDisplayName);
        }
        if (value.categoryId == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.categoryId);
        }
        if (value.streamIcon == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.streamIcon);
        }
        if (value.viewOrder == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.viewOrder);
        }
        statement.bindLong(7, value.tvArchive);
        statement.bindLong(8, value.hasEPG);
        if (value.streamUrl == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.streamUrl);
        }
        statement.bindLong(10, value.isFavorite);
        statement.bindLong(11, value.isLocked);
        // The twelfth placeholder is the WHERE streamId, bound from the same getStreamId() as
        // index 1, so the row is matched by the key it already holds.
        statement.bindLong(12, value.getStreamId());
      }
    };
    // No placeholders, so the same compiled statement can be reused by every deleteAll call
    // without rebinding.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from live_table";
        return _query;
      }
    };
  }

  /**
   * Returns the shared immutable empty list from Collections; adding to it throws
   * UnsupportedOperationException, and the raw type means callers get no element type checking.
   */
  public static List getEmptyList() {
    return Collections.EMPTY_LIST;
  }

  /**
   * Elements of the raw list must be LiveStream objects, since the insertion adapter binds each
   * element as one.
   */
  @Override
  public void insertAll(final List _liveStreamList) {
    // The check runs before the transaction opens, and success is marked only after every row has been
    // written. If any row fails, the transaction ends unmarked, so none of the list is
    // kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveStream.insert(_liveStreamList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the finally after it
    // ends, so it goes back to the holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Removes every row of live_table; item_settings_table is not touched here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Returns rows in whatever order SQLite produces, since the SELECT has no ORDER BY.
   */
  @Override
  public Single loadAll() {
    final String _sql = "SELECT * from live_table";
    // The second argument is the number of bind arguments; this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<LiveStream>>() {
      @Override
      public List<LiveStream> call() throws Exception {
        // Runs at evaluation time, so each subscription reads the table as it is then, not as it
        // was when loadAll was called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before the loop, so the layout of SELECT *
          // does not matter; a missing column throws before any row is read.
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStreamDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "streamDisplayName");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfViewOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "viewOrder");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfHasEPG = CursorUtil.getColumnIndexOrThrow(_cursor, "hasEPG");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          // Sized to the row count up front; an empty table gives an empty list, not null.
          final List<LiveStream> _result = new ArrayList<LiveStream>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LiveStream _item;
            final int _tmpStreamId;
            _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            final Integer _tmpId;
            // isNull is checked first so a NULL column gives a null field instead of a number read
            // from the cursor.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpStreamDisplayName;
            if (_cursor.isNull(_cursorIndexOfStreamDisplayName)) {
              _tmpStreamDisplayName = null;
            } else {
              _tmpStreamDisplayName = _cursor.getString(_cursorIndexOfStreamDisplayName);
            }
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final Integer _tmpViewOrder;
            if (_cursor.isNull(_cursorIndexOfViewOrder)) {
              _tmpViewOrder = null;
            } else {
              _tmpViewOrder = _cursor.getInt(_cursorIndexOfViewOrder);
            }
            final int _tmpTvArchive;
            _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
            final int _tmpHasEPG;
            _tmpHasEPG = _cursor.getInt(_cursorIndexOfHasEPG);
            final String _tmpStreamUrl;
            if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
              _tmpStreamUrl = null;
            } else {
              _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            }
            final int _tmpIsFavorite;
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            final int _tmpIsLocked;
            _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked);
            // The constructor arguments follow the same eleven-field order as the insert columns,
            // so a row read here matches one written by insertAll.
            _item = new LiveStream(_tmpStreamId,_tmpId,_tmpStreamDisplayName,_tmpCategoryId,_tmpStreamIcon,_tmpViewOrder,_tmpTvArchive,_tmpHasEPG,_tmpStreamUrl,_tmpIsFavorite,_tmpIsLocked);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping a row throws, so failures do not leave it open.
          _cursor.close();
        }
      }

      // The pooled query object is returned only when this Callable is finalized, not after each
      // call, which is what lets a resubscribed Single run the same bound statement again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single searchByName(final String selection) {
    // The argument is wrapped in % on both sides, so it matches anywhere in the name: "news" finds
    // "World News HD". A % or _ inside the argument acts as a wildcard too, and SQLite's LIKE
    // ignores ASCII case by default.
    final String _sql = "SELECT * from live_table where streamDisplayName LIKE '%'|| ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null selection is bound as NULL; '%' || NULL is NULL in SQLite, so LIKE matches nothing
    // and the list is empty.
    if (selection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selection);
    }
    // The argument is already bound, so the deferred query uses the value given when searchByName
    // was called.
    return Single.fromCallable(new Callable<List<LiveStream>>() {
      @Override
      public List<LiveStream> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStreamDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "streamDisplayName");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfViewOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "viewOrder");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfHasEPG = CursorUtil.getColumnIndexOrThrow(_cursor, "hasEPG");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final List<LiveStream> _result = new ArrayList<LiveStream>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LiveStream _item;
            final int _tmpStreamId;
            _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpStreamDisplayName;
            if (_cursor.isNull(_cursorIndexOfStreamDisplayName)) {
              _tmpStreamDisplayName = null;
            } else {
              _tmpStreamDisplayName = _cursor.getString(_cursorIndexOfStreamDisplayName);
            }
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final Integer _tmpViewOrder;
            if (_cursor.isNull(_cursorIndexOfViewOrder)) {
              _tmpViewOrder = null;
            } else {
              _tmpViewOrder = _cursor.getInt(_cursorIndexOfViewOrder);
            }
            final int _tmpTvArchive;
            _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
            final int _tmpHasEPG;
            _tmpHasEPG = _cursor.getInt(_cursorIndexOfHasEPG);
            final String _tmpStreamUrl;
            if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
              _tmpStreamUrl = null;
            } else {
              _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            }
            final int _tmpIsFavorite;
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            final int _tmpIsLocked;
            _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked);
            _item = new LiveStream(_tmpStreamId,_tmpId,_tmpStreamDisplayName,_tmpCategoryId,_tmpStreamIcon,_tmpViewOrder,_tmpTvArchive,_tmpHasEPG,_tmpStreamUrl,_tmpIsFavorite,_tmpIsLocked);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single getByCategory(final String categoryId) {
    // isFavorite and isLocked are not read from live_table here; each is 1 when
    // item_settings_table has a row with entityId equal to this row's id, origin 1 and the flag
    // set, and 0 otherwise. The aliases keep the column names the cursor lookup below expects.
    // viewOrder is cast to integer for sorting, and SQLite puts NULL viewOrder rows first in
    // ascending order.
    final String _sql = "SELECT streamId, id, streamDisplayName, categoryId, streamIcon, viewOrder,tvArchive,hasEPG, streamUrl, (SELECT EXISTS( SELECT 1 from item_settings_table WHERE entityId = ctable.id AND origin=1 AND isFavorite == 1)) as isFavorite, (SELECT EXISTS( SELECT 1 from item_settings_table WHERE entityId = ctable.id AND origin=1 AND isLocked == 1)) as isLocked from live_table as ctable where categoryId =? ORDER BY CAST(viewOrder As integer) asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null categoryId makes the WHERE compare with NULL, which is never true, so the result is
    // empty.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    return Single.fromCallable(new Callable<List<LiveStream>>() {
      @Override
      public List<LiveStream> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStreamDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "streamDisplayName");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfViewOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "viewOrder");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfHasEPG = CursorUtil.getColumnIndexOrThrow(_cursor, "hasEPG");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          // Found by the alias in the SELECT list, so the lookup succeeds even though the column
          // is computed.
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final List<LiveStream> _result = new ArrayList<LiveStream>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LiveStream _item;
            final int _tmpStreamId;
            _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpStreamDisplayName;
            if (_cursor.isNull(_cursorIndexOfStreamDisplayName)) {
              _tmpStreamDisplayName = null;
            } else {
              _tmpStreamDisplayName = _cursor.getString(_cursorIndexOfStreamDisplayName);
            }
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final Integer _tmpViewOrder;
            if (_cursor.isNull(_cursorIndexOfViewOrder)) {
              _tmpViewOrder = null;
            } else {
              _tmpViewOrder = _cursor.getInt(_cursorIndexOfViewOrder);
            }
            final int _tmpTvArchive;
            _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
            final int _tmpHasEPG;
            _tmpHasEPG = _cursor.getInt(_cursorIndexOfHasEPG);
            final String _tmpStreamUrl;
            if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
              _tmpStreamUrl = null;
            } else {
              _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            }
            // EXISTS yields only 0 or 1, so this field is 0 or 1 whatever the stored live_table
            // value is.
            final int _tmpIsFavorite;
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            final int _tmpIsLocked;
            _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked);
            _item = new LiveStream(_tmpStreamId,_tmpId,_tmpStreamDisplayName,_tmpCategoryId,_tmpStreamIcon,_tmpViewOrder,_tmpTvArchive,_tmpHasEPG,_tmpStreamUrl,_tmpIsFavorite,_tmpIsLocked);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single getFavorites() {
    // Keeps a row when at least one item_settings_table row has origin 1, entityId equal to its id
    // and isFavorite 1, ordered by id. Unlike getByCategory, SELECT * returns the isFavorite and
    // isLocked values stored in live_table, not ones computed from the settings table.
    final String _sql = "SELECT * from live_table Where (Select count(id) from item_settings_table where item_settings_table.origin=1 and item_settings_table.entityId= live_table.id AND item_settings_table.isFavorite==1)>0  ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<LiveStream>>() {
      @Override
      public List<LiveStream> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStreamDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "streamDisplayName");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfViewOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "viewOrder");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfHasEPG = CursorUtil.getColumnIndexOrThrow(_cursor, "hasEPG");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          // Read from the live_table column itself, because this query does not alias a computed
          // isFavorite.
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final List<LiveStream> _result = new ArrayList<LiveStream>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LiveStream _item;
            final int _tmpStreamId;
            _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpStreamDisplayName;
            if (_cursor.isNull(_cursorIndexOfStreamDisplayName)) {
              _tmpStreamDisplayName = null;
            } else {
              _tmpStreamDisplayName = _cursor.getString(_cursorIndexOfStreamDisplayName);
            }
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final Integer _tmpViewOrder;
            if (_cursor.isNull(_cursorIndexOfViewOrder)) {
              _tmpViewOrder = null;
            } else {
              _tmpViewOrder = _cursor.getInt(_cursorIndexOfViewOrder);
            }
            final int _tmpTvArchive;
            _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
            final int _tmpHasEPG;
            _tmpHasEPG = _cursor.getInt(_cursorIndexOfHasEPG);
            final String _tmpStreamUrl;
            if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
              _tmpStreamUrl = null;
            } else {
              _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            }
            // Comes from the stored column, so it may differ from the settings-table test that
            // chose this row.
            final int _tmpIsFavorite;
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            final int _tmpIsLocked;
            _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked);
            _item = new LiveStream(_tmpStreamId,_tmpId,_tmpStreamDisplayName,_tmpCategoryId,_tmpStreamIcon,_tmpViewOrder,_tmpTvArchive,_tmpHasEPG,_tmpStreamUrl,_tmpIsFavorite,_tmpIsLocked);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs synchronously on the calling thread, unlike the Single-returning reads.
   */
  @Override
  public void updateStreamUrl(final int streamID, final String streamURL) {
    __db.assertNotSuspendingTransaction();
    // A fresh statement is compiled on each call rather than taken from a shared holder, and
    // nothing here releases or closes it.
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE live_table SET streamUrl = ? WHERE streamId = ?");
    if (streamURL == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, streamURL);
    }
    // A streamID that matches no row changes nothing and raises no error.
    _stmt.bindLong(2, streamID);
    __db.beginTransaction();
    try {
      // The statement is bound before the transaction begins, so only the write itself happens
      // inside it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Queries immediately on the calling thread and returns a boxed result, unlike the list reads
   * that wait for evaluation.
   */
  @Override
  public Boolean hasStream(final String name) {
    // EXISTS always yields exactly one row with 0 or 1. The name must match streamDisplayName
    // exactly, unlike the substring search in searchByName.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 from live_table where streamDisplayName = ?)", 1);
    // A null name is bound as NULL; streamDisplayName = NULL is never true, so EXISTS gives 0 and
    // the method returns false.
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    // The check runs after binding but before the query, so it only guards the database read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // moveToFirst is false only with no row, which then gives null; otherwise column 0 is 1 for
      // true and 0 for false.
      return _cursor.moveToFirst() ? _cursor.getInt(0) != 0 : null;
    } finally {
      _cursor.close();
      // Unlike the list reads, the pooled query is released here at once, since the cursor is
      // already fully read.
      _statement.release();
    }
  }
}
