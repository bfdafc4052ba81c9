/*
 * Implements the app's Room database: it tells SQLite how to create, drop, check and open twenty
 * tables, and it hands out one lazily built DAO object for each data-access interface. When the
 * base RoomDatabase initialises, it calls createOpenHelper. The RoomOpenHelper built there calls
 * back into the anonymous delegate to create tables on first use, to drop them on a destructive
 * migration, and to confirm after migrations that the on-disk schema matches the expected column
 * descriptions. Every DAO getter passes this object to its DAO, so all DAOs share one open helper,
 * one transaction state and one invalidation tracker. The twenty table names are repeated in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * and these five lists must stay in step.
 */
package db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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

import ru.ralvodex.dallavik.data.storage.db.dao.BannerDao;
import ru.ralvodex.dallavik.data.storage.db.dao.BannerDao_Impl;
import ru.ralvodex.dallavik.data.storage.db.dao.BonusesDao;
import ru.ralvodex.dallavik.data.storage.db.dao.BonusesDao_Impl;
import ru.ralvodex.dallavik.data.storage.db.dao.NotificationDao;
import ru.ralvodex.dallavik.data.storage.db.dao.NotificationDao_Impl;
import ru.ralvodex.dallavik.data.storage.db.dao.PartnersDao;
import ru.ralvodex.dallavik.data.storage.db.dao.PartnersDao_Impl;
import ru.ralvodex.dallavik.data.storage.db.dao.PersonalPromotionBackdropDao;
import ru.ralvodex.dallavik.data.storage.db.dao.PersonalPromotionBackdropDao_Impl;
import ru.ralvodex.dallavik.data.storage.db.dao.PersonalPromotionDao;
import ru.ralvodex.dallavik.data.storage.db.dao.PersonalPromotionDao_Impl;
import ru.ralvodex.dallavik.data.storage.db.dao.ProfileLevelsDao;
import ru.ralvodex.dallavik.data.storage.db.dao.ProfileLevelsDao_Impl;
import ru.ralvodex.dallavik.data.storage.db.dao.ProfileStatusInfoDao;
import ru.ralvodex.dallavik.data.storage.db.dao.ProfileStatusInfoDao_Impl;
import ru.ralvodex.dallavik.data.storage.db.dao.PromotionCategoriesDao;
import ru.ralvodex.dallavik.data.storage.db.dao.PromotionCategoriesDao_Impl;
import ru.ralvodex.dallavik.data.storage.db.dao.PromotionCollectionsDao;
import ru.ralvodex.dallavik.data.storage.db.dao.PromotionCollectionsDao_Impl;
import ru.ralvodex.dallavik.data.storage.db.dao.PromotionItemsDao;
import ru.ralvodex.dallavik.data.storage.db.dao.PromotionItemsDao_Impl;
import ru.ralvodex.dallavik.data.storage.db.dao.PurchasesDao;
import ru.ralvodex.dallavik.data.storage.db.dao.PurchasesDao_Impl;
import ru.ralvodex.dallavik.data.storage.db.dao.PurchasesOfflineDao;
import ru.ralvodex.dallavik.data.storage.db.dao.PurchasesOfflineDao_Impl;
import ru.ralvodex.dallavik.data.storage.db.dao.SalesDao;
import ru.ralvodex.dallavik.data.storage.db.dao.SalesDao_Impl;
import ru.ralvodex.dallavik.data.storage.db.dao.SetDao;
import ru.ralvodex.dallavik.data.storage.db.dao.SetDao_Impl;
import ru.ralvodex.dallavik.data.storage.db.dao.ShownSnacksDao;
import ru.ralvodex.dallavik.data.storage.db.dao.ShownSnacksDao_Impl;
import ru.ralvodex.dallavik.data.storage.db.dao.ShownStoriesDao;
import ru.ralvodex.dallavik.data.storage.db.dao.ShownStoriesDao_Impl;
import ru.ralvodex.dallavik.data.storage.db.dao.StoriesDao;
import ru.ralvodex.dallavik.data.storage.db.dao.StoriesDao_Impl;
import ru.ralvodex.dallavik.data.storage.db.dao.TicketsDao;
import ru.ralvodex.dallavik.data.storage.db.dao.TicketsDao_Impl;
import ru.ralvodex.dallavik.data.storage.db.dao.WalletAccountResultDao;
import ru.ralvodex.dallavik.data.storage.db.dao.WalletAccountResultDao_Impl;

