/*
 * Defines the concrete Room database behind the shop's catalog and shopping cart, with four
 * tables: catalog, simple_category_item, shopping_cart and cart_item. createOpenHelper wraps a
 * RoomOpenHelper whose delegate creates, drops and validates those tables and forwards create,
 * open and destructive-migration events to registered callbacks. createInvalidationTracker
 * registers the same four table names for change tracking, and clearAllTables empties them. The
 * DAO getters lazily build one CatalogDao_Impl and one ShoppingCartDao_Impl per database instance,
 * each bound to this database, so every caller shares the same DAO objects.
 */
package ru.ralvodex.dallavik.data.storage.db;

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

import ru.ralvodex.dallavik.data.storage.db.shop.dao.CatalogDao;
import ru.ralvodex.dallavik.data.storage.db.shop.dao.CatalogDao_Impl;
import ru.ralvodex.dallavik.data.storage.db.shop.dao.ShoppingCartDao;
import ru.ralvodex.dallavik.data.storage.db.shop.dao.ShoppingCartDao_Impl;

/**
 * Supplies the open helper, invalidation tracker, table clearing, converter map and DAO instances
 * that the RoomDatabase base asks for. Four places list the same tables and must change together:
 * the CREATE statements, the expected columns in onValidateSchema, the names in
 * createInvalidationTracker and the DELETE statements in clearAllTables.
 */
public final class ShopDatabase_Impl extends ShopDatabase {
  /**
   * Null until getCatalogDao first runs. Being volatile means a thread that reads it as non-null
   * outside the lock also sees a fully constructed object.
   */
  public volatile CatalogDao_Impl catalogDaoImpl;

  /**
   * Null until getShoppingCartDao first runs, with the same volatile visibility rule as
   * catalogDaoImpl.
   */
  public volatile ShoppingCartDao_Impl shoppingCartDaoImpl;

