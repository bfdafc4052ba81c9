/*
 * Stores, deletes and reads rows of the profile_info table through Room. add() writes one
 * ProfileInfoDB with ProfileStatusInfoInserter, clear() empties the table with the shared
 * ProfileStatusInfoDeleteStatement, and get() returns an RxJava Single that, once subscribed,
 * selects at most one row and maps its 22 columns back into ProfileInfoDB objects. Both writes run
 * on the caller's thread, each inside its own transaction. The read does nothing against the
 * database until the Single is subscribed. All three paths use the one RoomDatabase passed to the
 * constructor, which the inserter and delete statement are also built on.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.ralvodex.dallavik.data.storage.db.models.ProfileInfoDB;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileStatusInfoDao_Impl implements ProfileStatusInfoDao {
  // Database that every statement in this class runs against; its transaction calls wrap the
  // writes in add() and clear().
  public final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement for profile_info and binds the 22 values of a
  // ProfileInfoDB into it.
  public final ProfileStatusInfoInserter __insertionAdapterOfProfileInfoDB;

  // Cached delete-all statement; clear() must release whatever it acquires so the same compiled
  // statement can be handed out again.
  public final ProfileStatusInfoDeleteStatement __preparedStmtOfClear;

  // Both helpers are built on the same database as the DAO, so their statements run inside the
  // transactions opened here.
  public ProfileStatusInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileInfoDB = new ProfileStatusInfoInserter(__db);
    this.__preparedStmtOfClear = new ProfileStatusInfoDeleteStatement(__db);
  }

  @Override
  public void add(ProfileInfoDB data) {
    // Throws if called from inside a Room suspending transaction, since this method uses the
    // blocking transaction API.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the write back instead of committing it.
      __insertionAdapterOfProfileInfoDB.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, so
    // it stays reserved for the whole delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Removes every row of profile_info; on an already empty table it affects zero rows and the
      // transaction still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement after endTransaction lets the next clear() reuse it; without this,
      // it would stay marked in use and later calls would have to compile fresh statements.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Single<List<ProfileInfoDB>> get() {
    // limit 1 caps the list at one element. An empty table gives an empty list, not an error. With
    // several rows, only one is read, and with no ORDER BY, which one is up to SQLite.
    final String _sql = "select * from profile_info limit 1";
    // The pooled query object is taken here, at get() time, and returned to the pool only when the
    // Callable below is finalized, so repeated subscriptions to one Single reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // call() runs when the Single is subscribed; its list becomes the success value, and an
    // exception thrown inside it ends the Single with an error.
    return RxRoom.createSingle(new Callable<List<ProfileInfoDB>>() {
      @Override
      public List<ProfileInfoDB> call() throws Exception {
        // Runs synchronously on whatever thread subscribes; the null argument means no
        // cancellation signal is attached to the query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name, so the table's column order does not matter. A missing
          // column makes getColumnIndexOrThrow throw, and the finally block still closes the
          // cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "LastName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "FirstName");
          final int _cursorIndexOfGenderCode = CursorUtil.getColumnIndexOrThrow(_cursor, "GenderCode");
          final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "BirthDate");
          final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "EmailAddress");
          final int _cursorIndexOfMobilePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "MobilePhone");
          final int _cursorIndexOfVIP = CursorUtil.getColumnIndexOrThrow(_cursor, "VIP");
          final int _cursorIndexOfActiveBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "ActiveBalance");
          final int _cursorIndexOfLevelExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelExternalId");
          final int _cursorIndexOfCurrentLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "CurrentLevelId");
          final int _cursorIndexOfCurrentLevelLogourl = CursorUtil.getColumnIndexOrThrow(_cursor, "CurrentLevelLogourl");
          final int _cursorIndexOfCurrentLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "CurrentLevelName");
          final int _cursorIndexOfNextLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "NextLevelName");
          final int _cursorIndexOfCurrentToNextLevelAccumulation = CursorUtil.getColumnIndexOrThrow(_cursor, "CurrentToNextLevelAccumulation");
          final int _cursorIndexOfFirstLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "FirstLevelName");
          final int _cursorIndexOfFirstLevelAccumulation = CursorUtil.getColumnIndexOrThrow(_cursor, "FirstLevelAccumulation");
          final int _cursorIndexOfSecondLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "SecondLevelName");
          final int _cursorIndexOfSecondLevelAccumulation = CursorUtil.getColumnIndexOrThrow(_cursor, "SecondLevelAccumulation");
          final int _cursorIndexOfLastLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "LastLevelName");
          final int _cursorIndexOfLastLevelAccumulation = CursorUtil.getColumnIndexOrThrow(_cursor, "LastLevelAccumulation");
          final int _cursorIndexOfSumm = CursorUtil.getColumnIndexOrThrow(_cursor, "Summ");
          // Presized to the cursor's row count, which limit 1 keeps at zero or one.
          final List<ProfileInfoDB> _result = new ArrayList<ProfileInfoDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProfileInfoDB _item;
            final String _tmpId;
            // Each nullable column is checked with isNull first and mapped to null; for the
            // Integer and Float fields this keeps a stored NULL from turning into 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final Integer _tmpGenderCode;
            if (_cursor.isNull(_cursorIndexOfGenderCode)) {
              _tmpGenderCode = null;
            } else {
              _tmpGenderCode = _cursor.getInt(_cursorIndexOfGenderCode);
            }
            final String _tmpBirthDate;
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmpBirthDate = null;
            } else {
              _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
            }
            final String _tmpEmailAddress;
            if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
              _tmpEmailAddress = null;
            } else {
              _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            }
            final String _tmpMobilePhone;
            if (_cursor.isNull(_cursorIndexOfMobilePhone)) {
              _tmpMobilePhone = null;
            } else {
              _tmpMobilePhone = _cursor.getString(_cursorIndexOfMobilePhone);
            }
            // VIP, ActiveBalance, FirstLevelAccumulation and Summ are read into primitives without
            // a null check, so a stored NULL would come back as 0.
            final int _tmpVIP;
            _tmpVIP = _cursor.getInt(_cursorIndexOfVIP);
            final float _tmpActiveBalance;
            // Values are bound as doubles on insert and narrowed back to float here, e.g. 12.5f
            // round-trips unchanged.
            _tmpActiveBalance = _cursor.getFloat(_cursorIndexOfActiveBalance);
            final String _tmpLevelExternalId;
            if (_cursor.isNull(_cursorIndexOfLevelExternalId)) {
              _tmpLevelExternalId = null;
            } else {
              _tmpLevelExternalId = _cursor.getString(_cursorIndexOfLevelExternalId);
            }
            final String _tmpCurrentLevelId;
            if (_cursor.isNull(_cursorIndexOfCurrentLevelId)) {
              _tmpCurrentLevelId = null;
            } else {
              _tmpCurrentLevelId = _cursor.getString(_cursorIndexOfCurrentLevelId);
            }
            final String _tmpCurrentLevelLogourl;
            if (_cursor.isNull(_cursorIndexOfCurrentLevelLogourl)) {
              _tmpCurrentLevelLogourl = null;
            } else {
              _tmpCurrentLevelLogourl = _cursor.getString(_cursorIndexOfCurrentLevelLogourl);
            }
            final String _tmpCurrentLevelName;
            if (_cursor.isNull(_cursorIndexOfCurrentLevelName)) {
              _tmpCurrentLevelName = null;
            } else {
              _tmpCurrentLevelName = _cursor.getString(_cursorIndexOfCurrentLevelName);
            }
            final String _tmpNextLevelName;
            if (_cursor.isNull(_cursorIndexOfNextLevelName)) {
              _tmpNextLevelName = null;
            } else {
              _tmpNextLevelName = _cursor.getString(_cursorIndexOfNextLevelName);
            }
            // Boxed Float, unlike FirstLevelAccumulation below, so NULL stays null instead of
            // becoming 0.0.
            final Float _tmpCurrentToNextLevelAccumulation;
            if (_cursor.isNull(_cursorIndexOfCurrentToNextLevelAccumulation)) {
              _tmpCurrentToNextLevelAccumulation = null;
            } else {
              _tmpCurrentToNextLevelAccumulation = _cursor.getFloat(_cursorIndexOfCurrentToNextLevelAccumulation);
            }
            final String _tmpFirstLevelName;
            if (_cursor.isNull(_cursorIndexOfFirstLevelName)) {
              _tmpFirstLevelName = null;
            } else {
              _tmpFirstLevelName = _cursor.getString(_cursorIndexOfFirstLevelName);
            }
            final float _tmpFirstLevelAccumulation;
            _tmpFirstLevelAccumulation = _cursor.getFloat(_cursorIndexOfFirstLevelAccumulation);
            final String _tmpSecondLevelName;
            if (_cursor.isNull(_cursorIndexOfSecondLevelName)) {
              _tmpSecondLevelName = null;
            } else {
              _tmpSecondLevelName = _cursor.getString(_cursorIndexOfSecondLevelName);
            }
            final Float _tmpSecondLevelAccumulation;
            if (_cursor.isNull(_cursorIndexOfSecondLevelAccumulation)) {
              _tmpSecondLevelAccumulation = null;
            } else {
              _tmpSecondLevelAccumulation = _cursor.getFloat(_cursorIndexOfSecondLevelAccumulation);
            }
            final String _tmpLastLevelName;
            if (_cursor.isNull(_cursorIndexOfLastLevelName)) {
              _tmpLastLevelName = null;
            } else {
              _tmpLastLevelName = _cursor.getString(_cursorIndexOfLastLevelName);
            }
            final Float _tmpLastLevelAccumulation;
            if (_cursor.isNull(_cursorIndexOfLastLevelAccumulation)) {
              _tmpLastLevelAccumulation = null;
            } else {
              _tmpLastLevelAccumulation = _cursor.getFloat(_cursorIndexOfLastLevelAccumulation);
            }
            final float _tmpSumm;
            _tmpSumm = _cursor.getFloat(_cursorIndexOfSumm);
            // Arguments follow the column order of the INSERT in ProfileStatusInfoInserter.
            // Swapping two neighbours of the same type, such as LastName and FirstName, would
            // still compile but would silently mix up the data.
            _item = new ProfileInfoDB(_tmpId,_tmpLastName,_tmpFirstName,_tmpGenderCode,_tmpBirthDate,_tmpEmailAddress,_tmpMobilePhone,_tmpVIP,_tmpActiveBalance,_tmpLevelExternalId,_tmpCurrentLevelId,_tmpCurrentLevelLogourl,_tmpCurrentLevelName,_tmpNextLevelName,_tmpCurrentToNextLevelAccumulation,_tmpFirstLevelName,_tmpFirstLevelAccumulation,_tmpSecondLevelName,_tmpSecondLevelAccumulation,_tmpLastLevelName,_tmpLastLevelAccumulation,_tmpSumm);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even when mapping throws, so a failed read does not leave the cursor open.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Gives the query object back to Room's pool once the Callable is garbage collected; this
        // is the only place it is released.
        _statement.release();
      }
    });
  }

  // Reports that no type converters are needed: every column maps directly to a string or numeric
  // type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
