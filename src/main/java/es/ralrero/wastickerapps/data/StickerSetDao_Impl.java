/*
 * Implements the sticker-set storage operations on a Room database with hand-bound SQL. Inserts go
 * through two insertion adapters that map each entity field to a positional parameter. Deletes
 * reuse three shared prepared statements. Reads map cursor columns back into entities by name.
 * Dates and tag lists pass through one shared Converters instance in both directions, so reads and
 * writes must stay symmetric. Every write runs in its own transaction. The id lookup re-runs its
 * query whenever the sticker_set table changes.
 */
package es.ralrero.wastickerapps.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import es.ralrero.wastickerapps.data.entity.Sticker;
import es.ralrero.wastickerapps.data.entity.StickerSet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StickerSetDao_Impl implements StickerSetDao {
  // Database that all statements run against; it also supplies the transactions and the
  // invalidation tracker used by the observable lookup.
  public final RoomDatabase __db;

  // Writes one or many StickerSet rows through the INSERT OR REPLACE statement built in the
  // constructor.
  public final EntityInsertionAdapter<StickerSet> __insertionAdapterOfStickerSet;

  // Writes Sticker rows into the stickers table the same way.
  public final EntityInsertionAdapter<Sticker> __insertionAdapterOfSticker;

  // Shared statements are compiled once and then handed out by acquire and taken back by release,
  // so every use must pair the two calls.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllSet;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllSticker;

  // Per-set variant of the sticker delete, with one parameter for the set id.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllSticker_1;

  // Used to store Date values as longs and tag lists as one string, and to turn them back on
  // reads.
  public final Converters __converters = new Converters();

  public StickerSetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStickerSet = new EntityInsertionAdapter<StickerSet>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new entity with id 0 is not stored with key 0. A
        // nonzero id that clashes with a stored row's key replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `sticker_set` (`id`,`name`,`link`,`lang`,`count`,`publisher`,`createAt`,`installs`,`likes`,`external`,`animated`,`imageDataVersion`,`tags`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerSet value) {
        // Parameter indexes follow the column order in the query above; adding a column means
        // shifting every later index in both places.
        stmt.bindLong(1, value.getId());
        // Nullable strings must be bound with bindNull explicitly, because bindString does not
        // take a null value.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getLink() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLink());
        }
        if (value.getLang() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLang());
        }
        stmt.bindLong(5, value.getCount());
        if (value.getPublisher() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPublisher());
        }
        // createAt is stored as the long the converter returns and is read back through
        // longToDate, so the two conversions must be inverses.
        final long _tmp = __converters.dateToLong(value.getCreateAt());
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getInstalls());
        stmt.bindLong(9, value.getLikes());
        // SQLite has no boolean type, so flags are stored as 1 or 0; the readers treat any nonzero
        // value as true.
        final int _tmp_1 = value.getExternal() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2 = value.getAnimated() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        if (value.getImageDataVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImageDataVersion());
        }
        // The whole tag list is flattened into one text column; a null result from the converter
        // is stored as SQL NULL.
        final String _tmp_3 = __converters.ListToString(value.getTags());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
      }
    };
    this.__insertionAdapterOfSticker = new EntityInsertionAdapter<Sticker>(__db) {
      @Override
      public String createQuery() {
        // Same nullif rule as for sets: a sticker with id 0 is inserted as NULL so it is not
        // written with key 0.
        return "INSERT OR REPLACE INTO `stickers` (`id`,`fileName`,`fileSize`,`emoji`,`sticker_set_id`,`animated`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sticker value) {
        stmt.bindLong(1, value.getId());
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        stmt.bindLong(3, value.getFileSize());
        if (value.getEmoji() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmoji());
        }
        // Each sticker keeps whatever set id the Sticker object carries; nothing here checks it
        // against the set being saved.
        stmt.bindLong(5, value.getStickerSetId());
        final int _tmp = value.getAnimated() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAllSet = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM sticker_set";
      }
    };
    this.__preparedStmtOfDeleteAllSticker = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM stickers";
      }
    };
    this.__preparedStmtOfDeleteAllSticker_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM stickers WHERE sticker_set_id=?";
      }
    };
  }

  @Override
  public void insertStickerSet(final StickerSet stickerSet) {
    // Room check that throws if this blocking call is made on a thread that is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful runs; an exception skips it, and
    // endTransaction in finally then rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStickerSet.insert(stickerSet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSticker(final List<Sticker> stickerList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: either every sticker is written or, on an
      // exception, none is. An empty list commits nothing.
      __insertionAdapterOfSticker.insert(stickerList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSet() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared holder before the transaction opens and given back
    // only after it ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSet.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement can be reused by the next caller even when
      // the delete threw.
      __preparedStmtOfDeleteAllSet.release(_stmt);
    }
  }

  @Override
  public void deleteAllSticker() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSticker.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSticker.release(_stmt);
    }
  }

  @Override
  public void deleteAllSticker(final int stickerSetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSticker_1.acquire();
    // The set id is bound once here; for example, 7 deletes every row whose sticker_set_id is 7,
    // and an id with no stickers deletes nothing.
    _stmt.bindLong(1, stickerSetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSticker_1.release(_stmt);
    }
  }

  @Override
  public List<StickerSet> getStickerSet() {
    // Loads every set with no ordering clause, so row order is whatever SQLite returns.
    final String _sql = "SELECT * FROM sticker_set";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs outside a transaction and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws here
      // instead of yielding wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfInstalls = CursorUtil.getColumnIndexOrThrow(_cursor, "installs");
      final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "animated");
      final int _cursorIndexOfImageDataVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "imageDataVersion");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      // Sized to the row count up front; an empty table gives an empty list, never null.
      final List<StickerSet> _result = new ArrayList<StickerSet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StickerSet _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        final String _tmpLang;
        _tmpLang = _cursor.getString(_cursorIndexOfLang);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final String _tmpPublisher;
        _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
        final Date _tmpCreateAt;
        final long _tmp;
        // The stored long for createAt is turned back into a Date through the same converter used
        // on insert.
        _tmp = _cursor.getLong(_cursorIndexOfCreateAt);
        _tmpCreateAt = __converters.longToDate(_tmp);
        final int _tmpInstalls;
        _tmpInstalls = _cursor.getInt(_cursorIndexOfInstalls);
        final int _tmpLikes;
        _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
        final boolean _tmpExternal;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfExternal);
        // Any nonzero stored value reads as true, matching the 1 or 0 written by the insert
        // adapter.
        _tmpExternal = _tmp_1 != 0;
        final boolean _tmpAnimated;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAnimated);
        _tmpAnimated = _tmp_2 != 0;
        final String _tmpImageDataVersion;
        _tmpImageDataVersion = _cursor.getString(_cursorIndexOfImageDataVersion);
        final List<String> _tmpTags;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfTags);
        // The tag text is split back into a list by the converter; a NULL column reaches it as a
        // null string.
        _tmpTags = __converters.stringToList(_tmp_3);
        _item = new StickerSet(_tmpId,_tmpName,_tmpLink,_tmpLang,_tmpCount,_tmpPublisher,_tmpCreateAt,_tmpInstalls,_tmpLikes,_tmpExternal,_tmpAnimated,_tmpImageDataVersion,_tmpTags);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object returned to its pool even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<StickerSet> getStickerSet(final int id) {
    final String _sql = "SELECT * FROM sticker_set WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // The LiveData reruns the callable whenever the sticker_set table is invalidated, but only
    // while it has active observers; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sticker_set"}, false, new Callable<StickerSet>() {
      @Override
      public StickerSet call() throws Exception {
        // Each run reuses the same bound statement, which is why the statement is not released
        // after the query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfInstalls = CursorUtil.getColumnIndexOrThrow(_cursor, "installs");
          final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
          final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
          final int _cursorIndexOfAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "animated");
          final int _cursorIndexOfImageDataVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "imageDataVersion");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final StickerSet _result;
          // Only the first matching row is mapped; if no set has this id, observers receive null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final String _tmpLang;
            _tmpLang = _cursor.getString(_cursorIndexOfLang);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final String _tmpPublisher;
            _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
            final Date _tmpCreateAt;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfCreateAt);
            _tmpCreateAt = __converters.longToDate(_tmp);
            final int _tmpInstalls;
            _tmpInstalls = _cursor.getInt(_cursorIndexOfInstalls);
            final int _tmpLikes;
            _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
            final boolean _tmpExternal;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfExternal);
            _tmpExternal = _tmp_1 != 0;
            final boolean _tmpAnimated;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAnimated);
            _tmpAnimated = _tmp_2 != 0;
            final String _tmpImageDataVersion;
            _tmpImageDataVersion = _cursor.getString(_cursorIndexOfImageDataVersion);
            final List<String> _tmpTags;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTags);
            _tmpTags = __converters.stringToList(_tmp_3);
            _result = new StickerSet(_tmpId,_tmpName,_tmpLink,_tmpLang,_tmpCount,_tmpPublisher,_tmpCreateAt,_tmpInstalls,_tmpLikes,_tmpExternal,_tmpAnimated,_tmpImageDataVersion,_tmpTags);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement must outlive the run because later
          // invalidations query it again.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The bound statement goes back to its pool only when this callable object is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<Sticker> getSticker(final int stickerSetId) {
    // Returns the stickers of one set in SQLite's order; an unknown set id yields an empty list.
    final String _sql = "SELECT * FROM stickers WHERE sticker_set_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, stickerSetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "emoji");
      final int _cursorIndexOfStickerSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_set_id");
      final int _cursorIndexOfAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "animated");
      // Same column-by-name mapping as the set queries, with the animated flag decoded from 1 or
      // 0.
      final List<Sticker> _result = new ArrayList<Sticker>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Sticker _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final int _tmpFileSize;
        _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
        final String _tmpEmoji;
        _tmpEmoji = _cursor.getString(_cursorIndexOfEmoji);
        final int _tmpStickerSetId;
        _tmpStickerSetId = _cursor.getInt(_cursorIndexOfStickerSetId);
        final boolean _tmpAnimated;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAnimated);
        _tmpAnimated = _tmp != 0;
        _item = new Sticker(_tmpId,_tmpFileName,_tmpFileSize,_tmpEmoji,_tmpStickerSetId,_tmpAnimated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