  /**
   * Builds the open helper used for every connection. The RoomOpenHelper callback decides on each
   * open whether to create, migrate or only validate the schema.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(20) declares schema version 20, which RoomOpenHelper compares with the file's
    // stored version. The first string passed after the delegate is the identity hash and must
    // equal the one written into room_master_table in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20) {
      // Runs only for a new database file. IF NOT EXISTS keeps each statement from failing if a
      // table is already present. No table gets a foreign key or index, matching the empty sets
      // expected in onValidateSchema.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Boolean flags such as is_grid_list_View and promo_is_alcohol are stored as INTEGER. Of
        // the promo_ columns, only promo_grid_image and promo_list_image accept NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog` (`catalog_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `is_grid_list_View` INTEGER NOT NULL, `is_switcher_visible` INTEGER NOT NULL, `promo_item_id` INTEGER NOT NULL, `promo_label` TEXT NOT NULL, `promo_context` TEXT NOT NULL, `promo_grid_image` TEXT, `promo_list_image` TEXT, `promo_products_count` INTEGER NOT NULL, `promo_is_alcohol` INTEGER NOT NULL, PRIMARY KEY(`catalog_id`))");
        // An insert that omits catalog_creator_Id stores 1. onValidateSchema expects this default
        // as the text "1", so changing DEFAULT here without changing it there fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `simple_category_item` (`item_id` INTEGER NOT NULL, `catalog_creator_Id` INTEGER NOT NULL DEFAULT 1, `label` TEXT NOT NULL, `context` TEXT NOT NULL, `grid_image` TEXT, `list_image` TEXT, `products_count` INTEGER NOT NULL, `is_alcohol` INTEGER NOT NULL, PRIMARY KEY(`item_id`))");
        // Only id, shopping_cart_id, min_total_price and the three customer_ columns are NOT NULL;
        // every other column accepts NULL. The 63 columns here must stay in step with the 63
        // entries built in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_cart` (`id` INTEGER NOT NULL, `shopping_cart_id` INTEGER NOT NULL, `total_price` TEXT, `shipping_price` TEXT, `assembly_price` TEXT, `weight_limit` TEXT, `products_limit` TEXT, `deliveryAvailable` INTEGER, `discount_total_price` TEXT, `min_total_price` TEXT NOT NULL, `description` TEXT, `estimated_delivery` TEXT, `coupons` TEXT, `shipping_method_type` TEXT, `shipping_method_name` TEXT, `shipping_method_price` TEXT, `shipping_method_available` INTEGER, `shipping_method_assembly_price` TEXT, `shipping_method_dictionary` TEXT, `replacement_option_type` TEXT, `replacement_option_description` TEXT, `replacement_option_minPackage` INTEGER, `shipping_address_city` TEXT, `shipping_address_street` TEXT, `shipping_address_house` TEXT, `shipping_address_flat` TEXT, `shipping_address_entrance` TEXT, `shipping_address_floor` TEXT, `shipping_address_full_address` TEXT, `shipping_address_short_address` TEXT, `shipping_date_time_date` TEXT, `shipping_date_time_time_start` TEXT, `shipping_date_time_time_end` TEXT, `payment_method_type` TEXT, `payment_method_return_url` TEXT, `payment_method_fail_url` TEXT, `payment_method_google_merchant_id` TEXT, `payment_method_binding_id` TEXT, `payment_method_masked_pan` TEXT, `payment_method_expiry_date` TEXT, `payment_method_issuing_network_type` TEXT, `payment_method_encrypted` TEXT, `payment_method_sign` TEXT, `customer_full_name` TEXT NOT NULL, `customer_phone` TEXT NOT NULL, `customer_email` TEXT NOT NULL, `delivery_shop_id` TEXT, `delivery_shop_name` TEXT, `delivery_shop_phone` TEXT, `delivery_shop_latitude` REAL, `delivery_shop_longitude` REAL, `delivery_shop_opening_time` TEXT, `delivery_shop_close_time` TEXT, `delivery_shop_description` TEXT, `delivery_shop_icon_url` TEXT, `delivery_shop_address_city` TEXT, `delivery_shop_address_street` TEXT, `delivery_shop_address_house` TEXT, `delivery_shop_address_flat` TEXT, `delivery_shop_address_entrance` TEXT, `delivery_shop_address_floor` TEXT, `delivery_shop_address_full_address` TEXT, `delivery_shop_address_short_address` TEXT, PRIMARY KEY(`id`))");
        // shopping_cart_creator_id defaults to 1, like catalog_creator_Id. quantity and the price
        // columns are TEXT, so SQLite compares and sorts them as strings: '10' orders before '9'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cart_item` (`item_id` INTEGER NOT NULL, `shopping_cart_creator_id` INTEGER NOT NULL DEFAULT 1, `product_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `cart_product_unit` TEXT NOT NULL, `image` TEXT, `quantity` TEXT NOT NULL, `isAvailable` INTEGER NOT NULL, `is_alcohol` INTEGER NOT NULL, `price_discount` TEXT, `price_value` TEXT NOT NULL, PRIMARY KEY(`item_id`))");
        // room_master_table holds a single row whose identity_hash RoomOpenHelper reads on later
        // opens. INSERT OR REPLACE overwrites that row instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '80209c95365cdbaeedcde2283039157f')");
      }

      // Used when the helper rebuilds the schema destructively. It drops the four data tables but
      // leaves room_master_table, then notifies each registered callback through
      // onDestructiveMigration. mCallbacks is the list inherited from the base class and may be
      // null when no callback was added, which is why it is checked first.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `catalog`");
        _db.execSQL("DROP TABLE IF EXISTS `simple_category_item`");
        _db.execSQL("DROP TABLE IF EXISTS `shopping_cart`");
        _db.execSQL("DROP TABLE IF EXISTS `cart_item`");
        if (mCallbacks != null) {
          // The size is read once and callbacks are called in list order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards the event. Any rows a callback
      // inserts therefore land in tables that already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase must be set and the invalidation tracker initialised before user callbacks run.
      // That way a callback that queries or writes through this database already has a live handle
      // and working change tracking.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears any FTS synchronisation triggers through DBUtil before migration steps touch the
        // schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs to happen after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the schema read from the file with the expected description built here, one table
      // at a time in the order catalog, simple_category_item, shopping_cart, cart_item. It returns
      // at the first mismatch with a message naming the entity class and printing both the
      // expected and found forms. A valid result comes back only when all four tables match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, SQL type, NOT NULL flag, position in the primary key (1 for
        // the key column, 0 otherwise) and default value. The map capacity of 11 equals the number
        // of columns put in.
        final HashMap<String, TableInfo.Column> _columnsCatalog = new HashMap<String, TableInfo.Column>(11);
        _columnsCatalog.put("catalog_id", new TableInfo.Column("catalog_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalog.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalog.put("is_grid_list_View", new TableInfo.Column("is_grid_list_View", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalog.put("is_switcher_visible", new TableInfo.Column("is_switcher_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalog.put("promo_item_id", new TableInfo.Column("promo_item_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalog.put("promo_label", new TableInfo.Column("promo_label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalog.put("promo_context", new TableInfo.Column("promo_context", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalog.put("promo_grid_image", new TableInfo.Column("promo_grid_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalog.put("promo_list_image", new TableInfo.Column("promo_list_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalog.put("promo_products_count", new TableInfo.Column("promo_products_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalog.put("promo_is_alcohol", new TableInfo.Column("promo_is_alcohol", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the table in the file must have none. An index
        // added by hand would make the equals check fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalog = new TableInfo("catalog", _columnsCatalog, _foreignKeysCatalog, _indicesCatalog);
        // TableInfo.read describes the table as it actually exists in the opened file.
        final TableInfo _existingCatalog = TableInfo.read(_db, "catalog");
        // Any difference fails here, for example a missing promo_is_alcohol column or title
        // declared without NOT NULL.
        if (!_infoCatalog.equals(_existingCatalog)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog(ru.ralvodex.dallavik.data.storage.db.shop.model.catalog.CatalogDB).\n"
                  + " Expected:\n" + _infoCatalog + "\n"
                  + " Found:\n" + _existingCatalog);
        }
        // Capacity 8 matches the eight columns below. catalog_creator_Id is the only one with a
        // default, given as the text "1".
        final HashMap<String, TableInfo.Column> _columnsSimpleCategoryItem = new HashMap<String, TableInfo.Column>(8);
        _columnsSimpleCategoryItem.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleCategoryItem.put("catalog_creator_Id", new TableInfo.Column("catalog_creator_Id", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleCategoryItem.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleCategoryItem.put("context", new TableInfo.Column("context", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleCategoryItem.put("grid_image", new TableInfo.Column("grid_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleCategoryItem.put("list_image", new TableInfo.Column("list_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleCategoryItem.put("products_count", new TableInfo.Column("products_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleCategoryItem.put("is_alcohol", new TableInfo.Column("is_alcohol", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSimpleCategoryItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSimpleCategoryItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSimpleCategoryItem = new TableInfo("simple_category_item", _columnsSimpleCategoryItem, _foreignKeysSimpleCategoryItem, _indicesSimpleCategoryItem);
        final TableInfo _existingSimpleCategoryItem = TableInfo.read(_db, "simple_category_item");
        // A file created before catalog_creator_Id had its DEFAULT 1 would fail this check even if
        // every column name matched.
        if (!_infoSimpleCategoryItem.equals(_existingSimpleCategoryItem)) {
          return new RoomOpenHelper.ValidationResult(false, "simple_category_item(ru.ralvodex.dallavik.data.storage.db.shop.model.catalog.SimpleCategoryItemDB).\n"
                  + " Expected:\n" + _infoSimpleCategoryItem + "\n"
                  + " Found:\n" + _existingSimpleCategoryItem);
        }
        // Capacity 63 matches the shopping_cart columns. Keys are column names, so a column
        // renamed in the CREATE statement but not here shows up as a mismatch.
        final HashMap<String, TableInfo.Column> _columnsShoppingCart = new HashMap<String, TableInfo.Column>(63);
        _columnsShoppingCart.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("shopping_cart_id", new TableInfo.Column("shopping_cart_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("total_price", new TableInfo.Column("total_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("shipping_price", new TableInfo.Column("shipping_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("assembly_price", new TableInfo.Column("assembly_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("weight_limit", new TableInfo.Column("weight_limit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("products_limit", new TableInfo.Column("products_limit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("deliveryAvailable", new TableInfo.Column("deliveryAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("discount_total_price", new TableInfo.Column("discount_total_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // min_total_price is the only NOT NULL price column in shopping_cart; total_price and the
        // other prices accept NULL.
        _columnsShoppingCart.put("min_total_price", new TableInfo.Column("min_total_price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("estimated_delivery", new TableInfo.Column("estimated_delivery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("coupons", new TableInfo.Column("coupons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("shipping_method_type", new TableInfo.Column("shipping_method_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("shipping_method_name", new TableInfo.Column("shipping_method_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("shipping_method_price", new TableInfo.Column("shipping_method_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("shipping_method_available", new TableInfo.Column("shipping_method_available", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("shipping_method_assembly_price", new TableInfo.Column("shipping_method_assembly_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("shipping_method_dictionary", new TableInfo.Column("shipping_method_dictionary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("replacement_option_type", new TableInfo.Column("replacement_option_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("replacement_option_description", new TableInfo.Column("replacement_option_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("replacement_option_minPackage", new TableInfo.Column("replacement_option_minPackage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("shipping_address_city", new TableInfo.Column("shipping_address_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("shipping_address_street", new TableInfo.Column("shipping_address_street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("shipping_address_house", new TableInfo.Column("shipping_address_house", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("shipping_address_flat", new TableInfo.Column("shipping_address_flat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("shipping_address_entrance", new TableInfo.Column("shipping_address_entrance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("shipping_address_floor", new TableInfo.Column("shipping_address_floor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("shipping_address_full_address", new TableInfo.Column("shipping_address_full_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("shipping_address_short_address", new TableInfo.Column("shipping_address_short_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("shipping_date_time_date", new TableInfo.Column("shipping_date_time_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("shipping_date_time_time_start", new TableInfo.Column("shipping_date_time_time_start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("shipping_date_time_time_end", new TableInfo.Column("shipping_date_time_time_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("payment_method_type", new TableInfo.Column("payment_method_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("payment_method_return_url", new TableInfo.Column("payment_method_return_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("payment_method_fail_url", new TableInfo.Column("payment_method_fail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("payment_method_google_merchant_id", new TableInfo.Column("payment_method_google_merchant_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("payment_method_binding_id", new TableInfo.Column("payment_method_binding_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("payment_method_masked_pan", new TableInfo.Column("payment_method_masked_pan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("payment_method_expiry_date", new TableInfo.Column("payment_method_expiry_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("payment_method_issuing_network_type", new TableInfo.Column("payment_method_issuing_network_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("payment_method_encrypted", new TableInfo.Column("payment_method_encrypted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("payment_method_sign", new TableInfo.Column("payment_method_sign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The three customer_ columns are NOT NULL, so a row cannot be stored without a name,
        // phone and email.
        _columnsShoppingCart.put("customer_full_name", new TableInfo.Column("customer_full_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("customer_phone", new TableInfo.Column("customer_phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("customer_email", new TableInfo.Column("customer_email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("delivery_shop_id", new TableInfo.Column("delivery_shop_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("delivery_shop_name", new TableInfo.Column("delivery_shop_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("delivery_shop_phone", new TableInfo.Column("delivery_shop_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The two coordinates are the only REAL columns anywhere in the schema.
        _columnsShoppingCart.put("delivery_shop_latitude", new TableInfo.Column("delivery_shop_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("delivery_shop_longitude", new TableInfo.Column("delivery_shop_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("delivery_shop_opening_time", new TableInfo.Column("delivery_shop_opening_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("delivery_shop_close_time", new TableInfo.Column("delivery_shop_close_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("delivery_shop_description", new TableInfo.Column("delivery_shop_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("delivery_shop_icon_url", new TableInfo.Column("delivery_shop_icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("delivery_shop_address_city", new TableInfo.Column("delivery_shop_address_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("delivery_shop_address_street", new TableInfo.Column("delivery_shop_address_street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("delivery_shop_address_house", new TableInfo.Column("delivery_shop_address_house", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("delivery_shop_address_flat", new TableInfo.Column("delivery_shop_address_flat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("delivery_shop_address_entrance", new TableInfo.Column("delivery_shop_address_entrance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("delivery_shop_address_floor", new TableInfo.Column("delivery_shop_address_floor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("delivery_shop_address_full_address", new TableInfo.Column("delivery_shop_address_full_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCart.put("delivery_shop_address_short_address", new TableInfo.Column("delivery_shop_address_short_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingCart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingCart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppingCart = new TableInfo("shopping_cart", _columnsShoppingCart, _foreignKeysShoppingCart, _indicesShoppingCart);
        final TableInfo _existingShoppingCart = TableInfo.read(_db, "shopping_cart");
        // Fails if, for instance, a migration left one of the 63 columns with a different type or
        // nullability.
        if (!_infoShoppingCart.equals(_existingShoppingCart)) {
          return new RoomOpenHelper.ValidationResult(false, "shopping_cart(ru.ralvodex.dallavik.data.storage.db.shop.model.shoppingcart.ShoppingCartDB).\n"
                  + " Expected:\n" + _infoShoppingCart + "\n"
                  + " Found:\n" + _existingShoppingCart);
        }
        // Checked the same way as simple_category_item: item_id is the primary key, and
        // shopping_cart_creator_id carries the default "1".
        final HashMap<String, TableInfo.Column> _columnsCartItem = new HashMap<String, TableInfo.Column>(11);
        _columnsCartItem.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItem.put("shopping_cart_creator_id", new TableInfo.Column("shopping_cart_creator_id", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItem.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItem.put("cart_product_unit", new TableInfo.Column("cart_product_unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItem.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItem.put("quantity", new TableInfo.Column("quantity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItem.put("isAvailable", new TableInfo.Column("isAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItem.put("is_alcohol", new TableInfo.Column("is_alcohol", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItem.put("price_discount", new TableInfo.Column("price_discount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItem.put("price_value", new TableInfo.Column("price_value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCartItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCartItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCartItem = new TableInfo("cart_item", _columnsCartItem, _foreignKeysCartItem, _indicesCartItem);
        final TableInfo _existingCartItem = TableInfo.read(_db, "cart_item");
        if (!_infoCartItem.equals(_existingCartItem)) {
          return new RoomOpenHelper.ValidationResult(false, "cart_item(ru.ralvodex.dallavik.data.storage.db.shop.model.shoppingcart.CartItemDB).\n"
                  + " Expected:\n" + _infoCartItem + "\n"
                  + " Found:\n" + _existingCartItem);
        }
        // Reached only when all four tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "80209c95365cdbaeedcde2283039157f", "22b7888a3e33291075b2dc14155cefb2");
    // Wraps the callback in a configuration built from Room's context and database name; the name
    // determines which file the helper opens.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from Room's configuration, so whichever SupportSQLiteOpenHelper
    // implementation it produces receives this callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Names the four tables whose changes observers can follow. There are no shadow tables or views,
   * so both maps are empty. A table created in createAllTables but left out here would not be
   * tracked.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "catalog","simple_category_item","shopping_cart","cart_item");
  }

  /**
   * Empties all four tables without dropping them, keeping the schema and room_master_table
   * intact.
   */
  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, unless the base class allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four DELETEs share one transaction, so a failure partway leaves every table as it was.
      // Their order does not matter because no foreign keys link the tables.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `catalog`");
      _db.execSQL("DELETE FROM `simple_category_item`");
      _db.execSQL("DELETE FROM `shopping_cart`");
      _db.execSQL("DELETE FROM `cart_item`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // endTransaction runs first so the deletes are committed before the checkpoint moves the
      // write-ahead log into the main file. The cursor is closed at once because only the side
      // effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is therefore skipped when this call was nested
      // in an outer transaction that is still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, so the base class
   * can check that the required converters were supplied.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CatalogDao.class, CatalogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShoppingCartDao.class, ShoppingCartDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs are used; the set is returned empty.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns an empty list because this schema defines no automatic migrations.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Uses double-checked locking. The unsynchronised read serves later calls, and the second null
   * check inside the lock stops two threads that both saw null from creating two instances.
   * Locking on this shares one monitor with getShoppingCartDao.
   */
  @Override
  public CatalogDao getCatalogDao() {
    if (catalogDaoImpl != null) {
      return catalogDaoImpl;
    } else {
      synchronized(this) {
        if(catalogDaoImpl == null) {
          catalogDaoImpl = new CatalogDao_Impl(this);
        }
        return catalogDaoImpl;
      }
    }
  }

  /**
   * Follows the same lazy, single-instance pattern as getCatalogDao, using shoppingCartDaoImpl and
   * the same lock.
   */
  @Override
  public ShoppingCartDao getShoppingCartDao() {
    if (shoppingCartDaoImpl != null) {
      return shoppingCartDaoImpl;
    } else {
      synchronized(this) {
        if(shoppingCartDaoImpl == null) {
          shoppingCartDaoImpl = new ShoppingCartDao_Impl(this);
        }
        return shoppingCartDaoImpl;
      }
    }
  }
}
