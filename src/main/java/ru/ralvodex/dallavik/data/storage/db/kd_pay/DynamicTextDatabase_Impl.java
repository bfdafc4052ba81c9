/*
 * Room database class for a single table, dynamic_text, that maps a text id to a text value. On
 * first open, the delegate creates the table, its index and the master row holding the identity
 * hash. On every open, it stores the database, starts invalidation tracking and runs the
 * registered callbacks. onValidateSchema compares the table found on disk with the expected
 * layout. getDynamicTextDao hands out one lazily built DAO that all callers share. clearAllTables
 * empties the table inside a transaction, then checkpoints and vacuums the file.
 */
package ru.ralvodex.dallavik.data.storage.db.kd_pay;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.ralvodex.dallavik.data.storage.db.kd_pay.dao.DynamicTextDao;
import ru.ralvodex.dallavik.data.storage.db.kd_pay.dao.DynamicTextDao_Impl;

public final class DynamicTextDatabase_Impl extends DynamicTextDatabase {
    /**
     * Volatile so that the unlocked null check in getDynamicTextDao sees a fully built DAO
     * published by another thread.
     */
    public volatile DynamicTextDao_Impl dynamicTextDao;

    public class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        public OpenHelperDelegate(int version) {
            super(version);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void createAllTables(SupportSQLiteDatabase db) {
            // The unique index repeats the primary key on id, but onValidateSchema expects exactly
            // this index, so dropping either statement makes validation fail on the next open.
            db.execSQL("CREATE TABLE IF NOT EXISTS `dynamic_text` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`id`))");
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_dynamic_text_id` ON `dynamic_text` (`id`)");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // This identity hash must equal the one passed to RoomOpenHelper in createOpenHelper.
            // INSERT OR REPLACE on the fixed id keeps the master table at one row.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b25c6baf2e17723c19a2dedc3cda2dc2')");
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void dropAllTables(SupportSQLiteDatabase db) {
            // Only the user table is dropped; each callback is then told a destructive migration
            // happened, so it can react before the tables are recreated.
            db.execSQL("DROP TABLE IF EXISTS `dynamic_text`");
            if (DynamicTextDatabase_Impl.this.mCallbacks != null) {
                int size = DynamicTextDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) DynamicTextDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onCreate(SupportSQLiteDatabase db) {
            if (DynamicTextDatabase_Impl.this.mCallbacks != null) {
                int size = DynamicTextDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) DynamicTextDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onOpen(SupportSQLiteDatabase db) {
            // The database is stored and the tracker is initialised before the callbacks run, so
            // any callback that queries through this instance finds it ready.
            DynamicTextDatabase_Impl.this.mDatabase = db;
            DynamicTextDatabase_Impl.this.internalInitInvalidationTracker(db);
            if (DynamicTextDatabase_Impl.this.mCallbacks != null) {
                int size = DynamicTextDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) DynamicTextDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onPreMigrate(SupportSQLiteDatabase db) {
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            HashMap hashMap = new HashMap(2);
            // Both columns are TEXT and not null; id has primary-key position 1, while text has 0,
            // meaning it is not part of the key.
            hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            hashMap.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
            // Empty set: the expected table has no foreign keys.
            HashSet hashSet = new HashSet(0);
            HashSet hashSet2 = new HashSet(1);
            hashSet2.add(new TableInfo.Index("index_dynamic_text_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
            TableInfo tableInfo = new TableInfo("dynamic_text", hashMap, hashSet, hashSet2);
            TableInfo read = TableInfo.read(db, "dynamic_text");
            // Any difference in columns, keys or indices yields an invalid result whose message
            // lists the expected and the found layout, and RoomOpenHelper treats that as a failed
            // open.
            if (!tableInfo.equals(read)) {
                return new RoomOpenHelper.ValidationResult(false, "dynamic_text(ru.ralvodex.dallavik.data.storage.db.kd_pay.models.DynamicTextsDb).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1, together with the identity hash and a second hash that RoomOpenHelper
        // checks against the stored master row.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new OpenHelperDelegate(1), "b25c6baf2e17723c19a2dedc3cda2dc2", "74df02c870798affe154e86979d008c2");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name).callback(openHelper);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // No shadow or view tables are mapped, so only writes to dynamic_text notify observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "dynamic_text");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread, unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase wWritableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // The delete runs in a transaction, while the finally block still checkpoints even if
            // the delete threw.
            wWritableDatabase.execSQL("DELETE FROM `dynamic_text`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            wWritableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer
            // transaction is still open after endTransaction.
            if (!wWritableDatabase.inTransaction()) {
                wWritableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // ru.ralvodex.dallavik.data.storage.db.kd_pay.DynamicTextDatabase
    public DynamicTextDao getDynamicTextDao() {
        DynamicTextDao_Impl dynamicTextDao_Impl;
        // Fast path without locking; the check is repeated under the lock so that two racing
        // threads still create only one DAO.
        if (this.dynamicTextDao != null) {
            return this.dynamicTextDao;
        }
        synchronized (this) {
            if (this.dynamicTextDao == null) {
                this.dynamicTextDao = new DynamicTextDao_Impl(this);
            }
            dynamicTextDao_Impl = this.dynamicTextDao;
        }
        return dynamicTextDao_Impl;
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist, so any schema change beyond version 1 depends on migrations
        // supplied elsewhere.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO reports an empty converter list, so Room has no type converters to verify for
        // it.
        hashMap.put(DynamicTextDao.class, DynamicTextDao_Impl.getRequiredConverters());
        return hashMap;
    }
}
