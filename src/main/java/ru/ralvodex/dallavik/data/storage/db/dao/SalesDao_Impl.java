/*
 * Implements the SalesDao contract over the `sales` table, turning SaleDB objects into SQL rows
 * and back. Writes run at once on the calling thread inside a database transaction: a batch
 * upsert, a delete of every row, and a reset of every favourite flag. Reads return RxJava Singles
 * that run their query when subscribed. They map each cursor row back into a SaleDB through the
 * same 22 columns, read by name, and the same Converters instance the insert binding uses. The two
 * reusable statements and the insertion adapter are built once in the constructor and share the
 * one RoomDatabase.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import db.Converters;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.LocalDate;

import ru.ralvodex.dallavik.data.storage.db.models.SaleDB;

/**
 * Every write method checks the transaction state, opens a transaction, marks it successful only
 * after the work finishes, and ends it in a finally block, so a thrown exception rolls the work
 * back.
 */
public final class SalesDao_Impl implements SalesDao {
  /**
   * The database every statement, transaction and query in this class runs against; the
   * constructor also hands it to each shared statement.
   */
  public final RoomDatabase __db;

  /**
   * Builds and binds the upsert used by save; it is kept for the object's lifetime so its compiled
   * statement can be reused across calls.
   */
  public final EntityInsertionAdapter<SaleDB> __insertionAdapterOfSaleDB;

  /**
   * A single converter instance shared by the insert binding and by both row readers, so a value
   * is written and read back through the same object.
   */
  public final Converters __converters = new Converters();

  /**
   * Shared statement for clear; it must be acquired before use and released afterwards so the next
   * caller can reuse it.
   */
  public final DeleteAllSalesStatement __preparedStmtOfDeleteAllSales;

  /**
   * Shared statement for clearFavourites, acquired and released the same way as the delete
   * statement.
   */
  public final ClearFavouritesStatement __preparedStmtOfClearFavourites;

