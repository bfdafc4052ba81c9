/*
 * Reads and writes the purchases table through Room. add stores a list of PurchaseDB rows through
 * the shared PurchaseInsertAdapter, and clear deletes every row through the shared
 * PurchaseDeleteAllStatement. Both are blocking, and each runs in its own transaction, so a
 * failure leaves the table as it was. fetch returns an RxJava Single that runs select * on
 * subscription and rebuilds each row into a PurchaseDB by column name. All three methods use the
 * one RoomDatabase passed to the constructor.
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

import ru.ralvodex.dallavik.data.storage.db.models.PurchaseDB;

public final class PurchasesDao_Impl implements PurchasesDao {
  public final RoomDatabase __db;

  /**
   * Built once and reused across calls; Room caches its compiled statement between uses.
   */
  public final PurchaseInsertAdapter __insertionAdapterOfPurchaseDB;

  public final PurchaseDeleteAllStatement __preparedStmtOfClear;

  public PurchasesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurchaseDB = new PurchaseInsertAdapter(__db);
    this.__preparedStmtOfClear = new PurchaseDeleteAllStatement(__db);
  }

  @Override
  public void add(List<PurchaseDB> purchases) {
    // Room's check that this blocking method is not called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the elements in list order. Because of INSERT OR REPLACE, a later element with the
      // same key as an earlier one wins. An empty list commits an empty transaction.
      __insertionAdapterOfPurchaseDB.insert(purchases);
      // Reached only when every insert succeeded. If any insert throws, endTransaction runs
      // without this mark and rolls back the whole list, so a batch of 10 that fails at the 7th
      // stores none.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, after
    // endTransaction, so it goes back to its owner even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // On an empty table this changes nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Single<List<PurchaseDB>> fetch() {
    // There is no WHERE or ORDER BY, so rows come back in whatever order SQLite scans them.
    final String _sql = "select * from purchases";
    // The 0 is the number of bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing touches the database until the Single is subscribed, and each subscription runs call
    // again.
    return RxRoom.createSingle(new Callable<List<PurchaseDB>>() {
      @Override
      public List<PurchaseDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once per query, not once per row. The lookup throws if
          // any of the 21 columns is missing, so renaming a column means changing this list, the
          // adapter and PurchaseDB together.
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
          // Sized to the cursor's row count. An empty table yields an empty list, never null, so
          // the Single succeeds instead of erroring.
          final List<PurchaseDB> _result = new ArrayList<PurchaseDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PurchaseDB _item;
            final String _tmpId;
            // A text column holding NULL becomes a null field in the model.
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
            // The amounts are read without a null check, which matches the adapter binding them as
            // non-null doubles.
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
            // Booleans are read as ints and any nonzero value counts as true, so a stored 1 gives
            // true and 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfCanViewDetails);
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
            // NULL stays a null Integer rather than 0, so an unrated purchase can be told apart
            // from a score of 0.
            if (_cursor.isNull(_cursorIndexOfEvaluation)) {
              _tmpEvaluation = null;
            } else {
              _tmpEvaluation = _cursor.getInt(_cursorIndexOfEvaluation);
            }
            final boolean _tmpIsOffline;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOffline);
            _tmpIsOffline = _tmp_3 != 0;
            final int _tmpChequeItemCount;
            _tmpChequeItemCount = _cursor.getInt(_cursorIndexOfChequeItemCount);
            final boolean _tmpAllRated;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfAllRated);
            _tmpAllRated = _tmp_4 != 0;
            // The constructor arguments follow the same 21-column order as the insert adapter's
            // column list.
            _item = new PurchaseDB(_tmpId,_tmpDate,_tmpOrgUnitName,_tmpOrgUnitAddress,_tmpSum,_tmpBonus,_tmpPaidByBonus,_tmpDiscount,_tmpDiscountedSum,_tmpOperationTypeName,_tmpPartnerId,_tmpPartnerName,_tmpCanViewDetails,_tmpIsMyCard,_tmpCardNumber,_tmpOwnerName,_tmpShowHeader,_tmpEvaluation,_tmpIsOffline,_tmpChequeItemCount,_tmpAllRated);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a lookup or conversion throws.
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
   * Empty because every column maps to a String, double, int, Integer or boolean directly, with no
   * custom type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
