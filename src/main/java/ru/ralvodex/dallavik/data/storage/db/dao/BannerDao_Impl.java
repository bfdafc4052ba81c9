/*
 * Implements BannerDao over a Room database holding a banners table. Writes go through two entity
 * adapters defined here, a delete adapter and five shared SQL statements, all created once in the
 * constructor and reused on every call. Each write method runs in its own transaction, which
 * commits only when the statement finishes without throwing. Each shared statement is acquired
 * before use and released afterwards. The two reads build BannerDB objects column by column from a
 * cursor, turning displayOnMain back through the same Converters instance the adapters use when
 * writing. setAllNonExistant and removeNonExistant act on the same displayOnMain group: the first
 * sets existsOnServer to 0, the second deletes rows where it is still 0, and fetch returns only
 * rows where it is 1.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import db.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.ralvodex.dallavik.data.storage.db.models.BannerDB;

public final class BannerDao_Impl implements BannerDao {
  /**
   * Database shared by every adapter and statement below. The inner adapters pass this field to
   * their superclass constructors, so it must be assigned before any of them is built.
   */
  private final RoomDatabase __db;

  private final BannerInsertAdapter __insertAdapterOfBannerDB;

  private final BannerDeleteAdapter __deleteAdapterOfBannerDB;

  private final BannerUpdateAdapter __updateAdapterOfBannerDB;

  /**
   * Created at field initialization, so it exists before the constructor body runs. It is used to
   * write displayOnMain in both adapters and to read it back in fetch and fetchOne.
   */
  private final Converters converters = new Converters();

  /**
   * Each shared statement is compiled on demand and reused. A caller acquires it, binds its
   * arguments, executes it and releases it in a finally block so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetAllNonExistant;

  private final SharedSQLiteStatement __preparedStmtOfRemoveNonExistant;

  private final SharedSQLiteStatement __preparedStmtOfClearActive;

  private final SharedSQLiteStatement __preparedStmtOfClearClose;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public BannerDao_Impl(RoomDatabase __db) {
    // Order matters here: BannerInsertAdapter and BannerUpdateAdapter call super(__db) on this
    // outer field, so if they were built before this assignment they would receive null.
    this.__db = __db;
    this.__insertAdapterOfBannerDB = new BannerInsertAdapter();
    this.__deleteAdapterOfBannerDB = new BannerDeleteAdapter(__db);
    this.__updateAdapterOfBannerDB = new BannerUpdateAdapter();
    this.__preparedStmtOfSetAllNonExistant = new SetAllNonExistantStatement(__db);
    this.__preparedStmtOfRemoveNonExistant = new RemoveNonExistantStatement(__db);
    this.__preparedStmtOfClearActive = new ClearActiveStatement(__db);
    this.__preparedStmtOfClearClose = new ClearCloseStatement(__db);
    this.__preparedStmtOfClearAll = new ClearAllStatement(__db);
  }

  // Inserts or replaces a banner row; displayOnMain goes through the converters.
  private final class BannerInsertAdapter extends EntityInsertionAdapter<BannerDB> {
    BannerInsertAdapter() {
      super(__db);
    }

    @Override
    public String createQuery() {
      // OR REPLACE means an insert whose values conflict with a uniqueness constraint replaces the
      // conflicting row instead of failing.
      return "INSERT OR REPLACE INTO `banners` (`id`,`name`,`text`,`textColor`,`image`,`displayNumber`,`priority`,`displayNext`,`deeplinkPath`,`timesShown`,`existsOnServer`,`active`,`close`,`urlType`,`isClosable`,`displayOnMain`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, BannerDB entity) {
      // Placeholders are 1-based and follow the column list in createQuery; for example, index 9
      // is deeplinkPath and 16 is displayOnMain. Reordering either side shifts values into the
      // wrong columns.
      statement.bindLong(1, entity.getId());
      // Nullable string fields bind SQL NULL explicitly, because bindString does not take a null
      // value.
      if (entity.getName() == null) {
        statement.bindNull(2);
      } else {
        statement.bindString(2, entity.getName());
      }
      if (entity.getText() == null) {
        statement.bindNull(3);
      } else {
        statement.bindString(3, entity.getText());
      }
      if (entity.getTextColor() == null) {
        statement.bindNull(4);
      } else {
        statement.bindString(4, entity.getTextColor());
      }
      if (entity.getImage() == null) {
        statement.bindNull(5);
      } else {
        statement.bindString(5, entity.getImage());
      }
      statement.bindLong(6, entity.getDisplayNumber());
      statement.bindLong(7, entity.getPriority());
      statement.bindLong(8, entity.getDisplayNext());
      if (entity.getDeeplinkPath() == null) {
        statement.bindNull(9);
      } else {
        statement.bindString(9, entity.getDeeplinkPath());
      }
      statement.bindLong(10, entity.getTimesShown());
      statement.bindLong(11, entity.getExistsOnServer());
      statement.bindLong(12, entity.getActive());
      statement.bindLong(13, entity.getClose());
      statement.bindLong(14, entity.getUrlType());
      statement.bindLong(15, entity.isClosable());
      // displayOnMain is stored as the integer the converter returns. The displayOnMain filters in
      // fetch and in the shared statements compare against that stored integer.
      statement.bindLong(16, converters.fromListOfStrings(entity.getDisplayOnMain()));
    }
  }

  // Updates a banner row matched by its id.
  private final class BannerUpdateAdapter extends EntityDeletionOrUpdateAdapter<BannerDB> {
    BannerUpdateAdapter() {
      super(__db);
    }

    @Override
    public String createQuery() {
      // OR REPLACE means a uniqueness conflict caused by the new values replaces the conflicting
      // row instead of aborting the update.
      return "UPDATE OR REPLACE `banners` SET `id` = ?,`name` = ?,`text` = ?,`textColor` = ?,`image` = ?,`displayNumber` = ?,`priority` = ?,`displayNext` = ?,`deeplinkPath` = ?,`timesShown` = ?,`existsOnServer` = ?,`active` = ?,`close` = ?,`urlType` = ?,`isClosable` = ?,`displayOnMain` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, BannerDB entity) {
      statement.bindLong(1, entity.getId());
      if (entity.getName() == null) {
        statement.bindNull(2);
      } else {
        statement.bindString(2, entity.getName());
      }
      if (entity.getText() == null) {
        statement.bindNull(3);
      } else {
        statement.bindString(3, entity.getText());
      }
      if (entity.getTextColor() == null) {
        statement.bindNull(4);
      } else {
        statement.bindString(4, entity.getTextColor());
      }
      if (entity.getImage() == null) {
        statement.bindNull(5);
      } else {
        statement.bindString(5, entity.getImage());
      }
      statement.bindLong(6, entity.getDisplayNumber());
      statement.bindLong(7, entity.getPriority());
      statement.bindLong(8, entity.getDisplayNext());
      if (entity.getDeeplinkPath() == null) {
        statement.bindNull(9);
      } else {
        statement.bindString(9, entity.getDeeplinkPath());
      }
      statement.bindLong(10, entity.getTimesShown());
      statement.bindLong(11, entity.getExistsOnServer());
      statement.bindLong(12, entity.getActive());
      statement.bindLong(13, entity.getClose());
      statement.bindLong(14, entity.getUrlType());
      statement.bindLong(15, entity.isClosable());
      statement.bindLong(16, converters.fromListOfStrings(entity.getDisplayOnMain()));
      // The 17th placeholder is the WHERE id. Placeholder 1 gets the same id, so the matched row
      // keeps its key, and an entity with no stored row updates nothing.
      statement.bindLong(17, entity.getId());
    }
  }

  @Override
  public void add(final BannerDB banner) {
    // Room's check that this blocking call is not made inside a suspending transaction; it runs
    // before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfBannerDB.insert(banner);
      // Marking success is what makes endTransaction commit. If the insert throws, this line is
      // skipped and endTransaction in the finally rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BannerDB banner) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update for this one entity. The count of changed rows is discarded, so an id with
      // no stored row fails silently.
      __updateAdapterOfBannerDB.handle(banner);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove(final List<BannerDB> banners) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each banner by id inside one transaction, so a failure part way through also rolls
      // back the earlier deletes. An empty list commits with no change.
      __deleteAdapterOfBannerDB.handleMultiple(banners);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setAllNonExistant(final boolean displayOnMain) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released only after it ends, in the finally, even
    // when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllNonExistant.acquire();
    int _argIndex = 1;
    // true binds 1 and false binds 0. The value is matched against the stored displayOnMain
    // integer.
    _stmt.bindLong(_argIndex, displayOnMain ? 1 : 0);
    __db.beginTransaction();
    try {
      // Sets existsOnServer to 0 across this group. Rows not written back with 1 afterwards, for
      // example by add, are the ones removeNonExistant deletes and fetch stops returning.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAllNonExistant.release(_stmt);
    }
  }

  @Override
  public void removeNonExistant(final boolean displayOnMain) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveNonExistant.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, displayOnMain ? 1 : 0);
    __db.beginTransaction();
    try {
      // Deletes the rows of this group still marked 0. Run after setAllNonExistant, it removes
      // every row that received no later write of existsOnServer = 1.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveNonExistant.release(_stmt);
    }
  }

  @Override
  public void clearActive() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearActive.acquire();
    __db.beginTransaction();
    try {
      // No arguments are bound; active becomes 0 on every row, whatever its group.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearActive.release(_stmt);
    }
  }

  @Override
  public void clearClose() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearClose.acquire();
    __db.beginTransaction();
    try {
      // Like clearActive, this touches every row and binds nothing; only the close column changes.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearClose.release(_stmt);
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row, regardless of displayOnMain or existsOnServer.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public List<BannerDB> fetch(final boolean displayOnMain) {
    // Returns only rows with existsOnServer = 1 in the requested group, sorted by priority
    // ascending. Rows with equal priority come back in no fixed order.
    final String _sql = "select * from banners where existsOnServer = 1 and displayOnMain = ? order by `priority`";
    // A pooled query with one argument slot. It is released in the finally so the pool can reuse
    // it; it must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, displayOnMain ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal. The cursor is closed in
    // the finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query. A missing column throws here
      // instead of leading to the wrong field being read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfDisplayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNumber");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfDisplayNext = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNext");
      final int _cursorIndexOfDeeplinkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplinkPath");
      final int _cursorIndexOfTimesShown = CursorUtil.getColumnIndexOrThrow(_cursor, "timesShown");
      final int _cursorIndexOfExistsOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "existsOnServer");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfClose = CursorUtil.getColumnIndexOrThrow(_cursor, "close");
      final int _cursorIndexOfUrlType = CursorUtil.getColumnIndexOrThrow(_cursor, "urlType");
      final int _cursorIndexOfIsClosable = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosable");
      final int _cursorIndexOfDisplayOnMain = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOnMain");
      // Presized to the row count. When no rows match, the result is an empty list, never null.
      final List<BannerDB> _result = new ArrayList<BannerDB>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BannerDB _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        // Nullable text columns are checked first, so SQL NULL comes back as null rather than
        // being read as a string.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpTextColor;
        if (_cursor.isNull(_cursorIndexOfTextColor)) {
          _tmpTextColor = null;
        } else {
          _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final int _tmpDisplayNumber;
        _tmpDisplayNumber = _cursor.getInt(_cursorIndexOfDisplayNumber);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final int _tmpDisplayNext;
        _tmpDisplayNext = _cursor.getInt(_cursorIndexOfDisplayNext);
        final String _tmpDeeplinkPath;
        if (_cursor.isNull(_cursorIndexOfDeeplinkPath)) {
          _tmpDeeplinkPath = null;
        } else {
          _tmpDeeplinkPath = _cursor.getString(_cursorIndexOfDeeplinkPath);
        }
        final int _tmpTimesShown;
        _tmpTimesShown = _cursor.getInt(_cursorIndexOfTimesShown);
        final int _tmpExistsOnServer;
        _tmpExistsOnServer = _cursor.getInt(_cursorIndexOfExistsOnServer);
        final int _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        final int _tmpClose;
        _tmpClose = _cursor.getInt(_cursorIndexOfClose);
        final int _tmpUrlType;
        _tmpUrlType = _cursor.getInt(_cursorIndexOfUrlType);
        final int _tmpIsClosable;
        _tmpIsClosable = _cursor.getInt(_cursorIndexOfIsClosable);
        final Boolean _tmpDisplayOnMain;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDisplayOnMain);
        // Turns the stored integer back into the Boolean that the BannerDB constructor takes,
        // using the same converter instance that wrote it.
        _tmpDisplayOnMain = converters.toBoolean(_tmp);
        // Constructor arguments follow the table's column order, which is the same order the
        // adapters bind.
        _item = new BannerDB(_tmpId,_tmpName,_tmpText,_tmpTextColor,_tmpImage,_tmpDisplayNumber,_tmpPriority,_tmpDisplayNext,_tmpDeeplinkPath,_tmpTimesShown,_tmpExistsOnServer,_tmpActive,_tmpClose,_tmpUrlType,_tmpIsClosable,_tmpDisplayOnMain);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BannerDB fetchOne(final int id) {
    // LIMIT 1 reads at most one row for this id.
    final String _sql = "select * from banners where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfDisplayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNumber");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfDisplayNext = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNext");
      final int _cursorIndexOfDeeplinkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplinkPath");
      final int _cursorIndexOfTimesShown = CursorUtil.getColumnIndexOrThrow(_cursor, "timesShown");
      final int _cursorIndexOfExistsOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "existsOnServer");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfClose = CursorUtil.getColumnIndexOrThrow(_cursor, "close");
      final int _cursorIndexOfUrlType = CursorUtil.getColumnIndexOrThrow(_cursor, "urlType");
      final int _cursorIndexOfIsClosable = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosable");
      final int _cursorIndexOfDisplayOnMain = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOnMain");
      final BannerDB _result;
      // moveToFirst is false when no row has this id. In that case the method returns null, which
      // callers must handle.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpTextColor;
        if (_cursor.isNull(_cursorIndexOfTextColor)) {
          _tmpTextColor = null;
        } else {
          _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final int _tmpDisplayNumber;
        _tmpDisplayNumber = _cursor.getInt(_cursorIndexOfDisplayNumber);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final int _tmpDisplayNext;
        _tmpDisplayNext = _cursor.getInt(_cursorIndexOfDisplayNext);
        final String _tmpDeeplinkPath;
        if (_cursor.isNull(_cursorIndexOfDeeplinkPath)) {
          _tmpDeeplinkPath = null;
        } else {
          _tmpDeeplinkPath = _cursor.getString(_cursorIndexOfDeeplinkPath);
        }
        final int _tmpTimesShown;
        _tmpTimesShown = _cursor.getInt(_cursorIndexOfTimesShown);
        final int _tmpExistsOnServer;
        _tmpExistsOnServer = _cursor.getInt(_cursorIndexOfExistsOnServer);
        final int _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        final int _tmpClose;
        _tmpClose = _cursor.getInt(_cursorIndexOfClose);
        final int _tmpUrlType;
        _tmpUrlType = _cursor.getInt(_cursorIndexOfUrlType);
        final int _tmpIsClosable;
        _tmpIsClosable = _cursor.getInt(_cursorIndexOfIsClosable);
        final Boolean _tmpDisplayOnMain;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDisplayOnMain);
        _tmpDisplayOnMain = converters.toBoolean(_tmp);
        _result = new BannerDB(_tmpId,_tmpName,_tmpText,_tmpTextColor,_tmpImage,_tmpDisplayNumber,_tmpPriority,_tmpDisplayNext,_tmpDeeplinkPath,_tmpTimesShown,_tmpExistsOnServer,_tmpActive,_tmpClose,_tmpUrlType,_tmpIsClosable,_tmpDisplayOnMain);
      } else {
        // With no match the cursor and query are still closed and released by the finally before
        // null is returned.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so no converter classes are declared for this DAO; the converters field
   * is created directly instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
