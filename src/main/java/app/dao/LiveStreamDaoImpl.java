package app.dao;

import O.o_2;
import O.p_2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.britetro.nexatv.data.model.LiveStream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import m3.t_2;

/**
 * Room-style data access for live_table. Each query method returns its rows through a Callable run
 * by p_2.a, so rows are read when that result is evaluated, not when the method is called.
 */
public final class LiveStreamDaoImpl implements LiveCategoryStore {
  private final RoomDatabase __db;

  private final O.k_2<LiveStream> __insertionAdapterOfLiveStream;

  private final O.j_2<LiveStream> __updateAdapterOfLiveStream;

  private final O.q_2 __preparedStmtOfClear;

  public LiveStreamDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLiveStream = new O.k_2<LiveStream>(__db) {
      @Override
      public String d() {
        // nullif(?, 0) turns a streamId of 0 into NULL, which lets SQLite assign the key for new
        // rows. With OR REPLACE, a row whose streamId already exists is replaced whole, so
        // inserting a stream again overwrites its favorite and lock flags.
        return "INSERT OR REPLACE INTO `live_table` (`streamId`,`id`,`streamDisplayName`,`categoryId`,`streamIcon`,`viewOrder`,`tvArchive`,`hasEPG`,`streamUrl`,`isFavorite`,`isLocked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(final R.f_2 statement,
          final LiveStream value) {
        // Bind indexes must follow the column order in the SQL above: 1 is streamId, through 11
        // for isLocked. Adding a column means renumbering both here and in the update adapter.
        statement.y(1, value.getStreamId());
        // Nullable boxed fields are bound as SQL NULL. Primitive fields such as tvArchive are
        // always bound as numbers.
        if (value.id == null) {
          statement.Q(2);
        } else {
          statement.y(2, value.id);
        }
        if (value.streamDisplayName == null) {
          statement.Q(3);
        } else {
          statement.j(3, value.streamDisplayName);
        }
        if (value.categoryId == null) {
          statement.Q(4);
        } else {
          statement.y(4, value.categoryId);
        }
        if (value.streamIcon == null) {
          statement.Q(5);
        } else {
          statement.j(5, value.streamIcon);
        }
        if (value.viewOrder == null) {
          statement.Q(6);
        } else {
          statement.y(6, value.viewOrder);
        }
        statement.y(7, value.tvArchive);
        statement.y(8, value.hasEPG);
        if (value.streamUrl == null) {
          statement.Q(9);
        } else {
          statement.j(9, value.streamUrl);
        }
        statement.y(10, value.isFavorite);
        statement.y(11, value.isLocked);
      }
    };
    this.__updateAdapterOfLiveStream = new O.j_2<LiveStream>(__db) {
      @Override
      public String d() {
        // The WHERE streamId = ? placeholder is parameter 12, bound from the same streamId as SET
        // parameter 1. A row therefore keeps its key, and an update with an unknown streamId
        // changes nothing.
        return "UPDATE OR REPLACE `live_table` SET `streamId` = ?,`id` = ?,`streamDisplayName` = ?,`categoryId` = ?,`streamIcon` = ?,`viewOrder` = ?,`tvArchive` = ?,`hasEPG` = ?,`streamUrl` = ?,`isFavorite` = ?,`isLocked` = ? WHERE `streamId` = ?";
      }

      @Override
      public void g(final R.f_2 statement,
          final LiveStream value) {
        statement.y(1, value.getStreamId());
        if (value.id == null) {
          statement.Q(2);
        } else {
          statement.y(2, value.id);
        }
        if (value.streamDisplayName == null) {
          statement.Q(3);
        } else {
          statement.j(3, value.streamDisplayName);
        }
        if (value.categoryId == null) {
          statement.Q(4);
        } else {
          statement.y(4, value.categoryId);
        }
        if (value.streamIcon == null) {
          statement.Q(5);
        } else {
          statement.j(5, value.streamIcon);
        }
        if (value.viewOrder == null) {
          statement.Q(6);
        } else {
          statement.y(6, value.viewOrder);
        }
        statement.y(7, value.tvArchive);
        statement.y(8, value.hasEPG);
        if (value.streamUrl == null) {
          statement.Q(9);
        } else {
          statement.j(9, value.streamUrl);
        }
        statement.y(10, value.isFavorite);
        statement.y(11, value.isLocked);
        // This must stay in step with the SET list: parameter 12 belongs to the WHERE clause, not
        // to a column.
        statement.y(12, value.getStreamId());
      }
    };
    this.__preparedStmtOfClear = new O.q_2(__db) {
      @Override
      public String d() {
        // Removes every row with no filter. Flags kept in item_settings_table are not touched.
        final String _query = "DELETE from live_table";
        return _query;
      }
    };
  }

  public static List getEmptyList() {
    return Collections.EMPTY_LIST;
  }

  @Override
  public void insert(final List _liveStreamList) {
    // d() runs before the transaction opens, and w() marks success only after every row has been
    // written. If any row fails, i() ends the transaction without w(), so none of the list is
    // kept.
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfLiveStream.h(_liveStreamList);
      __db.w();
    } finally {
      __db.i();
    }
  }

  @Override
  public void clear() {
    __db.d();
    // The shared statement is taken before the transaction and handed back in finally even when
    // the delete throws. Skipping that return leaves it held by this call.
    final R.f_2 _stmt = __preparedStmtOfClear.a();
    __db.e();
    try {
      _stmt.m();
      __db.w();
    } finally {
      __db.i();
      __preparedStmtOfClear.f(_stmt);
    }
  }

  @Override
  public t_2 getAllCategories() {
    final String _sql = "SELECT * from live_table";
    final o_2 _statement = o_2.g(_sql, 0);
    return p_2.a(new Callable<List<LiveStream>>() {
      @Override
      public List<LiveStream> call() throws Exception {
        // Column indexes are looked up by name once per query, so the loop does not depend on the
        // SELECT's column order.
        final Cursor _cursor = P.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStreamId = P.b_2.e(_cursor, "streamId");
          final int _cursorIndexOfId = P.b_2.e(_cursor, "id");
          final int _cursorIndexOfStreamDisplayName = P.b_2.e(_cursor, "streamDisplayName");
          final int _cursorIndexOfCategoryId = P.b_2.e(_cursor, "categoryId");
          final int _cursorIndexOfStreamIcon = P.b_2.e(_cursor, "streamIcon");
          final int _cursorIndexOfViewOrder = P.b_2.e(_cursor, "viewOrder");
          final int _cursorIndexOfTvArchive = P.b_2.e(_cursor, "tvArchive");
          final int _cursorIndexOfHasEPG = P.b_2.e(_cursor, "hasEPG");
          final int _cursorIndexOfStreamUrl = P.b_2.e(_cursor, "streamUrl");
          final int _cursorIndexOfIsFavorite = P.b_2.e(_cursor, "isFavorite");
          final int _cursorIndexOfIsLocked = P.b_2.e(_cursor, "isLocked");
          // Presizing the list from getCount() avoids regrowth. When no rows match, the result is
          // an empty list, never null.
          final List<LiveStream> _result = new ArrayList<LiveStream>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LiveStream _item;
            final int _tmpStreamId;
            // streamId, tvArchive, hasEPG, isFavorite and isLocked are read with getInt and no
            // null check. A NULL in one of them comes back as 0.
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
        // The bound statement is released only when the Callable is garbage collected, so one
        // returned result can be evaluated more than once.
        _statement.w();
      }
    });
  }

  @Override
  public t_2 getById(final String selection) {
    // The selection is wrapped in % on both sides, so any display name containing it matches, and
    // an empty string matches every non-null name. The characters % and _ inside the selection
    // also act as wildcards. A null selection makes the LIKE NULL, so no rows match.
    final String _sql = "SELECT * from live_table where streamDisplayName LIKE '%'|| ? || '%'";
    final o_2 _statement = o_2.g(_sql, 1);
    int _argIndex = 1;
    if (selection == null) {
      // The argument is bound, not concatenated into the SQL, so quotes in the search text are
      // taken literally.
      _statement.Q(_argIndex);
    } else {
      _statement.j(_argIndex, selection);
    }
    return p_2.a(new Callable<List<LiveStream>>() {
      @Override
      public List<LiveStream> call() throws Exception {
        final Cursor _cursor = P.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStreamId = P.b_2.e(_cursor, "streamId");
          final int _cursorIndexOfId = P.b_2.e(_cursor, "id");
          final int _cursorIndexOfStreamDisplayName = P.b_2.e(_cursor, "streamDisplayName");
          final int _cursorIndexOfCategoryId = P.b_2.e(_cursor, "categoryId");
          final int _cursorIndexOfStreamIcon = P.b_2.e(_cursor, "streamIcon");
          final int _cursorIndexOfViewOrder = P.b_2.e(_cursor, "viewOrder");
          final int _cursorIndexOfTvArchive = P.b_2.e(_cursor, "tvArchive");
          final int _cursorIndexOfHasEPG = P.b_2.e(_cursor, "hasEPG");
          final int _cursorIndexOfStreamUrl = P.b_2.e(_cursor, "streamUrl");
          final int _cursorIndexOfIsFavorite = P.b_2.e(_cursor, "isFavorite");
          final int _cursorIndexOfIsLocked = P.b_2.e(_cursor, "isLocked");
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
        _statement.w();
      }
    });
  }

  @Override
  public t_2 getByName(final String categoryId) {
    // isFavorite and isLocked come from item_settings_table rows for this id with origin 1, not
    // from the stored columns, and EXISTS gives them as 0 or 1. Sorting casts viewOrder to an
    // integer, so 10 sorts after 9. A null categoryId matches no rows, because categoryId = NULL
    // is never true.
    final String _sql = "SELECT streamId, id, streamDisplayName, categoryId, streamIcon, viewOrder,tvArchive,hasEPG, streamUrl, (SELECT EXISTS( SELECT 1 from item_settings_table WHERE entityId = ctable.id AND origin=1 AND isFavorite == 1)) as isFavorite, (SELECT EXISTS( SELECT 1 from item_settings_table WHERE entityId = ctable.id AND origin=1 AND isLocked == 1)) as isLocked from live_table as ctable where categoryId =? ORDER BY CAST(viewOrder As integer) asc";
    final o_2 _statement = o_2.g(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.Q(_argIndex);
    } else {
      _statement.j(_argIndex, categoryId);
    }
    return p_2.a(new Callable<List<LiveStream>>() {
      @Override
      public List<LiveStream> call() throws Exception {
        final Cursor _cursor = P.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStreamId = P.b_2.e(_cursor, "streamId");
          final int _cursorIndexOfId = P.b_2.e(_cursor, "id");
          final int _cursorIndexOfStreamDisplayName = P.b_2.e(_cursor, "streamDisplayName");
          final int _cursorIndexOfCategoryId = P.b_2.e(_cursor, "categoryId");
          final int _cursorIndexOfStreamIcon = P.b_2.e(_cursor, "streamIcon");
          final int _cursorIndexOfViewOrder = P.b_2.e(_cursor, "viewOrder");
          final int _cursorIndexOfTvArchive = P.b_2.e(_cursor, "tvArchive");
          final int _cursorIndexOfHasEPG = P.b_2.e(_cursor, "hasEPG");
          final int _cursorIndexOfStreamUrl = P.b_2.e(_cursor, "streamUrl");
          // The aliases isFavorite and isLocked in the query let these lookups find the computed
          // values by name.
          final int _cursorIndexOfIsFavorite = P.b_2.e(_cursor, "isFavorite");
          final int _cursorIndexOfIsLocked = P.b_2.e(_cursor, "isLocked");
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
        _statement.w();
      }
    });
  }

  @Override
  public t_2 getAll() {
    // Keeps only rows with at least one item_settings_table entry for the same id where origin is
    // 1 and isFavorite is 1. The isFavorite and isLocked columns in the result are still the
    // stored values, not the ones from item_settings_table.
    final String _sql = "SELECT * from live_table Where (Select count(id) from item_settings_table where item_settings_table.origin=1 and item_settings_table.entityId= live_table.id AND item_settings_table.isFavorite==1)>0  ORDER BY id";
    final o_2 _statement = o_2.g(_sql, 0);
    return p_2.a(new Callable<List<LiveStream>>() {
      @Override
      public List<LiveStream> call() throws Exception {
        final Cursor _cursor = P.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStreamId = P.b_2.e(_cursor, "streamId");
          final int _cursorIndexOfId = P.b_2.e(_cursor, "id");
          final int _cursorIndexOfStreamDisplayName = P.b_2.e(_cursor, "streamDisplayName");
          final int _cursorIndexOfCategoryId = P.b_2.e(_cursor, "categoryId");
          final int _cursorIndexOfStreamIcon = P.b_2.e(_cursor, "streamIcon");
          final int _cursorIndexOfViewOrder = P.b_2.e(_cursor, "viewOrder");
          final int _cursorIndexOfTvArchive = P.b_2.e(_cursor, "tvArchive");
          final int _cursorIndexOfHasEPG = P.b_2.e(_cursor, "hasEPG");
          final int _cursorIndexOfStreamUrl = P.b_2.e(_cursor, "streamUrl");
          final int _cursorIndexOfIsFavorite = P.b_2.e(_cursor, "isFavorite");
          final int _cursorIndexOfIsLocked = P.b_2.e(_cursor, "isLocked");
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
        _statement.w();
      }
    });
  }
}
