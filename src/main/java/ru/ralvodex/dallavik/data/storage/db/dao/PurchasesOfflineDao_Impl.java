/*
 * Reads and writes the purchases_offline table through one Room database. Batch inserts, the flag
 * update by id and the full delete run synchronously, each in its own transaction that rolls back
 * if an exception escapes. The update and the delete reuse shared compiled statements, which are
 * acquired before the transaction and released in finally. fetch wraps a select of all rows in an
 * RxJava Single and maps each cursor row to a PurchaseOfflineDB. Every helper object is built from
 * the same database in the constructor, so all of them share its connection and transaction state.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import android.database.Cursor;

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

import ru.ralvodex.dallavik.data.storage.db.models.PurchaseOfflineDB;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchasesOfflineDao_Impl implements PurchasesOfflineDao {
  // Shared by every operation. Transactions are begun and ended on it, and the insert adapter and
  // statements are bound to it.
  public final RoomDatabase __db;

  // Binds each PurchaseOfflineDB into an insert statement. Only add uses it.
  public final PurchaseOfflineInsertAdapter __insertionAdapterOfPurchaseOfflineDB;

  // Pooled statement for updateAllRated. It must be released after each acquire, or later calls
  // compile a fresh copy.
  public final AllRatedUpdateStatement __updateStatementAllRated;

  // Pooled statement for clear, handled the same acquire and release way as the update statement.
  public final DeleteAllStatement __deleteStatementAll;

  // Each helper is created once here, so each compiled statement can be reused across calls.
  public PurchasesOfflineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurchaseOfflineDB = new PurchaseOfflineInsertAdapter(__db);
    this.__updateStatementAllRated = new AllRatedUpdateStatement(__db);
    this.__deleteStatementAll = new DeleteAllStatement(__db);
  }

  @Override
  public void add(List<PurchaseOfflineDB> purchases) {
    // Room's guard against calling a blocking method while a suspending transaction is active on
    // this database.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction, so either every row is stored or none is. An empty
    // list just commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPurchaseOfflineDB.insert(purchases);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when insert throws. Without setTransactionSuccessful having run, this rolls the
      // batch back.
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllRated(String purchaseID) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction so the same compiled statement serves repeated calls.
    final SupportSQLiteStatement _stmt = __updateStatementAllRated.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL. Because "id = NULL" is never true, no row is updated.
    if (purchaseID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, purchaseID);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is ignored, so an unknown id finishes without error and changes
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, even on failure, so the next caller
      // can reuse it.
      __updateStatementAllRated.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release pattern as updateAllRated, with nothing to bind.
    final SupportSQLiteStatement _stmt = __deleteStatementAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteStatementAll.release(_stmt);
    }
  }

  @Override
  public Single<List<PurchaseOfflineDB>> fetch() {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "select * from purchases_offline";
    // A pooled query with zero bind arguments. It is released only in finalize below, not after
    // each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs on subscription, so each subscriber queries again and sees current rows.
    // An empty table yields an empty list.
    return RxRoom.createSingle(new Callable<List<PurchaseOfflineDB>>() {
      @Override
      public final List<PurchaseOfflineDB> call() throws Exception {
        // false leaves the cursor as returned, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before the loop. A missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfOrgUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "orgUnitName");
          final int _cursorIndexOfOrgUnitAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "orgUnitAddress");
          final int _cursorIndexOfSum = CursorUtil.getColumnIndexOrThrow(_cursor, "sum");
          final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus");
          final int _cursorIndexOfPaidByBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "paidByBonus");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfDiscountedSum = CursorUtil.getColumnIndexOrThrow(_cursor, "discountedSum");
          final int _cursorIndexOfOperationTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "operationTypeName");
          final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerId");
          final int _cursorIndexOfPartnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerName");
          final int _cursorIndexOfCanViewDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "canViewDetails");
          final int _cursorIndexOfIsMyCard = CursorUtil.getColumnIndexOrThrow(_cursor, "isMyCard");
          final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
          final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
          final int _cursorIndexOfShowHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "showHeader");
          final int _cursorIndexOfEvaluation = CursorUtil.getColumnIndexOrThrow(_cursor, "evaluation");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final int _cursorIndexOfChequeItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chequeItemCount");
          final int _cursorIndexOfAllRated = CursorUtil.getColumnIndexOrThrow(_cursor, "allRated");
          // Sized to the row count so adding rows does not force the list to grow.
          final List<PurchaseOfflineDB> _result = new ArrayList<PurchaseOfflineDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PurchaseOfflineDB _item;
            final String _tmpId;
            // Text columns are checked with isNull first, so a stored NULL reaches the model as
            // null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpOrgUnitName;
            if (_cursor.isNull(_cursorIndexOfOrgUnitName)) {
              _tmpOrgUnitName = null;
            } else {
              _tmpOrgUnitName = _cursor.getString(_cursorIndexOfOrgUnitName);
            }
            final String _tmpOrgUnitAddress;
            if (_cursor.isNull(_cursorIndexOfOrgUnitAddress)) {
              _tmpOrgUnitAddress = null;
            } else {
              _tmpOrgUnitAddress = _cursor.getString(_cursorIndexOfOrgUnitAddress);
            }
            final double _tmpSum;
            // Numeric columns are read straight into primitives, with no null check.
            _tmpSum = _cursor.getDouble(_cursorIndexOfSum);
            final double _tmpBonus;
            _tmpBonus = _cursor.getDouble(_cursorIndexOfBonus);
            final double _tmpPaidByBonus;
            _tmpPaidByBonus = _cursor.getDouble(_cursorIndexOfPaidByBonus);
            final double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            final double _tmpDiscountedSum;
            _tmpDiscountedSum = _cursor.getDouble(_cursorIndexOfDiscountedSum);
            final String _tmpOperationTypeName;
            if (_cursor.isNull(_cursorIndexOfOperationTypeName)) {
              _tmpOperationTypeName = null;
            } else {
              _tmpOperationTypeName = _cursor.getString(_cursorIndexOfOperationTypeName);
            }
            final String _tmpPartnerId;
            if (_cursor.isNull(_cursorIndexOfPartnerId)) {
              _tmpPartnerId = null;
            } else {
              _tmpPartnerId = _cursor.getString(_cursorIndexOfPartnerId);
            }
            final String _tmpPartnerName;
            if (_cursor.isNull(_cursorIndexOfPartnerName)) {
              _tmpPartnerName = null;
            } else {
              _tmpPartnerName = _cursor.getString(_cursorIndexOfPartnerName);
            }
            final boolean _tmpCanViewDetails;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCanViewDetails);
            // Booleans are stored as integers, and any nonzero value counts as true. For example,
            // 1 or 2 gives true and 0 gives false.
            _tmpCanViewDetails = _tmp != 0;
            final boolean _tmpIsMyCard;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMyCard);
            _tmpIsMyCard = _tmp_1 != 0;
            final String _tmpCardNumber;
            if (_cursor.isNull(_cursorIndexOfCardNumber)) {
              _tmpCardNumber = null;
            } else {
              _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
            }
            final String _tmpOwnerName;
            if (_cursor.isNull(_cursorIndexOfOwnerName)) {
              _tmpOwnerName = null;
            } else {
              _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
            }
            final boolean _tmpShowHeader;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfShowHeader);
            _tmpShowHeader = _tmp_2 != 0;
            final Integer _tmpEvaluation;
            if (_cursor.isNull(_cursorIndexOfEvaluation)) {
              _tmpEvaluation = null;
            } else {
              // evaluation is a nullable Integer, so an unset rating stays null instead of
              // becoming 0.
              _tmpEvaluation = _cursor.getInt(_cursorIndexOfEvaluation);
            }
            final boolean _tmpIsOffline;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOffline);
            _tmpIsOffline = _tmp_3 != 0;
            final int _tmpChequeItemCount;
            // chequeItemCount is a plain int, read without a null check like the doubles.
            _tmpChequeItemCount = _cursor.getInt(_cursorIndexOfChequeItemCount);
            final boolean _tmpAllRated;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfAllRated);
            _tmpAllRated = _tmp_4 != 0;
            // The 21 arguments are positional and must follow PurchaseOfflineDB's constructor
            // order. Swapping two same-typed values, such as sum and bonus, would compile but
            // store the wrong fields.
            _item = new PurchaseOfflineDB(_tmpId,_tmpDate,_tmpOrgUnitName,_tmpOrgUnitAddress,_tmpSum,_tmpBonus,_tmpPaidByBonus,_tmpDiscount,_tmpDiscountedSum,_tmpOperationTypeName,_tmpPartnerId,_tmpPartnerName,_tmpCanViewDetails,_tmpIsMyCard,_tmpCardNumber,_tmpOwnerName,_tmpShowHeader,_tmpEvaluation,_tmpIsOffline,_tmpChequeItemCount,_tmpAllRated);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when mapping throws.
          _cursor.close();
        }
      }

      @Override
      public final void finalize() {
        _statement.release();
      }
    });
  }

  // An empty list means no type converters are needed, because every column maps to a string,
  // number or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
