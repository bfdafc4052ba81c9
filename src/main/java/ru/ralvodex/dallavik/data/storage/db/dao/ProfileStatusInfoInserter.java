/*
 * Turns a ProfileInfoDB into one row of profile_info. The INSERT OR REPLACE text from
 * createQuery() is compiled once and reused, and bind() fills its 22 placeholders before each
 * execution. Because of OR REPLACE, a row that collides on a key or unique constraint overwrites
 * the stored one instead of failing. Placeholder positions in bind() must stay aligned with the
 * column list in the query.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.ralvodex.dallavik.data.storage.db.models.ProfileInfoDB;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileStatusInfoInserter extends EntityInsertionAdapter<ProfileInfoDB> {
  public ProfileStatusInfoInserter(RoomDatabase __db) {
    super(__db);
  }
  
  @Override
  public String createQuery() {
    // The column order here sets the placeholder numbers used by bind(); for example, FirstName is
    // the third column and therefore index 3.
    return "INSERT OR REPLACE INTO `profile_info` (`Id`,`LastName`,`FirstName`,`GenderCode`,`BirthDate`,`EmailAddress`,`MobilePhone`,`VIP`,`ActiveBalance`,`LevelExternalId`,`CurrentLevelId`,`CurrentLevelLogourl`,`CurrentLevelName`,`NextLevelName`,`CurrentToNextLevelAccumulation`,`FirstLevelName`,`FirstLevelAccumulation`,`SecondLevelName`,`SecondLevelAccumulation`,`LastLevelName`,`LastLevelAccumulation`,`Summ`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }
  
  @Override
  public void bind(SupportSQLiteStatement stmt, ProfileInfoDB value) {
    // Placeholders are 1-based. Nullable getters are checked first so null becomes SQL NULL; the
    // Integer and Float values would otherwise throw NullPointerException when unboxed for
    // bindLong or bindDouble.
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getLastName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getLastName());
    }
    if (value.getFirstName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getFirstName());
    }
    if (value.getGenderCode() == null) {
      stmt.bindNull(4);
    } else {
      // The Integer GenderCode is widened to long, the only integer binding the statement offers.
      stmt.bindLong(4, value.getGenderCode());
    }
    if (value.getBirthDate() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getBirthDate());
    }
    if (value.getEmailAddress() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getEmailAddress());
    }
    if (value.getMobilePhone() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getMobilePhone());
    }
    // Bound without a null check, matching the DAO, which also reads VIP, ActiveBalance,
    // FirstLevelAccumulation and Summ without one.
    stmt.bindLong(8, value.getVIP());
    // The float value is widened to double for binding, e.g. 12.5f is stored as 12.5.
    stmt.bindDouble(9, value.getActiveBalance());
    if (value.getLevelExternalId() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getLevelExternalId());
    }
    if (value.getCurrentLevelId() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getCurrentLevelId());
    }
    if (value.getCurrentLevelLogourl() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getCurrentLevelLogourl());
    }
    if (value.getCurrentLevelName() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getCurrentLevelName());
    }
    if (value.getNextLevelName() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getNextLevelName());
    }
    if (value.getCurrentToNextLevelAccumulation() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindDouble(15, value.getCurrentToNextLevelAccumulation());
    }
    if (value.getFirstLevelName() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.getFirstLevelName());
    }
    stmt.bindDouble(17, value.getFirstLevelAccumulation());
    if (value.getSecondLevelName() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, value.getSecondLevelName());
    }
    if (value.getSecondLevelAccumulation() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindDouble(19, value.getSecondLevelAccumulation());
    }
    if (value.getLastLevelName() == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindString(20, value.getLastLevelName());
    }
    if (value.getLastLevelAccumulation() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindDouble(21, value.getLastLevelAccumulation());
    }
    // Summ fills the last of the 22 placeholders. Adding a column means updating the query, this
    // method and the DAO's read mapping together.
    stmt.bindDouble(22, value.getSumm());
  }
}
