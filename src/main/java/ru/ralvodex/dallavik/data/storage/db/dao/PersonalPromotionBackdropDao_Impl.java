/*
 * Caches promotion backdrops in one table. It flattens each BackdropDB into plain columns plus
 * JSON text for its nested parts on the way in, and rebuilds the objects on the way out. add and
 * clearAll each block the caller in their own transaction. replace wraps the interface's default
 * body in an outer transaction. fetch returns all rows as a lazy Single. The three converter
 * fields are created with each instance and used by both the insert adapter and fetch.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.ralvodex.dallavik.data.storage.db.convertor.KdPayPromotionsBackdropButtonConverter;
import ru.ralvodex.dallavik.data.storage.db.convertor.KdPayPromotionsBackdropElementConverter;
import ru.ralvodex.dallavik.data.storage.db.convertor.KdPayPromotionsBackdropSuggestionConverter;
import ru.ralvodex.dallavik.data.storage.db.models.BackdropDB;
import ru.ralvodex.dallavik.domain.entities.sale.Backdrop;

/**
 * Room-backed implementation of PersonalPromotionBackdropDao over the `personal_promotions_backdrop`
 * table; texts, suggestion and button are stored as JSON text.
 */
public final class PersonalPromotionBackdropDao_Impl implements PersonalPromotionBackdropDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<BackdropDB> __insertionAdapterOfBackdropDB;

  public final SharedSQLiteStatement __preparedStmtOfClearAll;

  /**
   * One instance serves header, label and description, since all three hold the same element type.
   * Changing its JSON shape changes how all three columns are stored and read back.
   */
  public final KdPayPromotionsBackdropElementConverter __backdropElementConverter = new KdPayPromotionsBackdropElementConverter();

  public final KdPayPromotionsBackdropSuggestionConverter __backdropSuggestionConverter = new KdPayPromotionsBackdropSuggestionConverter();

  public final KdPayPromotionsBackdropButtonConverter __backdropButtonConverter = new KdPayPromotionsBackdropButtonConverter();

  public PersonalPromotionBackdropDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBackdropDB = new EntityInsertionAdapter<BackdropDB>(__db) {
      @Override
      public String createQuery() {
        // The nine columns must stay in the same order as the binding indexes below and the
        // constructor arguments in fetch. A row whose key clashes with a stored one replaces it.
        return "INSERT OR REPLACE INTO `personal_promotions_backdrop` (`id`,`type`,`style`,`header`,`headerBackground`,`label`,`description`,`suggestion`,`button`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BackdropDB value) {
        // The id is read through a primitive getter and bound without a null check, so it is
        // always present.
        stmt.bindLong(1, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getStyle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStyle());
        }
        final String _tmp4;
        // Each nested object is turned into JSON text first. A null result from the converter is
        // stored as SQL NULL, not as a string.
        _tmp4 = __backdropElementConverter.toJson(value.getHeader());
        if (_tmp4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp4);
        }
        if (value.getHeaderBackground() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHeaderBackground());
        }
        final String _tmp6;
        _tmp6 = __backdropElementConverter.toJson(value.getLabel());
        if (_tmp6 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp6);
        }
        final String _tmp7;
        _tmp7 = __backdropElementConverter.toJson(value.getDescription());
        if (_tmp7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp7);
        }
        final String _tmp8;
        // Suggestion and button each have their own converter because they are separate types from
        // the text elements.
        _tmp8 = __backdropSuggestionConverter.toJson(value.getSuggestion());
        if (_tmp8 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp8);
        }
        final String _tmp9;
        _tmp9 = __backdropButtonConverter.toJson(value.getButton());
        if (_tmp9 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp9);
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from personal_promotions_backdrop";
      }
    };
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The shared delete statement is taken before the transaction and handed back in finally,
    // after the transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public void add(final List<BackdropDB> backdropsDB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBackdropDB.insert(backdropsDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final List<BackdropDB> backdropsDB) {
    // The outer beginTransaction makes the inner begin/end pairs nest inside it, so an inner
    // endTransaction does not commit. If an inner part fails, the outer transaction is marked as
    // failed and nothing is kept.
    __db.beginTransaction();
    try {
      // The interface's default body runs inside one transaction, so clearing and adding commit or
      // roll back together.
      PersonalPromotionBackdropDao.DefaultImpls.replace(this, backdropsDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<BackdropDB>> fetch() {
    final String _sql = "select * from personal_promotions_backdrop";
    // The query has no placeholders, so zero arguments are passed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<BackdropDB>>() {
      @Override
      public List<BackdropDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a column name is absent, so renaming a column without
          // updating these names makes fetch fail.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
          final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
          final int _cursorIndexOfHeaderBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "headerBackground");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestion");
          final int _cursorIndexOfButton = CursorUtil.getColumnIndexOrThrow(_cursor, "button");
          // An empty table gives an empty list, not an error.
          final List<BackdropDB> _result = new ArrayList<BackdropDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BackdropDB _item;
            final int _tmpId;
            // The id is read as an int, matching the primitive constructor argument.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpStyle;
            _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
            final Backdrop.Element _tmpHeader;
            final String _tmpHeaderRaw;
            // A stored NULL is passed to the converter as null instead of being read through
            // getString. The converter then decides what a missing header becomes.
            if (_cursor.isNull(_cursorIndexOfHeader)) {
              _tmpHeaderRaw = null;
            } else {
              _tmpHeaderRaw = _cursor.getString(_cursorIndexOfHeader);
            }
            _tmpHeader = __backdropElementConverter.fromJson(_tmpHeaderRaw);
            final String _tmpHeaderBackground;
            // headerBackground is plain text, so it is read directly with no converter.
            _tmpHeaderBackground = _cursor.getString(_cursorIndexOfHeaderBackground);
            final Backdrop.Element _tmpLabel;
            final String _tmpLabelRaw;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabelRaw = null;
            } else {
              _tmpLabelRaw = _cursor.getString(_cursorIndexOfLabel);
            }
            _tmpLabel = __backdropElementConverter.fromJson(_tmpLabelRaw);
            final Backdrop.Element _tmpDescription;
            final String _tmpDescriptionRaw;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescriptionRaw = null;
            } else {
              _tmpDescriptionRaw = _cursor.getString(_cursorIndexOfDescription);
            }
            _tmpDescription = __backdropElementConverter.fromJson(_tmpDescriptionRaw);
            final Backdrop.Suggestion _tmpSuggestion;
            final String _tmpSuggestionRaw;
            if (_cursor.isNull(_cursorIndexOfSuggestion)) {
              _tmpSuggestionRaw = null;
            } else {
              _tmpSuggestionRaw = _cursor.getString(_cursorIndexOfSuggestion);
            }
            _tmpSuggestion = __backdropSuggestionConverter.fromJson(_tmpSuggestionRaw);
            final Backdrop.Button _tmpButton;
            final String _tmpButtonRaw;
            if (_cursor.isNull(_cursorIndexOfButton)) {
              _tmpButtonRaw = null;
            } else {
              _tmpButtonRaw = _cursor.getString(_cursorIndexOfButton);
            }
            _tmpButton = __backdropButtonConverter.fromJson(_tmpButtonRaw);
            // The arguments follow the column order of the insert query: id, type, style, header,
            // headerBackground, label, description, suggestion, button.
            _item = new BackdropDB(_tmpId, _tmpType, _tmpStyle, _tmpHeader, _tmpHeaderBackground, _tmpLabel, _tmpDescription, _tmpSuggestion, _tmpButton);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object once the callable is no longer reachable.
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list, so Room supplies no converter classes. The JSON converters above are
   * created by this class itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