/**
 * Concrete database class that implements the abstract DAO getters declared by AppDatabase and
 * supplies the schema hooks that RoomDatabase calls. Nothing here opens the database file
 * directly. The file is opened the first time the open helper is asked for a database, and that
 * first open is what drives the delegate callbacks below.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cache for the promotion-categories DAO, filled on the first call to getPromotionCategories.
   * Each DAO field here is volatile, so a thread that reads it outside the lock sees either null
   * or a fully constructed object; the double-checked getters rely on this. Null means the DAO has
   * not been built yet.
   */
  public volatile PromotionCategoriesDao_Impl _promotionCategoriesDao;

  /**
   * Filled by getPromotionCollections. Like every cache field here, it is written only inside
   * synchronized(this) and, once set, is never cleared for the life of this database object.
   */
  public volatile PromotionCollectionsDao_Impl _promotionCollectionsDao;

  /**
   * Backs getPromotionItems. That getter and the two above it have no Dao suffix in their names,
   * unlike the other getters, so search for these by field type rather than by getter name.
   */
  public volatile PromotionItemsDao_Impl _promotionItemsDao;

  public volatile SalesDao_Impl _salesDao;

  /**
   * Backs getPersonalPromotionDao. It is listed with the promotion fields, but its getter comes
   * near the end of the class, after getShownStoriesDao.
   */
  public volatile PersonalPromotionDao_Impl _personalPromotionDao;

  public volatile PersonalPromotionBackdropDao_Impl _personalPromotionBackdropDao;

  public volatile SetDao_Impl _setDao;

  public volatile ProfileLevelsDao_Impl _profileLevelsDao;

  /**
   * Returned by getProfileStatusInfoDao. It is built the same way as the others: lazily, once,
   * with this database passed to its constructor.
   */
  public volatile ProfileStatusInfoDao_Impl _profileStatusInfoDao;

  public volatile NotificationDao_Impl _notificationDao;

  public volatile TicketsDao_Impl _ticketsDao;

  /**
   * Served by getBannersDao, whose name is plural while the field and its type are singular.
   */
  public volatile BannerDao_Impl _bannerDao;

  public volatile PurchasesDao_Impl _purchasesDao;

  /**
   * Cache for the offline-purchases DAO. It is held separately from _purchasesDao, so the two DAOs
   * are distinct objects even though both sit on this same database.
   */
  public volatile PurchasesOfflineDao_Impl _purchasesOfflineDao;

  public volatile BonusesDao_Impl _bonusesDao;

  public volatile PartnersDao_Impl _partnersDao;

  public volatile WalletAccountResultDao_Impl _walletAccountResultDao;

  public volatile ShownSnacksDao_Impl _shownSnacksDao;

  public volatile StoriesDao_Impl _storiesDao;

  /**
   * Last of the twenty DAO caches. The count matches the twenty entries in
   * getRequiredTypeConverters and the twenty getters below.
   */
  public volatile ShownStoriesDao_Impl _shownStoriesDao;

  /**
   * Builds the SQLite open helper that RoomDatabase uses for every connection. A RoomOpenHelper
   * callback wraps the delegate below, together with the expected identity hash and a legacy hash.
   * On open, RoomOpenHelper compares the expected hash with the one stored in room_master_table.
   * If the stored schema is older, it runs the configured migrations and then onValidateSchema. If
   * no migration path exists, it falls back to dropAllTables followed by createAllTables when
   * destructive migration is allowed, and otherwise throws.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The integer given to the delegate is the schema version reported to SQLite. Raising it
    // without adding a matching migration or allowing destructive fallback makes opening an
    // existing database fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(40) {
      // Runs when the database file is new, and also during destructive migration right after
      // dropAllTables. Every statement uses IF NOT EXISTS, so running it against tables that
      // already exist leaves them and their rows unchanged. Each column list here must match the
      // TableInfo built for the same table in onValidateSchema. Otherwise validation reports a
      // mismatch after the next migration.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Plain INTEGER primary key with no AUTOINCREMENT, so the row id is whatever id value the
        // caller inserts, for example id 7 is stored as rowid 7.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `promotion_categories` (`id` INTEGER NOT NULL, `name` TEXT, `version` INTEGER, `createdAt` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `promotion_collections` (`id` INTEGER NOT NULL, `imageUrl` TEXT, `titleUrl` TEXT, `version` INTEGER, `createdAt` TEXT, PRIMARY KEY(`id`))");
        // The key is the local counter localId, not id. Because id is NOT NULL but neither unique
        // nor indexed, the same id can be stored in several rows, each row getting its own
        // increasing localId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `promotion_items` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `data` TEXT, `version` INTEGER, `favoriteVersion` INTEGER, `isFavorite` INTEGER, `button` TEXT, `createdAt` TEXT)");
        // Keyed by the text column Id. Of its 22 columns only Id, IsFavourite, IsPersonal and
        // ShowBySetOnly reject NULL, so an insert that binds null to any of those three flags
        // fails with a constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sales` (`Id` TEXT NOT NULL, `Priority` INTEGER, `PartnerId` TEXT, `PartnerName` TEXT, `Name` TEXT, `IsActive` INTEGER, `ActualStart` TEXT, `ActualEnd` TEXT, `Description` TEXT, `LogoUrl` TEXT, `RuleHtml` TEXT, `LocationHtml` TEXT, `CampaignType` INTEGER, `IconUrlApp` TEXT, `IsFavourite` INTEGER NOT NULL, `Categories` TEXT, `Action` TEXT, `ActionType` TEXT, `ButtonName` TEXT, `IsPersonal` INTEGER NOT NULL, `ShowBySetOnly` INTEGER NOT NULL, `Attention` TEXT, PRIMARY KEY(`Id`))");
        // Unlike sales, Priority here is NOT NULL, so every set row must carry a priority value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sets` (`Id` TEXT NOT NULL, `Priority` INTEGER NOT NULL, `Campaigns` TEXT, `Partners` TEXT, `Name` TEXT, `LogoUrl` TEXT, `LogoUrlBanner` TEXT, `LogoUrlSet` TEXT, `Description` TEXT, PRIMARY KEY(`Id`))");
        // levelAccumulation is stored as TEXT, while the accumulation columns in profile_info are
        // REAL. Any code comparing the two must convert between them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile_levels` (`levelId` TEXT NOT NULL, `levelName` TEXT NOT NULL, `levelAccumulation` TEXT NOT NULL, `logoUrl` TEXT, `description` TEXT, PRIMARY KEY(`levelId`))");
        // Nine of the 22 columns reject NULL: Id, VIP, ActiveBalance, CurrentLevelId,
        // CurrentLevelLogourl, CurrentLevelName, FirstLevelName, FirstLevelAccumulation and Summ.
        // The second and last level columns may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile_info` (`Id` TEXT NOT NULL, `LastName` TEXT, `FirstName` TEXT, `GenderCode` INTEGER, `BirthDate` TEXT, `EmailAddress` TEXT, `MobilePhone` TEXT, `VIP` INTEGER NOT NULL, `ActiveBalance` REAL NOT NULL, `LevelExternalId` TEXT, `CurrentLevelId` TEXT NOT NULL, `CurrentLevelLogourl` TEXT NOT NULL, `CurrentLevelName` TEXT NOT NULL, `NextLevelName` TEXT, `CurrentToNextLevelAccumulation` REAL, `FirstLevelName` TEXT NOT NULL, `FirstLevelAccumulation` REAL NOT NULL, `SecondLevelName` TEXT, `SecondLevelAccumulation` REAL, `LastLevelName` TEXT, `LastLevelAccumulation` REAL, `Summ` REAL NOT NULL, PRIMARY KEY(`Id`))");
        // Every column is NOT NULL. The column named read is quoted with backticks like all the
        // others, which keeps it from clashing with SQL keywords.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` TEXT NOT NULL, `receiver` TEXT NOT NULL, `sent` TEXT NOT NULL, `read` INTEGER NOT NULL, `type` TEXT NOT NULL, `custom_fields` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Only Id and Type are required here. StatusType and TicketType are nullable integers,
        // while Type is text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tickets` (`Id` TEXT NOT NULL, `Name` TEXT, `StatusType` INTEGER, `TicketType` INTEGER, `Type` TEXT NOT NULL, `ActualEnd` TEXT, `Number` TEXT, `Description` TEXT, `TextColor` TEXT, `SeparateColor` TEXT, `ImageUrl` TEXT, `LogoUrl` TEXT, PRIMARY KEY(`Id`))");
        // Eleven of the sixteen columns are NOT NULL. The nullable ones are text, textColor,
        // image, deeplinkPath and displayOnMain, so displayOnMain can be absent while the other
        // integer flags cannot.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `banners` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `text` TEXT, `textColor` TEXT, `image` TEXT, `displayNumber` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `displayNext` INTEGER NOT NULL, `deeplinkPath` TEXT, `timesShown` INTEGER NOT NULL, `existsOnServer` INTEGER NOT NULL, `active` INTEGER NOT NULL, `close` INTEGER NOT NULL, `urlType` INTEGER NOT NULL, `isClosable` INTEGER NOT NULL, `displayOnMain` INTEGER, PRIMARY KEY(`id`))");
        // Same 21 columns, types and nullability as purchases_offline below. evaluation is the
        // only column allowed to be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `purchases` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `orgUnitName` TEXT NOT NULL, `orgUnitAddress` TEXT NOT NULL, `sum` REAL NOT NULL, `bonus` REAL NOT NULL, `paidByBonus` REAL NOT NULL, `discount` REAL NOT NULL, `discountedSum` REAL NOT NULL, `operationTypeName` TEXT NOT NULL, `partnerId` TEXT NOT NULL, `partnerName` TEXT NOT NULL, `canViewDetails` INTEGER NOT NULL, `isMyCard` INTEGER NOT NULL, `cardNumber` TEXT NOT NULL, `ownerName` TEXT NOT NULL, `showHeader` INTEGER NOT NULL, `evaluation` INTEGER, `isOffline` INTEGER NOT NULL, `chequeItemCount` INTEGER NOT NULL, `allRated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Column-for-column copy of purchases under another table name. A row can therefore be
        // moved between the two tables without conversion, but a schema change to one table has to
        // be repeated on the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `purchases_offline` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `orgUnitName` TEXT NOT NULL, `orgUnitAddress` TEXT NOT NULL, `sum` REAL NOT NULL, `bonus` REAL NOT NULL, `paidByBonus` REAL NOT NULL, `discount` REAL NOT NULL, `discountedSum` REAL NOT NULL, `operationTypeName` TEXT NOT NULL, `partnerId` TEXT NOT NULL, `partnerName` TEXT NOT NULL, `canViewDetails` INTEGER NOT NULL, `isMyCard` INTEGER NOT NULL, `cardNumber` TEXT NOT NULL, `ownerName` TEXT NOT NULL, `showHeader` INTEGER NOT NULL, `evaluation` INTEGER, `isOffline` INTEGER NOT NULL, `chequeItemCount` INTEGER NOT NULL, `allRated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Only id and partnerId are required. The plus and minus amounts are stored as TEXT, not
        // REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bonuses` (`id` TEXT NOT NULL, `dateCreated` TEXT, `plusBonuses` TEXT, `minusBonuses` TEXT, `chequeId` TEXT, `campaignName` TEXT, `partnerId` TEXT NOT NULL, `actualStart` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shop_partners` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The id comes from AUTOINCREMENT, so each insert adds a new row rather than replacing an
        // earlier one unless the caller sets id explicitly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wallet_account_result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `walletAccountResult` TEXT NOT NULL, `cacheFrom` TEXT NOT NULL)");
        // snack_id has no uniqueness rule, so showing the same snack twice adds two rows with
        // their own auto ids and timestamps.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shown_snack_db` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `snack_id` INTEGER NOT NULL, `shown_timestamp` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stories` (`id` INTEGER NOT NULL, `story` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // One row per positionType text key. A second insert for the same position conflicts with
        // the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `personal_promotions_banner` (`positionType` TEXT NOT NULL, `banners` TEXT NOT NULL, PRIMARY KEY(`positionType`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `personal_promotions_backdrop` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `style` TEXT NOT NULL, `header` TEXT NOT NULL, `headerBackground` TEXT NOT NULL, `label` TEXT NOT NULL, `description` TEXT NOT NULL, `suggestion` TEXT, `button` TEXT, PRIMARY KEY(`id`))");
        // Keyed by id. shown_story is a separate NOT NULL integer column with the same name as the
        // table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shown_story` (`id` INTEGER NOT NULL, `shown_story` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table. It is not among the entity tables, so dropAllTables and
        // clearAllTables leave it alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row in the master table. The hash written here is
        // the same string passed to RoomOpenHelper as the expected identity, which is what lets
        // the next open recognise the schema as current.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9bf12eb483a6bf1abfe8b2a1cbc4ef33')");
      }

      // Called only on the destructive path, before createAllTables rebuilds the tables, so every
      // cached row in all twenty tables is lost. DROP TABLE IF EXISTS keeps the call from failing
      // when a table is already missing from an older schema.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `promotion_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `promotion_collections`");
        _db.execSQL("DROP TABLE IF EXISTS `promotion_items`");
        _db.execSQL("DROP TABLE IF EXISTS `sales`");
        _db.execSQL("DROP TABLE IF EXISTS `sets`");
        _db.execSQL("DROP TABLE IF EXISTS `profile_levels`");
        _db.execSQL("DROP TABLE IF EXISTS `profile_info`");
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `tickets`");
        _db.execSQL("DROP TABLE IF EXISTS `banners`");
        _db.execSQL("DROP TABLE IF EXISTS `purchases`");
        _db.execSQL("DROP TABLE IF EXISTS `purchases_offline`");
        _db.execSQL("DROP TABLE IF EXISTS `bonuses`");
        _db.execSQL("DROP TABLE IF EXISTS `shop_partners`");
        _db.execSQL("DROP TABLE IF EXISTS `wallet_account_result`");
        _db.execSQL("DROP TABLE IF EXISTS `shown_snack_db`");
        _db.execSQL("DROP TABLE IF EXISTS `stories`");
        _db.execSQL("DROP TABLE IF EXISTS `personal_promotions_banner`");
        _db.execSQL("DROP TABLE IF EXISTS `personal_promotions_backdrop`");
        _db.execSQL("DROP TABLE IF EXISTS `shown_story`");
        // mCallbacks is the base-class list of callbacks registered on the builder, and it is null
        // when none were added. The size is read once before the loop, and each callback sees the
        // database after the drops but before the tables are recreated.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Reached only after RoomOpenHelper has created the tables for a brand-new file. Registered
      // callbacks can therefore insert seed rows into tables that already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised, because the
        // tracker runs its setup against the database it is given here.
        mDatabase = _db;
        // Installs the tracker's bookkeeping on this connection, so writes to the twenty tracked
        // tables can notify observers. Callbacks run after this step so that any writes they make
        // are tracked too.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. It removes Room's full-text content-sync triggers so that
      // migrations can alter tables without those triggers firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Runs after migrations and before validation finishes. It is empty because no full-text
      // tables or views are declared whose triggers would need rebuilding.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Called after migrations, and by RoomOpenHelper on a file that already held tables. For
      // each table in turn it builds the expected TableInfo, reads the actual one from SQLite and
      // compares them. The first mismatch returns an invalid result naming the table and its
      // entity class with both descriptions, which RoomOpenHelper turns into an exception. Only
      // when all twenty tables match does it return valid.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each map's initial capacity equals the table's column count, here 4. Map keys are column
        // names, so the order of the put calls does not matter.
        final HashMap<String, TableInfo.Column> _columnsPromotionCategories = new HashMap<String, TableInfo.Column>(4);
        // Column arguments in order are name, declared type, NOT NULL flag, primary-key position
        // (1 for the first key column, 0 for none), default value, and origin. id is therefore a
        // required INTEGER that is the sole key column.
        _columnsPromotionCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCategories.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCategories.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so this table is expected to have no foreign keys and no indices.
        // The same holds for every table checked below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromotionCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromotionCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromotionCategories = new TableInfo("promotion_categories", _columnsPromotionCategories, _foreignKeysPromotionCategories, _indicesPromotionCategories);
        // Reads the live column, key and index layout of the named table through SQLite. The
        // expected and actual descriptions are then compared with equals.
        final TableInfo _existingPromotionCategories = TableInfo.read(_db, "promotion_categories");
        if (! _infoPromotionCategories.equals(_existingPromotionCategories)) {
          // The message joins the table name, the entity class in parentheses, then the expected
          // and the found descriptions on separate lines, which gives a schema error enough detail
          // to find the differing column.
          return new RoomOpenHelper.ValidationResult(false, "promotion_categories(ru.ralvodex.dallavik.data.storage.db.models.PromotionCategoryDB).\n"
                  + " Expected:\n" + _infoPromotionCategories + "\n"
                  + " Found:\n" + _existingPromotionCategories);
        }
        // Five columns with only id required, matching the promotion_collections CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPromotionCollections = new HashMap<String, TableInfo.Column>(5);
        _columnsPromotionCollections.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCollections.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCollections.put("titleUrl", new TableInfo.Column("titleUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCollections.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCollections.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromotionCollections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromotionCollections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromotionCollections = new TableInfo("promotion_collections", _columnsPromotionCollections, _foreignKeysPromotionCollections, _indicesPromotionCollections);
        final TableInfo _existingPromotionCollections = TableInfo.read(_db, "promotion_collections");
        if (! _infoPromotionCollections.equals(_existingPromotionCollections)) {
          return new RoomOpenHelper.ValidationResult(false, "promotion_collections(ru.ralvodex.dallavik.data.storage.db.models.PromotionCollectionDB).\n"
                  + " Expected:\n" + _infoPromotionCollections + "\n"
                  + " Found:\n" + _existingPromotionCollections);
        }
        // Eight columns. The key is localId at position 1, and id is required but has position 0,
        // which mirrors the CREATE statement where id is NOT NULL yet not part of the key.
        final HashMap<String, TableInfo.Column> _columnsPromotionItems = new HashMap<String, TableInfo.Column>(8);
        // The AUTOINCREMENT keyword from the CREATE statement is not part of this description.
        // Only the INTEGER type, the NOT NULL flag and key position 1 are compared.
        _columnsPromotionItems.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionItems.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionItems.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionItems.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionItems.put("favoriteVersion", new TableInfo.Column("favoriteVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionItems.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionItems.put("button", new TableInfo.Column("button", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionItems.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromotionItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromotionItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromotionItems = new TableInfo("promotion_items", _columnsPromotionItems, _foreignKeysPromotionItems, _indicesPromotionItems);
        final TableInfo _existingPromotionItems = TableInfo.read(_db, "promotion_items");
        if (! _infoPromotionItems.equals(_existingPromotionItems)) {
          return new RoomOpenHelper.ValidationResult(false, "promotion_items(ru.ralvodex.dallavik.data.storage.db.models.PromotionItemDB).\n"
                  + " Expected:\n" + _infoPromotionItems + "\n"
                  + " Found:\n" + _existingPromotionItems);
        }
        // 22 columns. Exactly four carry true for NOT NULL: Id, IsFavourite, IsPersonal and
        // ShowBySetOnly. A migration that drops NOT NULL from IsFavourite, for example, would fail
        // this check.
        final HashMap<String, TableInfo.Column> _columnsSales = new HashMap<String, TableInfo.Column>(22);
        _columnsSales.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSales.put("Priority", new TableInfo.Column("Priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSales.put("PartnerId", new TableInfo.Column("PartnerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSales.put("PartnerName", new TableInfo.Column("PartnerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSales.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSales.put("IsActive", new TableInfo.Column("IsActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSales.put("ActualStart", new TableInfo.Column("ActualStart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSales.put("ActualEnd", new TableInfo.Column("ActualEnd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSales.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSales.put("LogoUrl", new TableInfo.Column("LogoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSales.put("RuleHtml", new TableInfo.Column("RuleHtml", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSales.put("LocationHtml", new TableInfo.Column("LocationHtml", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSales.put("CampaignType", new TableInfo.Column("CampaignType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSales.put("IconUrlApp", new TableInfo.Column("IconUrlApp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSales.put("IsFavourite", new TableInfo.Column("IsFavourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSales.put("Categories", new TableInfo.Column("Categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSales.put("Action", new TableInfo.Column("Action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSales.put("ActionType", new TableInfo.Column("ActionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSales.put("ButtonName", new TableInfo.Column("ButtonName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSales.put("IsPersonal", new TableInfo.Column("IsPersonal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSales.put("ShowBySetOnly", new TableInfo.Column("ShowBySetOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSales.put("Attention", new TableInfo.Column("Attention", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSales = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSales = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSales = new TableInfo("sales", _columnsSales, _foreignKeysSales, _indicesSales);
        final TableInfo _existingSales = TableInfo.read(_db, "sales");
        if (! _infoSales.equals(_existingSales)) {
          return new RoomOpenHelper.ValidationResult(false, "sales(ru.ralvodex.dallavik.data.storage.db.models.SaleDB).\n"
                  + " Expected:\n" + _infoSales + "\n"
                  + " Found:\n" + _existingSales);
        }
        // Nine columns. Id and Priority are required, and Priority is INTEGER NOT NULL here,
        // whereas it is nullable in sales.
        final HashMap<String, TableInfo.Column> _columnsSets = new HashMap<String, TableInfo.Column>(9);
        _columnsSets.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSets.put("Priority", new TableInfo.Column("Priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSets.put("Campaigns", new TableInfo.Column("Campaigns", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSets.put("Partners", new TableInfo.Column("Partners", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSets.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSets.put("LogoUrl", new TableInfo.Column("LogoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSets.put("LogoUrlBanner", new TableInfo.Column("LogoUrlBanner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSets.put("LogoUrlSet", new TableInfo.Column("LogoUrlSet", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSets.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSets = new TableInfo("sets", _columnsSets, _foreignKeysSets, _indicesSets);
        final TableInfo _existingSets = TableInfo.read(_db, "sets");
        if (! _infoSets.equals(_existingSets)) {
          return new RoomOpenHelper.ValidationResult(false, "sets(ru.ralvodex.dallavik.data.storage.db.models.SetDB).\n"
                  + " Expected:\n" + _infoSets + "\n"
                  + " Found:\n" + _existingSets);
        }
        // Five columns. levelId, levelName and levelAccumulation are required, and the
        // accumulation is expected as TEXT.
        final HashMap<String, TableInfo.Column> _columnsProfileLevels = new HashMap<String, TableInfo.Column>(5);
        _columnsProfileLevels.put("levelId", new TableInfo.Column("levelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileLevels.put("levelName", new TableInfo.Column("levelName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileLevels.put("levelAccumulation", new TableInfo.Column("levelAccumulation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileLevels.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileLevels.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileLevels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileLevels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileLevels = new TableInfo("profile_levels", _columnsProfileLevels, _foreignKeysProfileLevels, _indicesProfileLevels);
        final TableInfo _existingProfileLevels = TableInfo.read(_db, "profile_levels");
        if (! _infoProfileLevels.equals(_existingProfileLevels)) {
          return new RoomOpenHelper.ValidationResult(false, "profile_levels(ru.ralvodex.dallavik.data.storage.db.models.ProfileLevelDB).\n"
                  + " Expected:\n" + _infoProfileLevels + "\n"
                  + " Found:\n" + _existingProfileLevels);
        }
        // 22 columns, nine of them required, matching the NOT NULL markers in the profile_info
        // CREATE statement. The accumulation and balance columns are expected as REAL.
        final HashMap<String, TableInfo.Column> _columnsProfileInfo = new HashMap<String, TableInfo.Column>(22);
        _columnsProfileInfo.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileInfo.put("LastName", new TableInfo.Column("LastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileInfo.put("FirstName", new TableInfo.Column("FirstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileInfo.put("GenderCode", new TableInfo.Column("GenderCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileInfo.put("BirthDate", new TableInfo.Column("BirthDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileInfo.put("EmailAddress", new TableInfo.Column("EmailAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileInfo.put("MobilePhone", new TableInfo.Column("MobilePhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileInfo.put("VIP", new TableInfo.Column("VIP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileInfo.put("ActiveBalance", new TableInfo.Column("ActiveBalance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileInfo.put("LevelExternalId", new TableInfo.Column("LevelExternalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileInfo.put("CurrentLevelId", new TableInfo.Column("CurrentLevelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileInfo.put("CurrentLevelLogourl", new TableInfo.Column("CurrentLevelLogourl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileInfo.put("CurrentLevelName", new TableInfo.Column("CurrentLevelName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileInfo.put("NextLevelName", new TableInfo.Column("NextLevelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileInfo.put("CurrentToNextLevelAccumulation", new TableInfo.Column("CurrentToNextLevelAccumulation", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileInfo.put("FirstLevelName", new TableInfo.Column("FirstLevelName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileInfo.put("FirstLevelAccumulation", new TableInfo.Column("FirstLevelAccumulation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileInfo.put("SecondLevelName", new TableInfo.Column("SecondLevelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileInfo.put("SecondLevelAccumulation", new TableInfo.Column("SecondLevelAccumulation", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileInfo.put("LastLevelName", new TableInfo.Column("LastLevelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileInfo.put("LastLevelAccumulation", new TableInfo.Column("LastLevelAccumulation", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileInfo.put("Summ", new TableInfo.Column("Summ", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileInfo = new TableInfo("profile_info", _columnsProfileInfo, _foreignKeysProfileInfo, _indicesProfileInfo);
        final TableInfo _existingProfileInfo = TableInfo.read(_db, "profile_info");
        if (! _infoProfileInfo.equals(_existingProfileInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "profile_info(ru.ralvodex.dallavik.data.storage.db.models.ProfileInfoDB).\n"
                  + " Expected:\n" + _infoProfileInfo + "\n"
                  + " Found:\n" + _existingProfileInfo);
        }
        // All six columns carry true for NOT NULL, so a migration that leaves any of them nullable
        // fails validation.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(6);
        _columnsNotifications.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("receiver", new TableInfo.Column("receiver", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("sent", new TableInfo.Column("sent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("custom_fields", new TableInfo.Column("custom_fields", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
        if (! _infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(ru.ralvodex.dallavik.data.storage.db.models.NotificationDB).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // Twelve columns. Only the Id key and Type are required.
        final HashMap<String, TableInfo.Column> _columnsTickets = new HashMap<String, TableInfo.Column>(12);
        _columnsTickets.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("StatusType", new TableInfo.Column("StatusType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("TicketType", new TableInfo.Column("TicketType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("Type", new TableInfo.Column("Type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("ActualEnd", new TableInfo.Column("ActualEnd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("Number", new TableInfo.Column("Number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("TextColor", new TableInfo.Column("TextColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("SeparateColor", new TableInfo.Column("SeparateColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("ImageUrl", new TableInfo.Column("ImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("LogoUrl", new TableInfo.Column("LogoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTickets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTickets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTickets = new TableInfo("tickets", _columnsTickets, _foreignKeysTickets, _indicesTickets);
        final TableInfo _existingTickets = TableInfo.read(_db, "tickets");
        if (! _infoTickets.equals(_existingTickets)) {
          return new RoomOpenHelper.ValidationResult(false, "tickets(ru.ralvodex.dallavik.data.storage.db.models.TicketDB).\n"
                  + " Expected:\n" + _infoTickets + "\n"
                  + " Found:\n" + _existingTickets);
        }
        // Sixteen columns, eleven required. displayOnMain is the only nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsBanners = new HashMap<String, TableInfo.Column>(16);
        _columnsBanners.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("textColor", new TableInfo.Column("textColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("displayNumber", new TableInfo.Column("displayNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("displayNext", new TableInfo.Column("displayNext", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("deeplinkPath", new TableInfo.Column("deeplinkPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("timesShown", new TableInfo.Column("timesShown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("existsOnServer", new TableInfo.Column("existsOnServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("close", new TableInfo.Column("close", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("urlType", new TableInfo.Column("urlType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("isClosable", new TableInfo.Column("isClosable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("displayOnMain", new TableInfo.Column("displayOnMain", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBanners = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBanners = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBanners = new TableInfo("banners", _columnsBanners, _foreignKeysBanners, _indicesBanners);
        final TableInfo _existingBanners = TableInfo.read(_db, "banners");
        if (! _infoBanners.equals(_existingBanners)) {
          return new RoomOpenHelper.ValidationResult(false, "banners(ru.ralvodex.dallavik.data.storage.db.models.BannerDB).\n"
                  + " Expected:\n" + _infoBanners + "\n"
                  + " Found:\n" + _existingBanners);
        }
        // 21 columns, all required except evaluation. This block and the purchases_offline block
        // differ only in table name and entity class.
        final HashMap<String, TableInfo.Column> _columnsPurchases = new HashMap<String, TableInfo.Column>(21);
        _columnsPurchases.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("orgUnitName", new TableInfo.Column("orgUnitName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("orgUnitAddress", new TableInfo.Column("orgUnitAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("sum", new TableInfo.Column("sum", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("bonus", new TableInfo.Column("bonus", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("paidByBonus", new TableInfo.Column("paidByBonus", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("discountedSum", new TableInfo.Column("discountedSum", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("operationTypeName", new TableInfo.Column("operationTypeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("partnerId", new TableInfo.Column("partnerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("partnerName", new TableInfo.Column("partnerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("canViewDetails", new TableInfo.Column("canViewDetails", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("isMyCard", new TableInfo.Column("isMyCard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("cardNumber", new TableInfo.Column("cardNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("ownerName", new TableInfo.Column("ownerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("showHeader", new TableInfo.Column("showHeader", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("evaluation", new TableInfo.Column("evaluation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("isOffline", new TableInfo.Column("isOffline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("chequeItemCount", new TableInfo.Column("chequeItemCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("allRated", new TableInfo.Column("allRated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchases = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchases = new TableInfo("purchases", _columnsPurchases, _foreignKeysPurchases, _indicesPurchases);
        final TableInfo _existingPurchases = TableInfo.read(_db, "purchases");
        if (! _infoPurchases.equals(_existingPurchases)) {
          return new RoomOpenHelper.ValidationResult(false, "purchases(ru.ralvodex.dallavik.data.storage.db.models.PurchaseDB).\n"
                  + " Expected:\n" + _infoPurchases + "\n"
                  + " Found:\n" + _existingPurchases);
        }
        // Must stay identical to the purchases description above, apart from the table name and
        // entity class, or one of the two tables will fail validation after a migration that
        // changes only the other.
        final HashMap<String, TableInfo.Column> _columnsPurchasesOffline = new HashMap<String, TableInfo.Column>(21);
        _columnsPurchasesOffline.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesOffline.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesOffline.put("orgUnitName", new TableInfo.Column("orgUnitName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesOffline.put("orgUnitAddress", new TableInfo.Column("orgUnitAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesOffline.put("sum", new TableInfo.Column("sum", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesOffline.put("bonus", new TableInfo.Column("bonus", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesOffline.put("paidByBonus", new TableInfo.Column("paidByBonus", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesOffline.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesOffline.put("discountedSum", new TableInfo.Column("discountedSum", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesOffline.put("operationTypeName", new TableInfo.Column("operationTypeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesOffline.put("partnerId", new TableInfo.Column("partnerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesOffline.put("partnerName", new TableInfo.Column("partnerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesOffline.put("canViewDetails", new TableInfo.Column("canViewDetails", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesOffline.put("isMyCard", new TableInfo.Column("isMyCard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesOffline.put("cardNumber", new TableInfo.Column("cardNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesOffline.put("ownerName", new TableInfo.Column("ownerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesOffline.put("showHeader", new TableInfo.Column("showHeader", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesOffline.put("evaluation", new TableInfo.Column("evaluation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesOffline.put("isOffline", new TableInfo.Column("isOffline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesOffline.put("chequeItemCount", new TableInfo.Column("chequeItemCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesOffline.put("allRated", new TableInfo.Column("allRated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchasesOffline = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchasesOffline = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchasesOffline = new TableInfo("purchases_offline", _columnsPurchasesOffline, _foreignKeysPurchasesOffline, _indicesPurchasesOffline);
        final TableInfo _existingPurchasesOffline = TableInfo.read(_db, "purchases_offline");
        if (! _infoPurchasesOffline.equals(_existingPurchasesOffline)) {
          return new RoomOpenHelper.ValidationResult(false, "purchases_offline(ru.ralvodex.dallavik.data.storage.db.models.PurchaseOfflineDB).\n"
                  + " Expected:\n" + _infoPurchasesOffline + "\n"
                  + " Found:\n" + _existingPurchasesOffline);
        }
        // Eight columns. id and partnerId are required, and the bonus amounts are TEXT.
        final HashMap<String, TableInfo.Column> _columnsBonuses = new HashMap<String, TableInfo.Column>(8);
        _columnsBonuses.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBonuses.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBonuses.put("plusBonuses", new TableInfo.Column("plusBonuses", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBonuses.put("minusBonuses", new TableInfo.Column("minusBonuses", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBonuses.put("chequeId", new TableInfo.Column("chequeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBonuses.put("campaignName", new TableInfo.Column("campaignName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBonuses.put("partnerId", new TableInfo.Column("partnerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBonuses.put("actualStart", new TableInfo.Column("actualStart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBonuses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBonuses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBonuses = new TableInfo("bonuses", _columnsBonuses, _foreignKeysBonuses, _indicesBonuses);
        final TableInfo _existingBonuses = TableInfo.read(_db, "bonuses");
        if (! _infoBonuses.equals(_existingBonuses)) {
          return new RoomOpenHelper.ValidationResult(false, "bonuses(ru.ralvodex.dallavik.data.storage.db.models.BonusDB).\n"
                  + " Expected:\n" + _infoBonuses + "\n"
                  + " Found:\n" + _existingBonuses);
        }
        // Two required TEXT columns, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsShopPartners = new HashMap<String, TableInfo.Column>(2);
        _columnsShopPartners.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopPartners.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShopPartners = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShopPartners = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShopPartners = new TableInfo("shop_partners", _columnsShopPartners, _foreignKeysShopPartners, _indicesShopPartners);
        final TableInfo _existingShopPartners = TableInfo.read(_db, "shop_partners");
        if (! _infoShopPartners.equals(_existingShopPartners)) {
          return new RoomOpenHelper.ValidationResult(false, "shop_partners(ru.ralvodex.dallavik.data.storage.db.models.PartnerDB).\n"
                  + " Expected:\n" + _infoShopPartners + "\n"
                  + " Found:\n" + _existingShopPartners);
        }
        // Three required columns. The key is the integer id, whose auto-increment behaviour is not
        // checked here.
        final HashMap<String, TableInfo.Column> _columnsWalletAccountResult = new HashMap<String, TableInfo.Column>(3);
        _columnsWalletAccountResult.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletAccountResult.put("walletAccountResult", new TableInfo.Column("walletAccountResult", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletAccountResult.put("cacheFrom", new TableInfo.Column("cacheFrom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWalletAccountResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWalletAccountResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWalletAccountResult = new TableInfo("wallet_account_result", _columnsWalletAccountResult, _foreignKeysWalletAccountResult, _indicesWalletAccountResult);
        final TableInfo _existingWalletAccountResult = TableInfo.read(_db, "wallet_account_result");
        if (! _infoWalletAccountResult.equals(_existingWalletAccountResult)) {
          return new RoomOpenHelper.ValidationResult(false, "wallet_account_result(ru.ralvodex.dallavik.data.storage.db.models.WalletAccountResultDB).\n"
                  + " Expected:\n" + _infoWalletAccountResult + "\n"
                  + " Found:\n" + _existingWalletAccountResult);
        }
        // Three required INTEGER columns. id is the key, and snack_id and shown_timestamp are
        // plain values.
        final HashMap<String, TableInfo.Column> _columnsShownSnackDb = new HashMap<String, TableInfo.Column>(3);
        _columnsShownSnackDb.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShownSnackDb.put("snack_id", new TableInfo.Column("snack_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShownSnackDb.put("shown_timestamp", new TableInfo.Column("shown_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShownSnackDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShownSnackDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShownSnackDb = new TableInfo("shown_snack_db", _columnsShownSnackDb, _foreignKeysShownSnackDb, _indicesShownSnackDb);
        final TableInfo _existingShownSnackDb = TableInfo.read(_db, "shown_snack_db");
        if (! _infoShownSnackDb.equals(_existingShownSnackDb)) {
          return new RoomOpenHelper.ValidationResult(false, "shown_snack_db(ru.ralvodex.dallavik.data.storage.db.models.ShownSnackDB).\n"
                  + " Expected:\n" + _infoShownSnackDb + "\n"
                  + " Found:\n" + _existingShownSnackDb);
        }
        // Two required columns: the integer key and the story text.
        final HashMap<String, TableInfo.Column> _columnsStories = new HashMap<String, TableInfo.Column>(2);
        _columnsStories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("story", new TableInfo.Column("story", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStories = new TableInfo("stories", _columnsStories, _foreignKeysStories, _indicesStories);
        final TableInfo _existingStories = TableInfo.read(_db, "stories");
        if (! _infoStories.equals(_existingStories)) {
          return new RoomOpenHelper.ValidationResult(false, "stories(ru.ralvodex.dallavik.data.storage.db.models.StoryDB).\n"
                  + " Expected:\n" + _infoStories + "\n"
                  + " Found:\n" + _existingStories);
        }
        // Key is the TEXT column positionType rather than an integer id. The banners column holds
        // TEXT and is required.
        final HashMap<String, TableInfo.Column> _columnsPersonalPromotionsBanner = new HashMap<String, TableInfo.Column>(2);
        _columnsPersonalPromotionsBanner.put("positionType", new TableInfo.Column("positionType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalPromotionsBanner.put("banners", new TableInfo.Column("banners", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalPromotionsBanner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalPromotionsBanner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonalPromotionsBanner = new TableInfo("personal_promotions_banner", _columnsPersonalPromotionsBanner, _foreignKeysPersonalPromotionsBanner, _indicesPersonalPromotionsBanner);
        final TableInfo _existingPersonalPromotionsBanner = TableInfo.read(_db, "personal_promotions_banner");
        if (! _infoPersonalPromotionsBanner.equals(_existingPersonalPromotionsBanner)) {
          return new RoomOpenHelper.ValidationResult(false, "personal_promotions_banner(ru.ralvodex.dallavik.data.storage.db.models.WalletBannersDb).\n"
                  + " Expected:\n" + _infoPersonalPromotionsBanner + "\n"
                  + " Found:\n" + _existingPersonalPromotionsBanner);
        }
        // Nine columns. Seven are required, and suggestion and button may be NULL.
        final HashMap<String, TableInfo.Column> _columnsPersonalPromotionsBackdrop = new HashMap<String, TableInfo.Column>(9);
        _columnsPersonalPromotionsBackdrop.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalPromotionsBackdrop.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalPromotionsBackdrop.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalPromotionsBackdrop.put("header", new TableInfo.Column("header", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalPromotionsBackdrop.put("headerBackground", new TableInfo.Column("headerBackground", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalPromotionsBackdrop.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalPromotionsBackdrop.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalPromotionsBackdrop.put("suggestion", new TableInfo.Column("suggestion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalPromotionsBackdrop.put("button", new TableInfo.Column("button", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalPromotionsBackdrop = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalPromotionsBackdrop = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonalPromotionsBackdrop = new TableInfo("personal_promotions_backdrop", _columnsPersonalPromotionsBackdrop, _foreignKeysPersonalPromotionsBackdrop, _indicesPersonalPromotionsBackdrop);
        final TableInfo _existingPersonalPromotionsBackdrop = TableInfo.read(_db, "personal_promotions_backdrop");
        if (! _infoPersonalPromotionsBackdrop.equals(_existingPersonalPromotionsBackdrop)) {
          return new RoomOpenHelper.ValidationResult(false, "personal_promotions_backdrop(ru.ralvodex.dallavik.data.storage.db.models.BackdropDB).\n"
                  + " Expected:\n" + _infoPersonalPromotionsBackdrop + "\n"
                  + " Found:\n" + _existingPersonalPromotionsBackdrop);
        }
        // Last table checked. Both of its INTEGER columns are required.
        final HashMap<String, TableInfo.Column> _columnsShownStory = new HashMap<String, TableInfo.Column>(2);
        _columnsShownStory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShownStory.put("shown_story", new TableInfo.Column("shown_story", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShownStory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShownStory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShownStory = new TableInfo("shown_story", _columnsShownStory, _foreignKeysShownStory, _indicesShownStory);
        final TableInfo _existingShownStory = TableInfo.read(_db, "shown_story");
        if (! _infoShownStory.equals(_existingShownStory)) {
          return new RoomOpenHelper.ValidationResult(false, "shown_story(ru.ralvodex.dallavik.data.storage.db.models.ShownStoryDB).\n"
                  + " Expected:\n" + _infoShownStory + "\n"
                  + " Found:\n" + _existingShownStory);
        }
        // Reached only after all twenty comparisons have succeeded. The null message signals that
        // there is nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9bf12eb483a6bf1abfe8b2a1cbc4ef33", "01f3bd31f8add0ea72120e1755a13476");
    // Packs the application context, the database file name and the callback built above. The open
    // helper calls back into the delegate through this configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the DatabaseConfiguration builds the actual helper. The file is not
    // opened here, only when a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose writes notify observers of query results. A table left out of this list
   * would still be written, but queries observing it would not refresh. The shadow-table and view
   * maps are empty because no full-text tables or views are declared.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "promotion_categories","promotion_collections","promotion_items","sales","sets","profile_levels","profile_info","notifications","tickets","banners","purchases","purchases_offline","bonuses","shop_partners","wallet_account_result","shown_snack_db","stories","personal_promotions_banner","personal_promotions_backdrop","shown_story");
  }

  /**
   * Empties every entity table while keeping the schema and room_master_table in place. It throws
   * if called on the main thread, unless main-thread queries were allowed on the builder.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All twenty DELETE statements run in one transaction, so a failure partway through rolls back
    // and leaves every table unchanged. With no foreign keys declared, the order of the deletes
    // does not matter.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `promotion_categories`");
      _db.execSQL("DELETE FROM `promotion_collections`");
      _db.execSQL("DELETE FROM `promotion_items`");
      _db.execSQL("DELETE FROM `sales`");
      _db.execSQL("DELETE FROM `sets`");
      _db.execSQL("DELETE FROM `profile_levels`");
      _db.execSQL("DELETE FROM `profile_info`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `tickets`");
      _db.execSQL("DELETE FROM `banners`");
      _db.execSQL("DELETE FROM `purchases`");
      _db.execSQL("DELETE FROM `purchases_offline`");
      _db.execSQL("DELETE FROM `bonuses`");
      _db.execSQL("DELETE FROM `shop_partners`");
      _db.execSQL("DELETE FROM `wallet_account_result`");
      _db.execSQL("DELETE FROM `shown_snack_db`");
      _db.execSQL("DELETE FROM `stories`");
      _db.execSQL("DELETE FROM `personal_promotions_banner`");
      _db.execSQL("DELETE FROM `personal_promotions_backdrop`");
      _db.execSQL("DELETE FROM `shown_story`");
      super.setTransactionSuccessful();
    } finally {
      // If setTransactionSuccessful was not reached, ending the transaction rolls the deletes
      // back. The cleanup below still runs either way.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If this method was called within an outer
      // transaction, endTransaction closes only the inner one, inTransaction stays true, and the
      // file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports. RoomDatabase
   * reads this map during initialisation to match supplied converter instances to the DAOs that
   * need them. All twenty DAOs appear, and HashMap keeps no order, so the order of the entries is
   * irrelevant.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PromotionCategoriesDao.class, PromotionCategoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromotionCollectionsDao.class, PromotionCollectionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromotionItemsDao.class, PromotionItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SalesDao.class, SalesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PersonalPromotionDao.class, PersonalPromotionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PersonalPromotionBackdropDao.class, PersonalPromotionBackdropDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SetDao.class, SetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileLevelsDao.class, ProfileLevelsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileStatusInfoDao.class, ProfileStatusInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketsDao.class, TicketsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BannerDao.class, BannerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PurchasesDao.class, PurchasesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PurchasesOfflineDao.class, PurchasesOfflineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BonusesDao.class, BonusesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PartnersDao.class, PartnersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WalletAccountResultDao.class, WalletAccountResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShownSnacksDao.class, ShownSnacksDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoriesDao.class, StoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShownStoriesDao.class, ShownStoriesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty set because no automatic migrations are declared, so no migration specs have
   * to be supplied on the builder.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No automatic migrations exist, so the list is empty. Arrays.asList gives a fixed-size list,
   * and adding to it throws UnsupportedOperationException.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new Migration[0]);
  }

  /**
   * Double-checked lazy creation. The first read skips the lock once the DAO exists. The second
   * check inside synchronized(this) stops two threads that both saw null from building two DAOs.
   * Every later call returns the same instance, which is bound to this database.
   */
  @Override
  public PromotionCategoriesDao getPromotionCategories() {
    if (_promotionCategoriesDao != null) {
      return _promotionCategoriesDao;
    } else {
      synchronized(this) {
        if(_promotionCategoriesDao == null) {
          _promotionCategoriesDao = new PromotionCategoriesDao_Impl(this);
        }
        return _promotionCategoriesDao;
      }
    }
  }

  /**
   * Same pattern as the getter above. All getters lock on this database object, so a thread
   * building one DAO briefly blocks other threads building any DAO, but never blocks callers that
   * find the field already set.
   */
  @Override
  public PromotionCollectionsDao getPromotionCollections() {
    if (_promotionCollectionsDao != null) {
      return _promotionCollectionsDao;
    } else {
      synchronized(this) {
        if(_promotionCollectionsDao == null) {
          _promotionCollectionsDao = new PromotionCollectionsDao_Impl(this);
        }
        return _promotionCollectionsDao;
      }
    }
  }

  /**
   * The DAO receives this database and uses it for its queries and transactions.
   */
  @Override
  public PromotionItemsDao getPromotionItems() {
    if (_promotionItemsDao != null) {
      return _promotionItemsDao;
    } else {
      synchronized(this) {
        if(_promotionItemsDao == null) {
          _promotionItemsDao = new PromotionItemsDao_Impl(this);
        }
        return _promotionItemsDao;
      }
    }
  }

  /**
   * A concurrent first call receives the same object as the thread that created it, because the
   * assignment and the return both happen under the lock.
   */
  @Override
  public SalesDao getSalesDao() {
    if (_salesDao != null) {
      return _salesDao;
    } else {
      synchronized(this) {
        if(_salesDao == null) {
          _salesDao = new SalesDao_Impl(this);
        }
        return _salesDao;
      }
    }
  }

  /**
   * Same lazy pattern. The cached DAO is never replaced, even if the database is later closed.
   */
  @Override
  public SetDao getSetDao() {
    if (_setDao != null) {
      return _setDao;
    } else {
      synchronized(this) {
        if(_setDao == null) {
          _setDao = new SetDao_Impl(this);
        }
        return _setDao;
      }
    }
  }

  /**
   * Built once on first request, then returned from the volatile field without locking.
   */
  @Override
  public ProfileLevelsDao getProfileLevelsDao() {
    if (_profileLevelsDao != null) {
      return _profileLevelsDao;
    } else {
      synchronized(this) {
        if(_profileLevelsDao == null) {
          _profileLevelsDao = new ProfileLevelsDao_Impl(this);
        }
        return _profileLevelsDao;
      }
    }
  }

  /**
   * Same double-checked pattern, caching into _notificationDao.
   */
  @Override
  public NotificationDao getNotificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  /**
   * Creates ProfileStatusInfoDao_Impl on first use. Apart from its field and type, it follows the
   * same steps as every other getter.
   */
  @Override
  public ProfileStatusInfoDao getProfileStatusInfoDao() {
    if (_profileStatusInfoDao != null) {
      return _profileStatusInfoDao;
    } else {
      synchronized(this) {
        if(_profileStatusInfoDao == null) {
          _profileStatusInfoDao = new ProfileStatusInfoDao_Impl(this);
        }
        return _profileStatusInfoDao;
      }
    }
  }

  /**
   * Lazily builds and caches the tickets DAO under the shared lock.
   */
  @Override
  public TicketsDao getTicketsDao() {
    if (_ticketsDao != null) {
      return _ticketsDao;
    } else {
      synchronized(this) {
        if(_ticketsDao == null) {
          _ticketsDao = new TicketsDao_Impl(this);
        }
        return _ticketsDao;
      }
    }
  }

  /**
   * The getter name is plural while the field and type are singular. It is otherwise identical to
   * the other getters.
   */
  @Override
  public BannerDao getBannersDao() {
    if (_bannerDao != null) {
      return _bannerDao;
    } else {
      synchronized(this) {
        if(_bannerDao == null) {
          _bannerDao = new BannerDao_Impl(this);
        }
        return _bannerDao;
      }
    }
  }

  /**
   * The online-purchases DAO is cached separately from the offline one, so the two are never the
   * same object.
   */
  @Override
  public PurchasesDao getPurchasesDao() {
    if (_purchasesDao != null) {
      return _purchasesDao;
    } else {
      synchronized(this) {
        if(_purchasesDao == null) {
          _purchasesDao = new PurchasesDao_Impl(this);
        }
        return _purchasesDao;
      }
    }
  }

  /**
   * Returns the offline-purchases DAO, built on first call with this database.
   */
  @Override
  public PurchasesOfflineDao getPurchasesOfflineDao() {
    if (_purchasesOfflineDao != null) {
      return _purchasesOfflineDao;
    } else {
      synchronized(this) {
        if(_purchasesOfflineDao == null) {
          _purchasesOfflineDao = new PurchasesOfflineDao_Impl(this);
        }
        return _purchasesOfflineDao;
      }
    }
  }

  /**
   * Same pattern. Only the first call pays for taking the lock.
   */
  @Override
  public BonusesDao getBonusesDao() {
    if (_bonusesDao != null) {
      return _bonusesDao;
    } else {
      synchronized(this) {
        if(_bonusesDao == null) {
          _bonusesDao = new BonusesDao_Impl(this);
        }
        return _bonusesDao;
      }
    }
  }

  /**
   * Returns the partners DAO, cached in _partnersDao after the first call.
   */
  @Override
  public PartnersDao getPartnersDao() {
    if (_partnersDao != null) {
      return _partnersDao;
    } else {
      synchronized(this) {
        if(_partnersDao == null) {
          _partnersDao = new PartnersDao_Impl(this);
        }
        return _partnersDao;
      }
    }
  }

  /**
   * Lazily creates the wallet-account DAO, and each later call returns the cached instance.
   */
  @Override
  public WalletAccountResultDao getWalletAccountResultDao() {
    if (_walletAccountResultDao != null) {
      return _walletAccountResultDao;
    } else {
      synchronized(this) {
        if(_walletAccountResultDao == null) {
          _walletAccountResultDao = new WalletAccountResultDao_Impl(this);
        }
        return _walletAccountResultDao;
      }
    }
  }

  /**
   * Same double-checked pattern for the shown-snacks DAO.
   */
  @Override
  public ShownSnacksDao getShownSnacksDao() {
    if (_shownSnacksDao != null) {
      return _shownSnacksDao;
    } else {
      synchronized(this) {
        if(_shownSnacksDao == null) {
          _shownSnacksDao = new ShownSnacksDao_Impl(this);
        }
        return _shownSnacksDao;
      }
    }
  }

  /**
   * Builds the stories DAO at most once per database object.
   */
  @Override
  public StoriesDao getStoriesDao() {
    if (_storiesDao != null) {
      return _storiesDao;
    } else {
      synchronized(this) {
        if(_storiesDao == null) {
          _storiesDao = new StoriesDao_Impl(this);
        }
        return _storiesDao;
      }
    }
  }

  /**
   * Returns the shown-stories DAO, created under the shared lock on first use.
   */
  @Override
  public ShownStoriesDao getShownStoriesDao() {
    if (_shownStoriesDao != null) {
      return _shownStoriesDao;
    } else {
      synchronized(this) {
        if(_shownStoriesDao == null) {
          _shownStoriesDao = new ShownStoriesDao_Impl(this);
        }
        return _shownStoriesDao;
      }
    }
  }

  /**
   * Placed after the story getters but built the same way, caching into _personalPromotionDao.
   */
  @Override
  public PersonalPromotionDao getPersonalPromotionDao() {
    if (_personalPromotionDao != null) {
      return _personalPromotionDao;
    } else {
      synchronized(this) {
        if(_personalPromotionDao == null) {
          _personalPromotionDao = new PersonalPromotionDao_Impl(this);
        }
        return _personalPromotionDao;
      }
    }
  }

  /**
   * Last getter. Like all the others, it passes this database to the DAO it creates and keeps that
   * one instance for every later call.
   */
  @Override
  public PersonalPromotionBackdropDao getPersonalPromotionBackdropDao() {
    if (_personalPromotionBackdropDao != null) {
      return _personalPromotionBackdropDao;
    } else {
      synchronized(this) {
        if(_personalPromotionBackdropDao == null) {
          _personalPromotionBackdropDao = new PersonalPromotionBackdropDao_Impl(this);
        }
        return _personalPromotionBackdropDao;
      }
    }
  }
}
