/*
 * Turns purchase models into rows of two SQLite tables. PurchaseInsertAdapter writes PurchaseDB
 * into purchases, and PurchaseOfflineInsertAdapter writes PurchaseOfflineDB into
 * purchases_offline, each with the same 21 columns. Room's EntityInsertionAdapter compiles the SQL
 * from createQuery, then for each entity calls bind to fill the 21 placeholders and runs the
 * insert. Bind indexes follow the column list position by position, so createQuery and bind in
 * each class must change together. Nullable text and the nullable evaluation become SQL NULL, and
 * booleans become 0 or 1 because SQLite has no boolean type.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.ralvodex.dallavik.data.storage.db.models.PurchaseDB;
import ru.ralvodex.dallavik.data.storage.db.models.PurchaseOfflineDB;

public final class PurchaseInsertAdapter extends EntityInsertionAdapter<PurchaseDB> {
    public PurchaseInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With INSERT OR REPLACE, a row that collides with an existing row on a primary-key or
        // unique constraint deletes that row and takes its place instead of failing.
        return "INSERT OR REPLACE INTO `purchases` (`id`,`date`,`orgUnitName`,`orgUnitAddress`,`sum`,`bonus`,`paidByBonus`,`discount`,`discountedSum`,`operationTypeName`,`partnerId`,`partnerName`,`canViewDetails`,`isMyCard`,`cardNumber`,`ownerName`,`showHeader`,`evaluation`,`isOffline`,`chequeItemCount`,`allRated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, PurchaseDB value) {
        // Placeholder n is the n-th column in createQuery, counting from 1. A null id, date, name
        // or address is bound as NULL and never passed to bindString.
        if (value.getId() == null) statement.bindNull(1);
        else  statement.bindString(1, value.getId());
        if (value.getDate() == null) statement.bindNull(2);
        else statement.bindString(2, value.getDate());
        if (value.getOrgUnitName() == null) statement.bindNull(3);
        else statement.bindString(3, value.getOrgUnitName());
        if (value.getOrgUnitAddress() == null) statement.bindNull(4);
        else statement.bindString(4, value.getOrgUnitAddress());
        // The five amounts are primitive doubles, so they are bound directly with no null branch.
        statement.bindDouble(5, value.getSum());
        statement.bindDouble(6, value.getBonus());
        statement.bindDouble(7, value.getPaidByBonus());
        statement.bindDouble(8, value.getDiscount());
        statement.bindDouble(9, value.getDiscountedSum());
        if (value.getOperationTypeName() == null) statement.bindNull(10);
        else statement.bindString(10, value.getOperationTypeName());
        if (value.getPartnerId() == null) statement.bindNull(11);
        else statement.bindString(11, value.getPartnerId());
        if (value.getPartnerName() == null) statement.bindNull(12);
        else statement.bindString(12, value.getPartnerName());
        // Stored as 1 for true and 0 for false; fetch in PurchasesDao_Impl turns any nonzero value
        // back into true.
        int _tmp = value.getCanViewDetails() ? 1 : 0;
        statement.bindLong(13, (long) (_tmp));
        int _tmp_1 = value.isMyCard() ? 1 : 0;
        statement.bindLong(14, (long) (_tmp_1));
        if (value.getCardNumber() == null) statement.bindNull(15);
        else statement.bindString(15, value.getCardNumber());
        if (value.getOwnerName() == null) statement.bindNull(16);
        else statement.bindString(16, value.getOwnerName());
        int _tmp_2 = value.getShowHeader() ? 1 : 0;
        statement.bindLong(17, (long) (_tmp_2));
        // evaluation is a nullable Integer, and testing for null first keeps the unboxing in
        // bindLong from throwing. An unrated purchase gets NULL in column 18, and one rated 4 gets
        // 4.
        if (value.getEvaluation() == null) statement.bindNull(18);
        else statement.bindLong(18, value.getEvaluation());
        // For example, a purchase with isOffline true and allRated false binds 1 at slot 19 and 0
        // at slot 21.
        int _tmp_3 = value.isOffline() ? 1 : 0;
        statement.bindLong(19, (long) (_tmp_3));
        statement.bindLong(20, value.getChequeItemCount());
        int _tmp_4 = value.getAllRated() ? 1 : 0;
        statement.bindLong(21, (long) (_tmp_4));
    }
}

/**
 * Same binding as PurchaseInsertAdapter, aimed at the purchases_offline table. It is
 * package-private, so only code in this package can create it.
 */
final class PurchaseOfflineInsertAdapter extends EntityInsertionAdapter<PurchaseOfflineDB> {
  public PurchaseOfflineInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // The column list and its order match the purchases insert, so the placeholder numbers below
    // are the same.
    return "INSERT OR REPLACE INTO `purchases_offline` (`id`,`date`,`orgUnitName`,`orgUnitAddress`,`sum`,`bonus`,`paidByBonus`,`discount`,`discountedSum`,`operationTypeName`,`partnerId`,`partnerName`,`canViewDetails`,`isMyCard`,`cardNumber`,`ownerName`,`showHeader`,`evaluation`,`isOffline`,`chequeItemCount`,`allRated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, PurchaseOfflineDB value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getDate() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getDate());
    }
    if (value.getOrgUnitName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getOrgUnitName());
    }
    if (value.getOrgUnitAddress() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getOrgUnitAddress());
    }
    stmt.bindDouble(5, value.getSum());
    stmt.bindDouble(6, value.getBonus());
    stmt.bindDouble(7, value.getPaidByBonus());
    stmt.bindDouble(8, value.getDiscount());
    stmt.bindDouble(9, value.getDiscountedSum());
    if (value.getOperationTypeName() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getOperationTypeName());
    }
    if (value.getPartnerId() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getPartnerId());
    }
    if (value.getPartnerName() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getPartnerName());
    }
    // Booleans become 1 or 0 here as well, so their stored form matches the purchases table.
    final int _tmp;
    _tmp = value.getCanViewDetails() ? 1 : 0;
    stmt.bindLong(13, _tmp);
    final int _tmp_1;
    _tmp_1 = value.isMyCard() ? 1 : 0;
    stmt.bindLong(14, _tmp_1);
    if (value.getCardNumber() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.getCardNumber());
    }
    if (value.getOwnerName() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.getOwnerName());
    }
    final int _tmp_2;
    _tmp_2 = value.getShowHeader() ? 1 : 0;
    stmt.bindLong(17, _tmp_2);
    if (value.getEvaluation() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindLong(18, value.getEvaluation());
    }
    final int _tmp_3;
    _tmp_3 = value.isOffline() ? 1 : 0;
    stmt.bindLong(19, _tmp_3);
    stmt.bindLong(20, value.getChequeItemCount());
    final int _tmp_4;
    _tmp_4 = value.getAllRated() ? 1 : 0;
    stmt.bindLong(21, _tmp_4);
  }
}