  /**
   * The adapter's column order and the `?` indices in bind must stay in step; adding a column
   * means changing both the column list and the bind method.
   */
  public SalesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter keeps a reference to this instance, so bind can reach __converters.
    this.__insertionAdapterOfSaleDB = new EntityInsertionAdapter<SaleDB>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes the insert an upsert: a row that conflicts on a primary or unique key
        // is deleted and replaced by the new one, so saving a sale twice leaves one row. There are
        // 22 placeholders, one per listed column, in the same order.
        return "INSERT OR REPLACE INTO `sales` (`Id`,`Priority`,`PartnerId`,`PartnerName`,`Name`,`IsActive`,`ActualStart`,`ActualEnd`,`Description`,`LogoUrl`,`RuleHtml`,`LocationHtml`,`CampaignType`,`IconUrlApp`,`IsFavourite`,`Categories`,`Action`,`ActionType`,`ButtonName`,`IsPersonal`,`ShowBySetOnly`,`Attention`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 22 in the column order of the INSERT. Nullable object fields bind
      // SQL NULL when they are null. For example, a sale with a null Priority gets bindNull(2),
      // and one with Priority 5 gets bindLong(2, 5).
      @Override
      public void bind(SupportSQLiteStatement stmt, SaleDB value) {
        // Each nullable field is checked first because bindString and bindLong cannot take a null;
        // bindNull stores SQL NULL at that index instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPriority() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPriority());
        }
        if (value.getPartnerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPartnerId());
        }
        if (value.getPartnerName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPartnerName());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        // IsActive is bound through the converter's fromListOfStrings result as a long, with no
        // null branch here. Whatever that call returns is what lands in column 6.
        stmt.bindLong(6, __converters.fromListOfStrings(value.getIsActive()));
        final String _tmp_1;
        // The converter's result is typed String, so the date is stored as text. A null result
        // becomes SQL NULL and not an empty string.
        _tmp_1 = __converters.LocalDate2Long(value.getActualStart());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __converters.LocalDate2Long(value.getActualEnd());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLogoUrl());
        }
        if (value.getRuleHtml() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRuleHtml());
        }
        if (value.getLocationHtml() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLocationHtml());
        }
        if (value.getCampaignType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCampaignType());
        }
        if (value.getIconUrlApp() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIconUrlApp());
        }
        final int _tmp_3;
        // Primitive booleans map to integers: true is stored as 1 and false as 0. The same applies
        // to IsPersonal and ShowBySetOnly.
        _tmp_3 = value.getIsFavourite() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        if (value.getCategories() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCategories());
        }
        if (value.getAction() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAction());
        }
        if (value.getActionType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getActionType());
        }
        if (value.getButtonName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getButtonName());
        }
        final int _tmp_4;
        _tmp_4 = value.getIsPersonal() ? 1 : 0;
        stmt.bindLong(20, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getShowBySetOnly() ? 1 : 0;
        stmt.bindLong(21, _tmp_5);
        if (value.getAttention() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAttention());
        }
      }
    };
    // Both shared statements are bound to the same database as the adapter, so their updates join
    // the transactions opened on __db.
    this.__preparedStmtOfDeleteAllSales = new DeleteAllSalesStatement(__db);
    this.__preparedStmtOfClearFavourites = new ClearFavouritesStatement(__db);
  }

  /**
   * Upserts the whole list in one transaction, so either every row is written or none is. If the
   * third of five sales fails, the first two are rolled back as well. An empty list commits a
   * transaction that changes nothing.
   */
  @Override
  public void save(final List<SaleDB> sales) {
    // Room check that rejects a blocking call while a suspending transaction is open on this
    // thread.
    __db.assertNotSuspendingTransaction();
    // Opening the transaction before inserting makes the batch atomic. It also avoids a separate
    // implicit transaction for each row.
    __db.beginTransaction();
    try {
      // Inserts each SaleDB in list order, reusing one compiled statement that bind fills again
      // for every element.
      __insertionAdapterOfSaleDB.insert(sales);
      // Without this mark, endTransaction rolls back. It is reached only when insert returns
      // without throwing.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing if it was marked successful and rolling back
      // otherwise, so the connection is not left inside an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row in `sales` in one transaction. Nothing is returned, so the caller gets no
   * count of deleted rows.
   */
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquiring before the transaction opens means the finally block always has a statement to
    // release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSales.acquire();
    __db.beginTransaction();
    try {
      // Runs the delete with no arguments. On an empty table it succeeds and removes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the shared statement is handed back only once the
      // transaction is closed, on success and on failure alike.
      __preparedStmtOfDeleteAllSales.release(_stmt);
    }
  }

  /**
   * Sets IsFavourite to 0 on every row and leaves all other columns and the row count unchanged.
   * It follows the same acquire, transaction and release order as clear.
   */
  @Override
  public void clearFavourites() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFavourites.acquire();
    __db.beginTransaction();
    try {
      // The UPDATE has no WHERE clause, so rows already at 0 are rewritten too. An empty table is
      // not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearFavourites.release(_stmt);
    }
  }

  /**
   * Returns a Single that emits every row as a SaleDB, in whatever order SQLite yields them, since
   * the query has no ORDER BY. An empty table gives an empty list rather than an error.
   */
  @Override
  public Single<List<SaleDB>> fetchSales() {
    final String _sql = "select * from sales";
    // Takes a query object from Room's shared pool with zero bind arguments. It is returned to the
    // pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is not run here. RxRoom runs the Callable when the Single is subscribed, and each
    // new subscription runs it again.
    return RxRoom.createSingle(new Callable<List<SaleDB>>() {
      @Override
      public List<SaleDB> call() throws Exception {
        // Runs the query on the subscribing thread. The false argument means no cancellation
        // signal is passed, and the cursor is closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, not position, so the reader does not depend on the column
          // order of `select *`. A missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "Priority");
          final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PartnerId");
          final int _cursorIndexOfPartnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "PartnerName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
          final int _cursorIndexOfActualStart = CursorUtil.getColumnIndexOrThrow(_cursor, "ActualStart");
          final int _cursorIndexOfActualEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "ActualEnd");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "LogoUrl");
          final int _cursorIndexOfRuleHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "RuleHtml");
          final int _cursorIndexOfLocationHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationHtml");
          final int _cursorIndexOfCampaignType = CursorUtil.getColumnIndexOrThrow(_cursor, "CampaignType");
          final int _cursorIndexOfIconUrlApp = CursorUtil.getColumnIndexOrThrow(_cursor, "IconUrlApp");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavourite");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "Categories");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "Action");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "ActionType");
          final int _cursorIndexOfButtonName = CursorUtil.getColumnIndexOrThrow(_cursor, "ButtonName");
          final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPersonal");
          final int _cursorIndexOfShowBySetOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowBySetOnly");
          final int _cursorIndexOfAttention = CursorUtil.getColumnIndexOrThrow(_cursor, "Attention");
          // Sizing the list from the row count avoids regrowing it while rows are added.
          final List<SaleDB> _result = new ArrayList<SaleDB>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row once and does not
          // run at all on an empty result.
          while(_cursor.moveToNext()) {
            final SaleDB _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Long _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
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
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Boolean _tmpIsActive;
            // IsActive is read with getInt and has no isNull check. A NULL in that column reaches
            // the converter as 0.
            _tmpIsActive = __converters.toBoolean(_cursor.getInt(_cursorIndexOfIsActive));
            final LocalDate _tmpActualStart;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfActualStart)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfActualStart);
            }
            // The stored text, or null for SQL NULL, is passed to the converter, which decides
            // what LocalDate results.
            _tmpActualStart = __converters.string2LocalDate(_tmp_1);
            final LocalDate _tmpActualEnd;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfActualEnd)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfActualEnd);
            }
            _tmpActualEnd = __converters.string2LocalDate(_tmp_2);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpRuleHtml;
            if (_cursor.isNull(_cursorIndexOfRuleHtml)) {
              _tmpRuleHtml = null;
            } else {
              _tmpRuleHtml = _cursor.getString(_cursorIndexOfRuleHtml);
            }
            final String _tmpLocationHtml;
            if (_cursor.isNull(_cursorIndexOfLocationHtml)) {
              _tmpLocationHtml = null;
            } else {
              _tmpLocationHtml = _cursor.getString(_cursorIndexOfLocationHtml);
            }
            final Integer _tmpCampaignType;
            if (_cursor.isNull(_cursorIndexOfCampaignType)) {
              _tmpCampaignType = null;
            } else {
              _tmpCampaignType = _cursor.getInt(_cursorIndexOfCampaignType);
            }
            final String _tmpIconUrlApp;
            if (_cursor.isNull(_cursorIndexOfIconUrlApp)) {
              _tmpIconUrlApp = null;
            } else {
              _tmpIconUrlApp = _cursor.getString(_cursorIndexOfIconUrlApp);
            }
            final boolean _tmpIsFavourite;
            final int _tmp_3;
            // Any nonzero integer reads back as true, so both 1 and 2 give true, while 0 and SQL
            // NULL, which getInt returns as 0, give false.
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp_3 != 0;
            final String _tmpCategories;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmpCategories = null;
            } else {
              _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
            }
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final String _tmpActionType;
            if (_cursor.isNull(_cursorIndexOfActionType)) {
              _tmpActionType = null;
            } else {
              _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
            }
            final String _tmpButtonName;
            if (_cursor.isNull(_cursorIndexOfButtonName)) {
              _tmpButtonName = null;
            } else {
              _tmpButtonName = _cursor.getString(_cursorIndexOfButtonName);
            }
            final boolean _tmpIsPersonal;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPersonal);
            _tmpIsPersonal = _tmp_4 != 0;
            final boolean _tmpShowBySetOnly;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfShowBySetOnly);
            _tmpShowBySetOnly = _tmp_5 != 0;
            final String _tmpAttention;
            if (_cursor.isNull(_cursorIndexOfAttention)) {
              _tmpAttention = null;
            } else {
              _tmpAttention = _cursor.getString(_cursorIndexOfAttention);
            }
            // The constructor arguments follow the column order of the INSERT. Swapping two fields
            // here would silently mix up values of the same type.
            _item = new SaleDB(_tmpId,_tmpPriority,_tmpPartnerId,_tmpPartnerName,_tmpName,_tmpIsActive,_tmpActualStart,_tmpActualEnd,_tmpDescription,_tmpLogoUrl,_tmpRuleHtml,_tmpLocationHtml,_tmpCampaignType,_tmpIconUrlApp,_tmpIsFavourite,_tmpCategories,_tmpAction,_tmpActionType,_tmpButtonName,_tmpIsPersonal,_tmpShowBySetOnly,_tmpAttention);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a converter throws
          // partway through.
          _cursor.close();
        }
      }

      // Returns the pooled query object only when the Callable is garbage collected. Until then
      // the Single can be subscribed again and reuse the same query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Single with the number of rows whose IsPersonal is 1. Rows with other values,
   * including any nonzero value other than 1, are not counted.
   */
  @Override
  public Single<Integer> getPreferredSalesCount() {
    // count(id) skips rows whose id is NULL. Because count returns one row even for an empty
    // table, an empty table emits 0 rather than an error.
    final String _sql = "select count(id) from sales where IsPersonal = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst fails only when the cursor has no rows. For this count query it finds the
          // single result row.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // A missing row or a NULL value is reported as an EmptyResultSetException through the
          // Single's error path, with the SQL text in the message.
          if (_result == null) {
            throw new androidx.room.EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
   * Emits the row whose Id matches saleId. If no row matches, the Single fails with
   * EmptyResultSetException instead of emitting null.
   */
  @Override
  public Single<SaleDB> saleById(final String saleId) {
    final String _sql = "select * from sales where Id = ?";
    // One bind argument is reserved for the Id placeholder, which takes 1-based index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null saleId binds SQL NULL. In SQL, `Id = NULL` is never true, so a null saleId ends in
    // the empty-result error.
    if (saleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, saleId);
    }
    return RxRoom.createSingle(new Callable<SaleDB>() {
      @Override
      public SaleDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "Priority");
          final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PartnerId");
          final int _cursorIndexOfPartnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "PartnerName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
          final int _cursorIndexOfActualStart = CursorUtil.getColumnIndexOrThrow(_cursor, "ActualStart");
          final int _cursorIndexOfActualEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "ActualEnd");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "LogoUrl");
          final int _cursorIndexOfRuleHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "RuleHtml");
          final int _cursorIndexOfLocationHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationHtml");
          final int _cursorIndexOfCampaignType = CursorUtil.getColumnIndexOrThrow(_cursor, "CampaignType");
          final int _cursorIndexOfIconUrlApp = CursorUtil.getColumnIndexOrThrow(_cursor, "IconUrlApp");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavourite");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "Categories");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "Action");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "ActionType");
          final int _cursorIndexOfButtonName = CursorUtil.getColumnIndexOrThrow(_cursor, "ButtonName");
          final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPersonal");
          final int _cursorIndexOfShowBySetOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowBySetOnly");
          final int _cursorIndexOfAttention = CursorUtil.getColumnIndexOrThrow(_cursor, "Attention");
          final SaleDB _result;
          // Only the first row is read. If more than one row shared the same Id, the rest would be
          // ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Long _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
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
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Boolean _tmpIsActive;
            _tmpIsActive = __converters.toBoolean(_cursor.getInt(_cursorIndexOfIsActive));
            final LocalDate _tmpActualStart;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfActualStart)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfActualStart);
            }
            _tmpActualStart = __converters.string2LocalDate(_tmp_1);
            final LocalDate _tmpActualEnd;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfActualEnd)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfActualEnd);
            }
            _tmpActualEnd = __converters.string2LocalDate(_tmp_2);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpRuleHtml;
            if (_cursor.isNull(_cursorIndexOfRuleHtml)) {
              _tmpRuleHtml = null;
            } else {
              _tmpRuleHtml = _cursor.getString(_cursorIndexOfRuleHtml);
            }
            final String _tmpLocationHtml;
            if (_cursor.isNull(_cursorIndexOfLocationHtml)) {
              _tmpLocationHtml = null;
            } else {
              _tmpLocationHtml = _cursor.getString(_cursorIndexOfLocationHtml);
            }
            final Integer _tmpCampaignType;
            if (_cursor.isNull(_cursorIndexOfCampaignType)) {
              _tmpCampaignType = null;
            } else {
              _tmpCampaignType = _cursor.getInt(_cursorIndexOfCampaignType);
            }
            final String _tmpIconUrlApp;
            if (_cursor.isNull(_cursorIndexOfIconUrlApp)) {
              _tmpIconUrlApp = null;
            } else {
              _tmpIconUrlApp = _cursor.getString(_cursorIndexOfIconUrlApp);
            }
            final boolean _tmpIsFavourite;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp_3 != 0;
            final String _tmpCategories;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmpCategories = null;
            } else {
              _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
            }
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final String _tmpActionType;
            if (_cursor.isNull(_cursorIndexOfActionType)) {
              _tmpActionType = null;
            } else {
              _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
            }
            final String _tmpButtonName;
            if (_cursor.isNull(_cursorIndexOfButtonName)) {
              _tmpButtonName = null;
            } else {
              _tmpButtonName = _cursor.getString(_cursorIndexOfButtonName);
            }
            final boolean _tmpIsPersonal;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPersonal);
            _tmpIsPersonal = _tmp_4 != 0;
            final boolean _tmpShowBySetOnly;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfShowBySetOnly);
            _tmpShowBySetOnly = _tmp_5 != 0;
            final String _tmpAttention;
            if (_cursor.isNull(_cursorIndexOfAttention)) {
              _tmpAttention = null;
            } else {
              _tmpAttention = _cursor.getString(_cursorIndexOfAttention);
            }
            _result = new SaleDB(_tmpId,_tmpPriority,_tmpPartnerId,_tmpPartnerName,_tmpName,_tmpIsActive,_tmpActualStart,_tmpActualEnd,_tmpDescription,_tmpLogoUrl,_tmpRuleHtml,_tmpLocationHtml,_tmpCampaignType,_tmpIconUrlApp,_tmpIsFavourite,_tmpCategories,_tmpAction,_tmpActionType,_tmpButtonName,_tmpIsPersonal,_tmpShowBySetOnly,_tmpAttention);
          } else {
            _result = null;
          }
          // A missing row is turned into an error because a Single cannot emit null.
          if (_result == null) {
            throw new androidx.room.EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
   * Returns an empty list, so this DAO lists no converter classes that must be supplied from
   * outside; Converters is created directly in the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
