/*
 * Stores shopping carts and their cart items in SQLite through Room, and reads a cart back
 * together with its items. Writes go through two insertion adapters. One flattens a ShoppingCartDB
 * and all its nested parts into a single 63-column shopping_cart row; the other turns each
 * CartItemDB into an 11-column cart_item row. Reads select shopping_cart rows by id and collect
 * those ids in a LongSparseArray. loadCartItems then fills one list per id from cart_item, matched
 * on shopping_cart_creator_id, and each nested part is rebuilt from its column group, with an
 * all-NULL group becoming null. Each overridden DAO method does its work inside a database
 * transaction.
 */
package ru.ralvodex.dallavik.data.storage.db.shop.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;

import ru.ralvodex.dallavik.data.storage.db.convertor.BigDecimalTypeConverter;
import ru.ralvodex.dallavik.data.storage.db.convertor.DictionaryConverter;
import ru.ralvodex.dallavik.data.storage.db.convertor.LocalDateConverter;
import ru.ralvodex.dallavik.data.storage.db.convertor.LocalTimeConverter;
import ru.ralvodex.dallavik.data.storage.db.convertor.ProductMeasureUnitConverter;
import ru.ralvodex.dallavik.data.storage.db.convertor.ShippingMethodTypeConverter;
import ru.ralvodex.dallavik.data.storage.db.convertor.StringListConverter;
import ru.ralvodex.dallavik.data.storage.db.shop.model.product.ProductPriceDB;
import ru.ralvodex.dallavik.data.storage.db.shop.model.product.unit.ProductMeasureUnitDB;
import ru.ralvodex.dallavik.data.storage.db.shop.model.shipping.ShippingAddressDB;
import ru.ralvodex.dallavik.data.storage.db.shop.model.shipping.ShippingDateTimeDB;
import ru.ralvodex.dallavik.data.storage.db.shop.model.shipping.ShippingMethodDB;
import ru.ralvodex.dallavik.data.storage.db.shop.model.shipping.ShippingStoreDB;
import ru.ralvodex.dallavik.data.storage.db.shop.model.shipping.ShippingTimeDB;
import ru.ralvodex.dallavik.data.storage.db.shop.model.shoppingcart.CartItemDB;
import ru.ralvodex.dallavik.data.storage.db.shop.model.shoppingcart.CustomerDB;
import ru.ralvodex.dallavik.data.storage.db.shop.model.shoppingcart.PaymentMethodDB;
import ru.ralvodex.dallavik.data.storage.db.shop.model.shoppingcart.ReplacementOptionDB;
import ru.ralvodex.dallavik.data.storage.db.shop.model.shoppingcart.ShoppingCartDB;
import ru.ralvodex.dallavik.data.storage.db.shop.model.shoppingcart.ShoppingCartWithItemsDB;
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType;

/**
 * Concrete DAO whose constructor builds every shared collaborator once per instance, after which
 * every call uses the same objects: the database, two insertion adapters, one instance of each
 * type converter and three reusable delete statements. The converters are used in matching pairs.
 * A value written with bigDecimalToString is read with stringToBigDecimal, listToString pairs with
 * stringToList, toJson with fromJson, and so on, so both directions must change together.
 */
@SuppressWarnings("unchecked")
public final class ShoppingCartDao_Impl extends ShoppingCartDao {
  /**
   * Database that every transaction in this class is begun and ended on. It is also handed to each
   * adapter and delete statement, so their SQL runs against the same database.
   */
  public final RoomDatabase __db;

  /**
   * Adapter for ShoppingCartDB. Its bind gives a value to all 63 placeholders on every call,
   * binding NULL for each column of a nested part that is absent.
   */
  public final EntityInsertionAdapter __insertionAdapterOfShoppingCartDB;

  /**
   * Adapter for CartItemDB that writes the 11 columns of cart_item. Quantity and both price parts
   * pass through the BigDecimal converter and are stored as text.
   */
  public final EntityInsertionAdapter __insertionAdapterOfCartItemDB;

  /**
   * One instance serves both directions. Prices, limits, quantities and item prices are written as
   * the string bigDecimalToString returns and parsed back with stringToBigDecimal, so changing its
   * text format also changes how rows already on disk are read.
   */
  public final BigDecimalTypeConverter __bigDecimalTypeConverter = new BigDecimalTypeConverter();

  /**
   * Turns the coupon list into a single text column with listToString and back with stringToList.
   * The column is NULL only when listToString returns null.
   */
  public final StringListConverter __stringListConverter = new StringListConverter();

  /**
   * Used through orderStatusToString and stringToOrderStatus on the type of a ShippingMethodDB,
   * which is stored in the shipping_method_type column.
   */
  public final ShippingMethodTypeConverter __shippingMethodTypeConverter = new ShippingMethodTypeConverter();

  /**
   * Writes ShippingMethodDB.Dictionary with toJson into shipping_method_dictionary and rebuilds it
   * with fromJson on read.
   */
  public final DictionaryConverter __dictionaryConverter = new DictionaryConverter();

  /**
   * Stores the shipping date as text via localDateToString and rebuilds it with stringToLocalDate.
   */
  public final LocalDateConverter __localDateConverter = new LocalDateConverter();

  /**
   * Used for both ends of the delivery window, so the start and end columns share one text format.
   */
  public final LocalTimeConverter __localTimeConverter = new LocalTimeConverter();

  /**
   * Converts a cart item's unit to the cart_product_unit text when inserting, and back when
   * loadCartItems builds items.
   */
  public final ProductMeasureUnitConverter __productMeasureUnitConverter = new ProductMeasureUnitConverter();

  /**
   * Shared statement run by deleteById with the id as its only bound argument. It is acquired
   * before binding and released in a finally block after every execution.
   */
  public final DeleteByIdStatement __deleteByIdStatement;

  /**
   * Shared statement run by clearShoppingCart, bound with that method's id argument.
   */
  public final DeleteByShoppingCartIdStatement __deleteByShoppingCartIdStatement;

  /**
   * Shared statement run by clearCartItems, bound with the creator id it receives.
   */
  public final DeleteCartItemsByCreatorIdStatement __deleteCartItemsByCreatorIdStatement;

  /**
   * Wires the two insertion adapters and the three delete statements to the given database. The
   * converter fields are already initialised before this body runs, so the anonymous adapters can
   * use them from their bind methods.
   */
  public ShoppingCartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in createQuery sets the placeholder numbers bind relies on: 1–13 for the
    // cart's own fields, 14–19 the shipping method, 20–22 the replacement option, 23–30 the
    // shipping address, 31–33 the date and time window, 34–43 the payment method, 44–46 the
    // customer, and 47–63 the delivery shop, with its own address at 56–63. Inserting or moving a
    // column means renumbering every later bind call.
    this.__insertionAdapterOfShoppingCartDB = new EntityInsertionAdapter<ShoppingCartDB>(__db) {
      @Override
      public final String createQuery() {
        // With INSERT OR REPLACE, a row that collides on a key or unique constraint is deleted and
        // this row inserted in its place. Saving a cart again therefore overwrites the stored row
        // instead of failing with a constraint error.
        return "INSERT OR REPLACE INTO `shopping_cart` (`id`,`shopping_cart_id`,`total_price`,`shipping_price`,`assembly_price`,`weight_limit`,`products_limit`,`deliveryAvailable`,`discount_total_price`,`min_total_price`,`description`,`estimated_delivery`,`coupons`,`shipping_method_type`,`shipping_method_name`,`shipping_method_price`,`shipping_method_available`,`shipping_method_assembly_price`,`shipping_method_dictionary`,`replacement_option_type`,`replacement_option_description`,`replacement_option_minPackage`,`shipping_address_city`,`shipping_address_street`,`shipping_address_house`,`shipping_address_flat`,`shipping_address_entrance`,`shipping_address_floor`,`shipping_address_full_address`,`shipping_address_short_address`,`shipping_date_time_date`,`shipping_date_time_time_start`,`shipping_date_time_time_end`,`payment_method_type`,`payment_method_return_url`,`payment_method_fail_url`,`payment_method_google_merchant_id`,`payment_method_binding_id`,`payment_method_masked_pan`,`payment_method_expiry_date`,`payment_method_issuing_network_type`,`payment_method_encrypted`,`payment_method_sign`,`customer_full_name`,`customer_phone`,`customer_email`,`delivery_shop_id`,`delivery_shop_name`,`delivery_shop_phone`,`delivery_shop_latitude`,`delivery_shop_longitude`,`delivery_shop_opening_time`,`delivery_shop_close_time`,`delivery_shop_description`,`delivery_shop_icon_url`,`delivery_shop_address_city`,`delivery_shop_address_street`,`delivery_shop_address_house`,`delivery_shop_address_flat`,`delivery_shop_address_entrance`,`delivery_shop_address_floor`,`delivery_shop_address_full_address`,`delivery_shop_address_short_address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Walks the cart in column order. Each nullable value is bound either as its string or as
      // NULL, and each nested part that is itself null has every one of its columns bound NULL.
      // That way all 63 placeholders get a value on every call, whichever parts are present.
      @Override
      public final void bind(SupportSQLiteStatement stmt, ShoppingCartDB value) {
        // Both ids are bound with bindLong and no null check, so each row written here has
        // non-NULL id and shopping_cart_id. As a result, the all-columns-NULL test in the read
        // paths never turns such a row into a null cart.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getShoppingCartId());
        final String _tmp;
        // Money and limit values go in as the converter's string. If the converter returns null,
        // the column is bound NULL instead, and the reader turns NULL back into a null string
        // before calling stringToBigDecimal.
        _tmp = __bigDecimalTypeConverter.bigDecimalToString(value.getTotalPrice());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __bigDecimalTypeConverter.bigDecimalToString(value.getShippingPrice());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __bigDecimalTypeConverter.bigDecimalToString(value.getAssemblyPrice());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __bigDecimalTypeConverter.bigDecimalToString(value.getWeightLimit());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __bigDecimalTypeConverter.bigDecimalToString(value.getProductsLimit());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        // deliveryAvailable is a nullable Boolean stored in three states: null becomes NULL, true
        // becomes 1 and false becomes 0. The reader maps any non-zero integer back to true, so a
        // stored 1 returns true and NULL returns null.
        final Integer _tmp_5;
        if (value.getDeliveryAvailable() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getDeliveryAvailable() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __bigDecimalTypeConverter.bigDecimalToString(value.getDiscountTotalPrice());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __bigDecimalTypeConverter.bigDecimalToString(value.getMinTotalPrice());
        if (_tmp_7 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_7);
        }
        // Plain strings need no converter. A null description becomes NULL, and so does a null
        // estimated delivery below.
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        if (value.getEstimatedDelivery() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEstimatedDelivery());
        }
        final String _tmp_8;
        // The whole coupon list is stored in column 13 as one string, so the list cannot be
        // queried element by element in SQL.
        _tmp_8 = __stringListConverter.listToString(value.getCoupons());
        if (_tmp_8 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_8);
        }
        // The shipping method is flattened into columns 14–19. When it is null all six are bound
        // NULL, which is exactly the state the readers map back to a null ShippingMethodDB.
        final ShippingMethodDB _tmpShippingMethod = value.getShippingMethod();
        if (_tmpShippingMethod != null) {
          final String _tmp_9;
          _tmp_9 = __shippingMethodTypeConverter.orderStatusToString(_tmpShippingMethod.getType());
          if (_tmp_9 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmp_9);
          }
          if (_tmpShippingMethod.getName() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpShippingMethod.getName());
          }
          final String _tmp_10;
          _tmp_10 = __bigDecimalTypeConverter.bigDecimalToString(_tmpShippingMethod.getPrice());
          if (_tmp_10 == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmp_10);
          }
          final int _tmp_11;
          // isAvailable is a plain boolean here, so a shipping method that is present always
          // writes 0 or 1 into column 17. Even a method whose other fields are all null therefore
          // reads back as a non-null object, because this one column is not NULL.
          _tmp_11 = _tmpShippingMethod.isAvailable() ? 1 : 0;
          stmt.bindLong(17, _tmp_11);
          final String _tmp_12;
          _tmp_12 = __bigDecimalTypeConverter.bigDecimalToString(_tmpShippingMethod.getAssemblyPrice());
          if (_tmp_12 == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmp_12);
          }
          final String _tmp_13;
          // The dictionary is stored as the JSON text toJson produces. A null result from the
          // converter is bound NULL.
          _tmp_13 = __dictionaryConverter.toJson(_tmpShippingMethod.getDictionary());
          if (_tmp_13 == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_13);
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        // The replacement option takes columns 20–22. All three are NULL when the option is null.
        final ReplacementOptionDB _tmpReplacementOption = value.getReplacementOption();
        if (_tmpReplacementOption != null) {
          if (_tmpReplacementOption.getType() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpReplacementOption.getType());
          }
          if (_tmpReplacementOption.getDescription() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpReplacementOption.getDescription());
          }
          final int _tmp_14;
          // Like isAvailable above, minPackage is written as 0 or 1 whenever the option exists, so
          // column 22 is non-NULL for every stored option.
          _tmp_14 = _tmpReplacementOption.getMinPackage() ? 1 : 0;
          stmt.bindLong(22, _tmp_14);
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        // The cart's shipping address uses columns 23–30, all strings. The delivery shop's address
        // reuses ShippingAddressDB but lives in the separate columns 56–63.
        final ShippingAddressDB _tmpShippingAddress = value.getShippingAddress();
        if (_tmpShippingAddress != null) {
          if (_tmpShippingAddress.getCity() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpShippingAddress.getCity());
          }
          if (_tmpShippingAddress.getStreet() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpShippingAddress.getStreet());
          }
          if (_tmpShippingAddress.getHouse() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpShippingAddress.getHouse());
          }
          if (_tmpShippingAddress.getFlat() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpShippingAddress.getFlat());
          }
          if (_tmpShippingAddress.getEntrance() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpShippingAddress.getEntrance());
          }
          if (_tmpShippingAddress.getFloor() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpShippingAddress.getFloor());
          }
          if (_tmpShippingAddress.getFullAddress() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpShippingAddress.getFullAddress());
          }
          if (_tmpShippingAddress.getShortAddress() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpShippingAddress.getShortAddress());
          }
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
        }
        // The date-time part holds a nested ShippingTimeDB. If the outer part is null, columns
        // 31–33 are all NULL; if the date is set but the time is null, only 32 and 33 are NULL.
        // For example, a date with no time binds text at 31 and NULL at 32 and 33, which the
        // readers rebuild as ShippingDateTimeDB(date, null).
        final ShippingDateTimeDB _tmpShippingDateTime = value.getShippingDateTime();
        if (_tmpShippingDateTime != null) {
          final String _tmp_15;
          _tmp_15 = __localDateConverter.localDateToString(_tmpShippingDateTime.getDate());
          if (_tmp_15 == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmp_15);
          }
          final ShippingTimeDB _tmpTime = _tmpShippingDateTime.getTime();
          if (_tmpTime != null) {
            final String _tmp_16;
            // Start and end share the LocalTime converter. Either one may be null on its own,
            // which leaves only that column NULL.
            _tmp_16 = __localTimeConverter.localTimeToString(_tmpTime.getStart());
            if (_tmp_16 == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindString(32, _tmp_16);
            }
            final String _tmp_17;
            _tmp_17 = __localTimeConverter.localTimeToString(_tmpTime.getEnd());
            if (_tmp_17 == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindString(33, _tmp_17);
            }
          } else {
            stmt.bindNull(32);
            stmt.bindNull(33);
          }
        } else {
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
        // The payment method fills columns 34–43 with ten strings. getMerchantId is written into
        // payment_method_google_merchant_id, and the readers pass that column back as the fourth
        // constructor argument.
        final PaymentMethodDB _tmpPaymentMethod = value.getPaymentMethod();
        if (_tmpPaymentMethod != null) {
          if (_tmpPaymentMethod.getType() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpPaymentMethod.getType());
          }
          if (_tmpPaymentMethod.getReturnUrl() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpPaymentMethod.getReturnUrl());
          }
          if (_tmpPaymentMethod.getFailUrl() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpPaymentMethod.getFailUrl());
          }
          if (_tmpPaymentMethod.getMerchantId() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpPaymentMethod.getMerchantId());
          }
          if (_tmpPaymentMethod.getBindingId() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpPaymentMethod.getBindingId());
          }
          if (_tmpPaymentMethod.getMaskedPan() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpPaymentMethod.getMaskedPan());
          }
          if (_tmpPaymentMethod.getExpiryDate() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpPaymentMethod.getExpiryDate());
          }
          if (_tmpPaymentMethod.getCardIssuingNetworkType() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpPaymentMethod.getCardIssuingNetworkType());
          }
          if (_tmpPaymentMethod.getEncrypted() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpPaymentMethod.getEncrypted());
          }
          if (_tmpPaymentMethod.getSign() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmpPaymentMethod.getSign());
          }
        } else {
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
        }
        // The customer takes columns 44–46. A null customer writes three NULLs, and the readers
        // return null only when all three are NULL.
        final CustomerDB _tmpCustomer = value.getCustomer();
        if (_tmpCustomer != null) {
          if (_tmpCustomer.getFullName() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpCustomer.getFullName());
          }
          if (_tmpCustomer.getPhone() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmpCustomer.getPhone());
          }
          if (_tmpCustomer.getEmail() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpCustomer.getEmail());
          }
        } else {
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
        }
        // The delivery shop fills columns 47–63, including its own nested address. A null shop
        // binds all 17 columns NULL.
        final ShippingStoreDB _tmpDeliveryShop = value.getDeliveryShop();
        if (_tmpDeliveryShop != null) {
          if (_tmpDeliveryShop.getId() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmpDeliveryShop.getId());
          }
          if (_tmpDeliveryShop.getName() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _tmpDeliveryShop.getName());
          }
          if (_tmpDeliveryShop.getPhone() == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindString(49, _tmpDeliveryShop.getPhone());
          }
          // Latitude and longitude are bound with bindDouble and no null check, so a shop that is
          // present always has non-NULL columns 50 and 51. A shop whose strings and address are
          // all null still reads back as a non-null ShippingStoreDB.
          stmt.bindDouble(50, _tmpDeliveryShop.getLatitude());
          stmt.bindDouble(51, _tmpDeliveryShop.getLongitude());
          if (_tmpDeliveryShop.getOpeningTime() == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindString(52, _tmpDeliveryShop.getOpeningTime());
          }
          if (_tmpDeliveryShop.getCloseTime() == null) {
            stmt.bindNull(53);
          } else {
            stmt.bindString(53, _tmpDeliveryShop.getCloseTime());
          }
          if (_tmpDeliveryShop.getDescription() == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindString(54, _tmpDeliveryShop.getDescription());
          }
          if (_tmpDeliveryShop.getIconUrl() == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindString(55, _tmpDeliveryShop.getIconUrl());
          }
          // A shop may be present without an address. In that case only 56–63 are NULL, while
          // 47–55 keep the shop's own fields.
          final ShippingAddressDB _tmpAddress = _tmpDeliveryShop.getAddress();
          if (_tmpAddress != null) {
            if (_tmpAddress.getCity() == null) {
              stmt.bindNull(56);
            } else {
              stmt.bindString(56, _tmpAddress.getCity());
            }
            if (_tmpAddress.getStreet() == null) {
              stmt.bindNull(57);
            } else {
              stmt.bindString(57, _tmpAddress.getStreet());
            }
            if (_tmpAddress.getHouse() == null) {
              stmt.bindNull(58);
            } else {
              stmt.bindString(58, _tmpAddress.getHouse());
            }
            if (_tmpAddress.getFlat() == null) {
              stmt.bindNull(59);
            } else {
              stmt.bindString(59, _tmpAddress.getFlat());
            }
            if (_tmpAddress.getEntrance() == null) {
              stmt.bindNull(60);
            } else {
              stmt.bindString(60, _tmpAddress.getEntrance());
            }
            if (_tmpAddress.getFloor() == null) {
              stmt.bindNull(61);
            } else {
              stmt.bindString(61, _tmpAddress.getFloor());
            }
            if (_tmpAddress.getFullAddress() == null) {
              stmt.bindNull(62);
            } else {
              stmt.bindString(62, _tmpAddress.getFullAddress());
            }
            if (_tmpAddress.getShortAddress() == null) {
              stmt.bindNull(63);
            } else {
              stmt.bindString(63, _tmpAddress.getShortAddress());
            }
          } else {
            stmt.bindNull(56);
            stmt.bindNull(57);
            stmt.bindNull(58);
            stmt.bindNull(59);
            stmt.bindNull(60);
            stmt.bindNull(61);
            stmt.bindNull(62);
            stmt.bindNull(63);
          }
        } else {
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
        }
      }
    };
    // This second adapter handles cart items. Its 11 placeholders follow the column list in
    // createQuery, with price_discount and price_value last.
    this.__insertionAdapterOfCartItemDB = new EntityInsertionAdapter<CartItemDB>(__db) {
      @Override
      public final String createQuery() {
        return "INSERT OR REPLACE INTO `cart_item` (`item_id`,`shopping_cart_creator_id`,`product_id`,`name`,`cart_product_unit`,`image`,`quantity`,`isAvailable`,`is_alcohol`,`price_discount`,`price_value`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void bind(SupportSQLiteStatement stmt, CartItemDB value) {
        // The three integer ids are bound without a null check. shopping_cart_creator_id is the
        // column loadCartItems matches against shopping_cart.id to attach items to a cart.
        stmt.bindLong(1, value.getItemId());
        stmt.bindLong(2, value.getShoppingCartCreatorId());
        stmt.bindLong(3, value.getProductId());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        final String _tmp;
        // The unit is stored as the converter's text; if productMeasureUnitToString returns null,
        // column 5 is NULL.
        _tmp = __productMeasureUnitConverter.productMeasureUnitToString(value.getCartProductUnit());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        final String _tmp_1;
        _tmp_1 = __bigDecimalTypeConverter.bigDecimalToString(value.getQuantity());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final int _tmp_2;
        // Both flags are plain booleans stored as 0 or 1. The reader turns any non-zero value back
        // into true.
        _tmp_2 = value.isAvailable() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAlcohol() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        // The price is embedded as two columns. A null price binds both NULL, which is the only
        // state loadCartItems maps back to a null ProductPriceDB.
        final ProductPriceDB _tmpPrice = value.getPrice();
        if (_tmpPrice != null) {
          final String _tmp_4;
          _tmp_4 = __bigDecimalTypeConverter.bigDecimalToString(_tmpPrice.getDiscount());
          if (_tmp_4 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_4);
          }
          final String _tmp_5;
          _tmp_5 = __bigDecimalTypeConverter.bigDecimalToString(_tmpPrice.getValue());
          if (_tmp_5 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_5);
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    this.__deleteByIdStatement = new DeleteByIdStatement(__db);
    this.__deleteByShoppingCartIdStatement = new DeleteByShoppingCartIdStatement(__db);
    this.__deleteCartItemsByCreatorIdStatement = new DeleteCartItemsByCreatorIdStatement(__db);
  }

  /**
   * Writes one cart row in its own transaction. If the adapter throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the write back. Only shopping_cart is touched here, so items
   * must be written separately with insertCartItem.
   */
  @Override
  public void insertShoppingCart(final ShoppingCartDB shoppingCart) {
    // RoomDatabase check that rejects this blocking call when it is made from inside a suspending
    // transaction. It runs before any statement is prepared.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoppingCartDB.insert(shoppingCart);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts every item of the list inside one transaction. Either all rows are written or, if one
   * insert throws, none of them are. An empty list simply commits an empty transaction.
   */
  @Override
  public void insertCartItem(final List<CartItemDB> cartItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCartItemDB.insert(cartItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the shared delete statement with id bound as argument 1. Binding happens before the
   * transaction starts, and the statement is released only after endTransaction, in the finally
   * block, so a failed delete still returns it.
   */
  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteByIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of affected rows, but the count is discarded, so no
      // matching row is not reported to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteByIdStatement.release(_stmt);
    }
  }

  /**
   * Same acquire, bind, execute and release sequence as deleteById, but through the statement held
   * in __deleteByShoppingCartIdStatement.
   */
  @Override
  public void clearShoppingCart(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteByShoppingCartIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteByShoppingCartIdStatement.release(_stmt);
    }
  }

  /**
   * Returns a Single that, when subscribed, reads the shopping_cart row whose id column equals
   * shoppingCardId (not the shopping_cart_id column), attaches its items and emits the pair. If no
   * row matches, the Single fails with EmptyResultSetException. The argument is bound once now,
   * while the query itself runs inside call on each subscription.
   */
  @Override
  public Single<ShoppingCartWithItemsDB> fetch(final int shoppingCardId) {
    final String _sql = "SELECT * FROM `shopping_cart` WHERE id = ?";
    // Takes a pooled query object sized for one argument. It stays bound for the lifetime of the
    // returned Single and goes back to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shoppingCardId);
    return RxRoom.createSingle(new Callable<ShoppingCartWithItemsDB>() {
      @Override
      public final ShoppingCartWithItemsDB call() throws Exception {
        // The transaction keeps the shopping_cart read and the cart_item query inside
        // loadCartItems on one consistent view. A write committed in between cannot pair a cart
        // with items from a different state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are looked up by name rather than assumed. A schema missing any of
            // these 63 columns fails here with an exception instead of reading the wrong column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfShoppingCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_cart_id");
            final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "total_price");
            final int _cursorIndexOfShippingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_price");
            final int _cursorIndexOfAssemblyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "assembly_price");
            final int _cursorIndexOfWeightLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_limit");
            final int _cursorIndexOfProductsLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "products_limit");
            final int _cursorIndexOfDeliveryAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAvailable");
            final int _cursorIndexOfDiscountTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_total_price");
            final int _cursorIndexOfMinTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "min_total_price");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfEstimatedDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "estimated_delivery");
            final int _cursorIndexOfCoupons = CursorUtil.getColumnIndexOrThrow(_cursor, "coupons");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method_type");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method_name");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method_price");
            final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method_available");
            final int _cursorIndexOfAssemblyPrice_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method_assembly_price");
            final int _cursorIndexOfDictionary = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method_dictionary");
            final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "replacement_option_type");
            final int _cursorIndexOfDescription_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "replacement_option_description");
            final int _cursorIndexOfMinPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "replacement_option_minPackage");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_address_city");
            final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_address_street");
            final int _cursorIndexOfHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_address_house");
            final int _cursorIndexOfFlat = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_address_flat");
            final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_address_entrance");
            final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_address_floor");
            final int _cursorIndexOfFullAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_address_full_address");
            final int _cursorIndexOfShortAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_address_short_address");
            // Despite the name, this index points at shipping_date_time_date and is used as the
            // date column below. The start and end indices follow it.
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_date_time_date");
            final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_date_time_time_start");
            final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_date_time_time_end");
            final int _cursorIndexOfType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_type");
            final int _cursorIndexOfReturnUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_return_url");
            final int _cursorIndexOfFailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_fail_url");
            final int _cursorIndexOfGoogleMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_google_merchant_id");
            final int _cursorIndexOfBindingId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_binding_id");
            final int _cursorIndexOfMaskedPan = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_masked_pan");
            final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_expiry_date");
            final int _cursorIndexOfIssuingNetworkType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_issuing_network_type");
            final int _cursorIndexOfEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_encrypted");
            final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_sign");
            final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_full_name");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_phone");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_email");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_id");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_name");
            final int _cursorIndexOfPhone_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_phone");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_longitude");
            final int _cursorIndexOfOpeningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_opening_time");
            final int _cursorIndexOfCloseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_close_time");
            final int _cursorIndexOfDescription_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_description");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_icon_url");
            final int _cursorIndexOfCity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_address_city");
            final int _cursorIndexOfStreet_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_address_street");
            final int _cursorIndexOfHouse_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_address_house");
            final int _cursorIndexOfFlat_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_address_flat");
            final int _cursorIndexOfEntrance_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_address_entrance");
            final int _cursorIndexOfFloor_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_address_floor");
            final int _cursorIndexOfFullAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_address_full_address");
            final int _cursorIndexOfShortAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_address_short_address");
            // First pass: every distinct id gets an empty list in a map keyed by id. The null
            // check stops a repeated id from replacing a list already created for it.
            final LongSparseArray<ArrayList<CartItemDB>> _collectionCartItems = new LongSparseArray<ArrayList<CartItemDB>>();
            while (_cursor.moveToNext()) {
              final long _key = _cursor.getLong(_cursorIndexOfId);
              if (_collectionCartItems.get(_key) == null) {
                _collectionCartItems.put(_key, new ArrayList<CartItemDB>());
              }
            }
            // Moves the cursor back before the first row after the id pass. The read below uses
            // moveToFirst, so it starts from row 0 either way.
            _cursor.moveToPosition(-1);
            // Fills the empty lists from cart_item before any cart object is built, so each list
            // is already complete when it is attached to its cart.
            loadCartItems(_collectionCartItems);
            final ShoppingCartWithItemsDB _result;
            // Only the first row becomes the result. Any further rows with the same id are
            // ignored, while zero rows leave _result null.
            if (_cursor.moveToFirst()) {
              final ShoppingCartDB _tmpShoppingCart;
              // A cart is treated as missing only if all 63 columns are NULL. Rows stored by the
              // insertion adapter always have non-NULL ids, so for them this branch builds a
              // ShoppingCartDB.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfShoppingCartId) && _cursor.isNull(_cursorIndexOfTotalPrice) && _cursor.isNull(_cursorIndexOfShippingPrice) && _cursor.isNull(_cursorIndexOfAssemblyPrice) && _cursor.isNull(_cursorIndexOfWeightLimit) && _cursor.isNull(_cursorIndexOfProductsLimit) && _cursor.isNull(_cursorIndexOfDeliveryAvailable) && _cursor.isNull(_cursorIndexOfDiscountTotalPrice) && _cursor.isNull(_cursorIndexOfMinTotalPrice) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfEstimatedDelivery) && _cursor.isNull(_cursorIndexOfCoupons) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfIsAvailable) && _cursor.isNull(_cursorIndexOfAssemblyPrice_1) && _cursor.isNull(_cursorIndexOfDictionary) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfDescription_1) && _cursor.isNull(_cursorIndexOfMinPackage) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfHouse) && _cursor.isNull(_cursorIndexOfFlat) && _cursor.isNull(_cursorIndexOfEntrance) && _cursor.isNull(_cursorIndexOfFloor) && _cursor.isNull(_cursorIndexOfFullAddress) && _cursor.isNull(_cursorIndexOfShortAddress) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfStart) && _cursor.isNull(_cursorIndexOfEnd) && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfReturnUrl) && _cursor.isNull(_cursorIndexOfFailUrl) && _cursor.isNull(_cursorIndexOfGoogleMerchantId) && _cursor.isNull(_cursorIndexOfBindingId) && _cursor.isNull(_cursorIndexOfMaskedPan) && _cursor.isNull(_cursorIndexOfExpiryDate) && _cursor.isNull(_cursorIndexOfIssuingNetworkType) && _cursor.isNull(_cursorIndexOfEncrypted) && _cursor.isNull(_cursorIndexOfSign) && _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfPhone_1) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfOpeningTime) && _cursor.isNull(_cursorIndexOfCloseTime) && _cursor.isNull(_cursorIndexOfDescription_2) && _cursor.isNull(_cursorIndexOfIconUrl) && _cursor.isNull(_cursorIndexOfCity_1) && _cursor.isNull(_cursorIndexOfStreet_1) && _cursor.isNull(_cursorIndexOfHouse_1) && _cursor.isNull(_cursorIndexOfFlat_1) && _cursor.isNull(_cursorIndexOfEntrance_1) && _cursor.isNull(_cursorIndexOfFloor_1) && _cursor.isNull(_cursorIndexOfFullAddress_1) && _cursor.isNull(_cursorIndexOfShortAddress_1)) {
                _tmpShoppingCart = null;
              } else {
                final int _tmpId;
                // The id is read as an int for the cart object, while the map lookup further down
                // reads the same column as a long.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpShoppingCartId;
                _tmpShoppingCartId = _cursor.getInt(_cursorIndexOfShoppingCartId);
                final BigDecimal _tmpTotalPrice;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfTotalPrice);
                }
                // Each NULL text column becomes a null string before conversion.
                // stringToBigDecimal therefore decides what a missing total price becomes.
                _tmpTotalPrice = __bigDecimalTypeConverter.stringToBigDecimal(_tmp);
                final BigDecimal _tmpShippingPrice;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfShippingPrice)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfShippingPrice);
                }
                _tmpShippingPrice = __bigDecimalTypeConverter.stringToBigDecimal(_tmp_1);
                final BigDecimal _tmpAssemblyPrice;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAssemblyPrice)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfAssemblyPrice);
                }
                _tmpAssemblyPrice = __bigDecimalTypeConverter.stringToBigDecimal(_tmp_2);
                final BigDecimal _tmpWeightLimit;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfWeightLimit)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfWeightLimit);
                }
                _tmpWeightLimit = __bigDecimalTypeConverter.stringToBigDecimal(_tmp_3);
                final BigDecimal _tmpProductsLimit;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfProductsLimit)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfProductsLimit);
                }
                _tmpProductsLimit = __bigDecimalTypeConverter.stringToBigDecimal(_tmp_4);
                // Reverses the three-state encoding used on write: NULL gives null, 0 gives false,
                // and any other integer gives true. For example, a stored 1 reads back as true.
                final Boolean _tmpDeliveryAvailable;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfDeliveryAvailable)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getInt(_cursorIndexOfDeliveryAvailable);
                }
                if (_tmp_5 == null) {
                  _tmpDeliveryAvailable = null;
                } else {
                  _tmpDeliveryAvailable = _tmp_5 != 0;
                }
                final BigDecimal _tmpDiscountTotalPrice;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfDiscountTotalPrice)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfDiscountTotalPrice);
                }
                _tmpDiscountTotalPrice = __bigDecimalTypeConverter.stringToBigDecimal(_tmp_6);
                final BigDecimal _tmpMinTotalPrice;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfMinTotalPrice)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = _cursor.getString(_cursorIndexOfMinTotalPrice);
                }
                _tmpMinTotalPrice = __bigDecimalTypeConverter.stringToBigDecimal(_tmp_7);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpEstimatedDelivery;
                if (_cursor.isNull(_cursorIndexOfEstimatedDelivery)) {
                  _tmpEstimatedDelivery = null;
                } else {
                  _tmpEstimatedDelivery = _cursor.getString(_cursorIndexOfEstimatedDelivery);
                }
                final List<String> _tmpCoupons;
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfCoupons)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = _cursor.getString(_cursorIndexOfCoupons);
                }
                // Rebuilds the coupon list from the single text column with stringToList. A NULL
                // column passes null to the converter.
                _tmpCoupons = __stringListConverter.stringToList(_tmp_8);
                final ShippingMethodDB _tmpShippingMethod;
                // The shipping method is null only if all six of its columns are NULL. Since the
                // writer always stores 0 or 1 in shipping_method_available for a present method,
                // any method that was written reads back as an object.
                if (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfIsAvailable) && _cursor.isNull(_cursorIndexOfAssemblyPrice_1) && _cursor.isNull(_cursorIndexOfDictionary)) {
                  _tmpShippingMethod = null;
                } else {
                  final ShippingMethodType _tmpType;
                  final String _tmp_9;
                  if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_9 = null;
                  } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfType);
                  }
                  // stringToOrderStatus maps the stored type text back to a ShippingMethodType. It
                  // is the partner of orderStatusToString used in bind.
                  _tmpType = __shippingMethodTypeConverter.stringToOrderStatus(_tmp_9);
                  final String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                  } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                  }
                  final BigDecimal _tmpPrice;
                  final String _tmp_10;
                  if (_cursor.isNull(_cursorIndexOfPrice)) {
                    _tmp_10 = null;
                  } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfPrice);
                  }
                  _tmpPrice = __bigDecimalTypeConverter.stringToBigDecimal(_tmp_10);
                  final boolean _tmpIsAvailable;
                  final int _tmp_11;
                  // Read without a NULL check because this branch only runs when at least one
                  // method column is set. A NULL here would be read through getInt like any other
                  // value.
                  _tmp_11 = _cursor.getInt(_cursorIndexOfIsAvailable);
                  _tmpIsAvailable = _tmp_11 != 0;
                  final BigDecimal _tmpAssemblyPrice_1;
                  final String _tmp_12;
                  if (_cursor.isNull(_cursorIndexOfAssemblyPrice_1)) {
                    _tmp_12 = null;
                  } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfAssemblyPrice_1);
                  }
                  _tmpAssemblyPrice_1 = __bigDecimalTypeConverter.stringToBigDecimal(_tmp_12);
                  final ShippingMethodDB.Dictionary _tmpDictionary;
                  final String _tmp_13;
                  if (_cursor.isNull(_cursorIndexOfDictionary)) {
                    _tmp_13 = null;
                  } else {
                    _tmp_13 = _cursor.getString(_cursorIndexOfDictionary);
                  }
                  // The dictionary is parsed from its JSON text with fromJson. A NULL column
                  // passes null to the converter.
                  _tmpDictionary = __dictionaryConverter.fromJson(_tmp_13);
                  // The constructor takes type, name, price, availability, assembly price and
                  // dictionary, in the order their columns were written.
                  _tmpShippingMethod = new ShippingMethodDB(_tmpType,_tmpName,_tmpPrice,_tmpIsAvailable,_tmpAssemblyPrice_1,_tmpDictionary);
                }
                final ReplacementOptionDB _tmpReplacementOption;
                // The replacement option is rebuilt only when one of its three columns is set. The
                // writer's 0 or 1 in minPackage makes every stored option qualify.
                if (_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfDescription_1) && _cursor.isNull(_cursorIndexOfMinPackage)) {
                  _tmpReplacementOption = null;
                } else {
                  final String _tmpType_1;
                  if (_cursor.isNull(_cursorIndexOfType_1)) {
                    _tmpType_1 = null;
                  } else {
                    _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
                  }
                  final String _tmpDescription_1;
                  if (_cursor.isNull(_cursorIndexOfDescription_1)) {
                    _tmpDescription_1 = null;
                  } else {
                    _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription_1);
                  }
                  final boolean _tmpMinPackage;
                  final int _tmp_14;
                  _tmp_14 = _cursor.getInt(_cursorIndexOfMinPackage);
                  _tmpMinPackage = _tmp_14 != 0;
                  _tmpReplacementOption = new ReplacementOptionDB(_tmpType_1,_tmpDescription_1,_tmpMinPackage);
                }
                final ShippingAddressDB _tmpShippingAddress;
                // The cart's shipping address is null only if all eight address columns are NULL.
                // One non-NULL field, for example just the city, gives an address object whose
                // other fields are null.
                if (_cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfHouse) && _cursor.isNull(_cursorIndexOfFlat) && _cursor.isNull(_cursorIndexOfEntrance) && _cursor.isNull(_cursorIndexOfFloor) && _cursor.isNull(_cursorIndexOfFullAddress) && _cursor.isNull(_cursorIndexOfShortAddress)) {
                  _tmpShippingAddress = null;
                } else {
                  final String _tmpCity;
                  if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                  } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                  }
                  final String _tmpStreet;
                  if (_cursor.isNull(_cursorIndexOfStreet)) {
                    _tmpStreet = null;
                  } else {
                    _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
                  }
                  final String _tmpHouse;
                  if (_cursor.isNull(_cursorIndexOfHouse)) {
                    _tmpHouse = null;
                  } else {
                    _tmpHouse = _cursor.getString(_cursorIndexOfHouse);
                  }
                  final String _tmpFlat;
                  if (_cursor.isNull(_cursorIndexOfFlat)) {
                    _tmpFlat = null;
                  } else {
                    _tmpFlat = _cursor.getString(_cursorIndexOfFlat);
                  }
                  final String _tmpEntrance;
                  if (_cursor.isNull(_cursorIndexOfEntrance)) {
                    _tmpEntrance = null;
                  } else {
                    _tmpEntrance = _cursor.getString(_cursorIndexOfEntrance);
                  }
                  final String _tmpFloor;
                  if (_cursor.isNull(_cursorIndexOfFloor)) {
                    _tmpFloor = null;
                  } else {
                    _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
                  }
                  final String _tmpFullAddress;
                  if (_cursor.isNull(_cursorIndexOfFullAddress)) {
                    _tmpFullAddress = null;
                  } else {
                    _tmpFullAddress = _cursor.getString(_cursorIndexOfFullAddress);
                  }
                  final String _tmpShortAddress;
                  if (_cursor.isNull(_cursorIndexOfShortAddress)) {
                    _tmpShortAddress = null;
                  } else {
                    _tmpShortAddress = _cursor.getString(_cursorIndexOfShortAddress);
                  }
                  _tmpShippingAddress = new ShippingAddressDB(_tmpCity,_tmpStreet,_tmpHouse,_tmpFlat,_tmpEntrance,_tmpFloor,_tmpFullAddress,_tmpShortAddress);
                }
                final ShippingDateTimeDB _tmpShippingDateTime;
                // The outer date-time part is null only if date, start and end are all NULL. The
                // inner time part is decided separately below, so a date alone produces
                // ShippingDateTimeDB(date, null).
                if (_cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfStart) && _cursor.isNull(_cursorIndexOfEnd)) {
                  _tmpShippingDateTime = null;
                } else {
                  final LocalDate _tmpDate;
                  final String _tmp_15;
                  if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmp_15 = null;
                  } else {
                    _tmp_15 = _cursor.getString(_cursorIndexOfTime);
                  }
                  _tmpDate = __localDateConverter.stringToLocalDate(_tmp_15);
                  final ShippingTimeDB _tmpTime;
                  // The time window exists if either end is set. A window with only a start reads
                  // back as ShippingTimeDB(start, null).
                  if (_cursor.isNull(_cursorIndexOfStart) && _cursor.isNull(_cursorIndexOfEnd)) {
                    _tmpTime = null;
                  } else {
                    final LocalTime _tmpStart;
                    final String _tmp_16;
                    if (_cursor.isNull(_cursorIndexOfStart)) {
                      _tmp_16 = null;
                    } else {
                      _tmp_16 = _cursor.getString(_cursorIndexOfStart);
                    }
                    _tmpStart = __localTimeConverter.stringToLocalTime(_tmp_16);
                    final LocalTime _tmpEnd;
                    final String _tmp_17;
                    if (_cursor.isNull(_cursorIndexOfEnd)) {
                      _tmp_17 = null;
                    } else {
                      _tmp_17 = _cursor.getString(_cursorIndexOfEnd);
                    }
                    _tmpEnd = __localTimeConverter.stringToLocalTime(_tmp_17);
                    _tmpTime = new ShippingTimeDB(_tmpStart,_tmpEnd);
                  }
                  _tmpShippingDateTime = new ShippingDateTimeDB(_tmpDate,_tmpTime);
                }
                final PaymentMethodDB _tmpPaymentMethod;
                // The payment method needs at least one of its ten columns to be non-NULL.
                // Otherwise the cart gets a null payment method.
                if (_cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfReturnUrl) && _cursor.isNull(_cursorIndexOfFailUrl) && _cursor.isNull(_cursorIndexOfGoogleMerchantId) && _cursor.isNull(_cursorIndexOfBindingId) && _cursor.isNull(_cursorIndexOfMaskedPan) && _cursor.isNull(_cursorIndexOfExpiryDate) && _cursor.isNull(_cursorIndexOfIssuingNetworkType) && _cursor.isNull(_cursorIndexOfEncrypted) && _cursor.isNull(_cursorIndexOfSign)) {
                  _tmpPaymentMethod = null;
                } else {
                  final String _tmpType_2;
                  if (_cursor.isNull(_cursorIndexOfType_2)) {
                    _tmpType_2 = null;
                  } else {
                    _tmpType_2 = _cursor.getString(_cursorIndexOfType_2);
                  }
                  final String _tmpReturnUrl;
                  if (_cursor.isNull(_cursorIndexOfReturnUrl)) {
                    _tmpReturnUrl = null;
                  } else {
                    _tmpReturnUrl = _cursor.getString(_cursorIndexOfReturnUrl);
                  }
                  final String _tmpFailUrl;
                  if (_cursor.isNull(_cursorIndexOfFailUrl)) {
                    _tmpFailUrl = null;
                  } else {
                    _tmpFailUrl = _cursor.getString(_cursorIndexOfFailUrl);
                  }
                  final String _tmpMerchantId;
                  if (_cursor.isNull(_cursorIndexOfGoogleMerchantId)) {
                    _tmpMerchantId = null;
                  } else {
                    _tmpMerchantId = _cursor.getString(_cursorIndexOfGoogleMerchantId);
                  }
                  final String _tmpBindingId;
                  if (_cursor.isNull(_cursorIndexOfBindingId)) {
                    _tmpBindingId = null;
                  } else {
                    _tmpBindingId = _cursor.getString(_cursorIndexOfBindingId);
                  }
                  final String _tmpMaskedPan;
                  if (_cursor.isNull(_cursorIndexOfMaskedPan)) {
                    _tmpMaskedPan = null;
                  } else {
                    _tmpMaskedPan = _cursor.getString(_cursorIndexOfMaskedPan);
                  }
                  final String _tmpExpiryDate;
                  if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
                    _tmpExpiryDate = null;
                  } else {
                    _tmpExpiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
                  }
                  final String _tmpCardIssuingNetworkType;
                  if (_cursor.isNull(_cursorIndexOfIssuingNetworkType)) {
                    _tmpCardIssuingNetworkType = null;
                  } else {
                    _tmpCardIssuingNetworkType = _cursor.getString(_cursorIndexOfIssuingNetworkType);
                  }
                  final String _tmpEncrypted;
                  if (_cursor.isNull(_cursorIndexOfEncrypted)) {
                    _tmpEncrypted = null;
                  } else {
                    _tmpEncrypted = _cursor.getString(_cursorIndexOfEncrypted);
                  }
                  final String _tmpSign;
                  if (_cursor.isNull(_cursorIndexOfSign)) {
                    _tmpSign = null;
                  } else {
                    _tmpSign = _cursor.getString(_cursorIndexOfSign);
                  }
                  // The arguments follow the column order 34–43, with the value from
                  // payment_method_google_merchant_id passed as the merchant id.
                  _tmpPaymentMethod = new PaymentMethodDB(_tmpType_2,_tmpReturnUrl,_tmpFailUrl,_tmpMerchantId,_tmpBindingId,_tmpMaskedPan,_tmpExpiryDate,_tmpCardIssuingNetworkType,_tmpEncrypted,_tmpSign);
                }
                final CustomerDB _tmpCustomer;
                // The customer is rebuilt when any of name, phone or email is set. Missing fields
                // stay null inside the object.
                if (_cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfEmail)) {
                  _tmpCustomer = null;
                } else {
                  final String _tmpFullName;
                  if (_cursor.isNull(_cursorIndexOfFullName)) {
                    _tmpFullName = null;
                  } else {
                    _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                  }
                  final String _tmpPhone;
                  if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                  } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                  }
                  final String _tmpEmail;
                  if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                  } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                  }
                  _tmpCustomer = new CustomerDB(_tmpFullName,_tmpPhone,_tmpEmail);
                }
                final ShippingStoreDB _tmpDeliveryShop;
                // The delivery shop test spans all 17 of its columns, including the nested
                // address. A shop that has only an address still yields a ShippingStoreDB with
                // null id, name and other fields.
                if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfPhone_1) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfOpeningTime) && _cursor.isNull(_cursorIndexOfCloseTime) && _cursor.isNull(_cursorIndexOfDescription_2) && _cursor.isNull(_cursorIndexOfIconUrl) && _cursor.isNull(_cursorIndexOfCity_1) && _cursor.isNull(_cursorIndexOfStreet_1) && _cursor.isNull(_cursorIndexOfHouse_1) && _cursor.isNull(_cursorIndexOfFlat_1) && _cursor.isNull(_cursorIndexOfEntrance_1) && _cursor.isNull(_cursorIndexOfFloor_1) && _cursor.isNull(_cursorIndexOfFullAddress_1) && _cursor.isNull(_cursorIndexOfShortAddress_1)) {
                  _tmpDeliveryShop = null;
                } else {
                  final String _tmpId_1;
                  if (_cursor.isNull(_cursorIndexOfId_1)) {
                    _tmpId_1 = null;
                  } else {
                    _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                  }
                  final String _tmpName_1;
                  if (_cursor.isNull(_cursorIndexOfName_1)) {
                    _tmpName_1 = null;
                  } else {
                    _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                  }
                  final String _tmpPhone_1;
                  if (_cursor.isNull(_cursorIndexOfPhone_1)) {
                    _tmpPhone_1 = null;
                  } else {
                    _tmpPhone_1 = _cursor.getString(_cursorIndexOfPhone_1);
                  }
                  final double _tmpLatitude;
                  // Coordinates are read with getDouble and no NULL check, matching the writer,
                  // which always binds both for a present shop.
                  _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                  final double _tmpLongitude;
                  _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                  final String _tmpOpeningTime;
                  if (_cursor.isNull(_cursorIndexOfOpeningTime)) {
                    _tmpOpeningTime = null;
                  } else {
                    _tmpOpeningTime = _cursor.getString(_cursorIndexOfOpeningTime);
                  }
                  final String _tmpCloseTime;
                  if (_cursor.isNull(_cursorIndexOfCloseTime)) {
                    _tmpCloseTime = null;
                  } else {
                    _tmpCloseTime = _cursor.getString(_cursorIndexOfCloseTime);
                  }
                  final String _tmpDescription_2;
                  if (_cursor.isNull(_cursorIndexOfDescription_2)) {
                    _tmpDescription_2 = null;
                  } else {
                    _tmpDescription_2 = _cursor.getString(_cursorIndexOfDescription_2);
                  }
                  final String _tmpIconUrl;
                  if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                    _tmpIconUrl = null;
                  } else {
                    _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                  }
                  final ShippingAddressDB _tmpAddress;
                  // The shop's own address follows the same all-NULL rule as the cart's shipping
                  // address, but over columns 56–63.
                  if (_cursor.isNull(_cursorIndexOfCity_1) && _cursor.isNull(_cursorIndexOfStreet_1) && _cursor.isNull(_cursorIndexOfHouse_1) && _cursor.isNull(_cursorIndexOfFlat_1) && _cursor.isNull(_cursorIndexOfEntrance_1) && _cursor.isNull(_cursorIndexOfFloor_1) && _cursor.isNull(_cursorIndexOfFullAddress_1) && _cursor.isNull(_cursorIndexOfShortAddress_1)) {
                    _tmpAddress = null;
                  } else {
                    final String _tmpCity_1;
                    if (_cursor.isNull(_cursorIndexOfCity_1)) {
                      _tmpCity_1 = null;
                    } else {
                      _tmpCity_1 = _cursor.getString(_cursorIndexOfCity_1);
                    }
                    final String _tmpStreet_1;
                    if (_cursor.isNull(_cursorIndexOfStreet_1)) {
                      _tmpStreet_1 = null;
                    } else {
                      _tmpStreet_1 = _cursor.getString(_cursorIndexOfStreet_1);
                    }
                    final String _tmpHouse_1;
                    if (_cursor.isNull(_cursorIndexOfHouse_1)) {
                      _tmpHouse_1 = null;
                    } else {
                      _tmpHouse_1 = _cursor.getString(_cursorIndexOfHouse_1);
                    }
                    final String _tmpFlat_1;
                    if (_cursor.isNull(_cursorIndexOfFlat_1)) {
                      _tmpFlat_1 = null;
                    } else {
                      _tmpFlat_1 = _cursor.getString(_cursorIndexOfFlat_1);
                    }
                    final String _tmpEntrance_1;
                    if (_cursor.isNull(_cursorIndexOfEntrance_1)) {
                      _tmpEntrance_1 = null;
                    } else {
                      _tmpEntrance_1 = _cursor.getString(_cursorIndexOfEntrance_1);
                    }
                    final String _tmpFloor_1;
                    if (_cursor.isNull(_cursorIndexOfFloor_1)) {
                      _tmpFloor_1 = null;
                    } else {
                      _tmpFloor_1 = _cursor.getString(_cursorIndexOfFloor_1);
                    }
                    final String _tmpFullAddress_1;
                    if (_cursor.isNull(_cursorIndexOfFullAddress_1)) {
                      _tmpFullAddress_1 = null;
                    } else {
                      _tmpFullAddress_1 = _cursor.getString(_cursorIndexOfFullAddress_1);
                    }
                    final String _tmpShortAddress_1;
                    if (_cursor.isNull(_cursorIndexOfShortAddress_1)) {
                      _tmpShortAddress_1 = null;
                    } else {
                      _tmpShortAddress_1 = _cursor.getString(_cursorIndexOfShortAddress_1);
                    }
                    _tmpAddress = new ShippingAddressDB(_tmpCity_1,_tmpStreet_1,_tmpHouse_1,_tmpFlat_1,_tmpEntrance_1,_tmpFloor_1,_tmpFullAddress_1,_tmpShortAddress_1);
                  }
                  // Constructor order differs from column order: the address comes third, before
                  // phone, latitude and longitude, even though its columns are stored last.
                  _tmpDeliveryShop = new ShippingStoreDB(_tmpId_1,_tmpName_1,_tmpAddress,_tmpPhone_1,_tmpLatitude,_tmpLongitude,_tmpOpeningTime,_tmpCloseTime,_tmpDescription_2,_tmpIconUrl);
                }
                // All twenty components are passed in the ShoppingCartDB constructor order. Every
                // nested part may be null independently of the others.
                _tmpShoppingCart = new ShoppingCartDB(_tmpId,_tmpShoppingCartId,_tmpTotalPrice,_tmpShippingPrice,_tmpAssemblyPrice,_tmpWeightLimit,_tmpProductsLimit,_tmpDeliveryAvailable,_tmpDiscountTotalPrice,_tmpMinTotalPrice,_tmpDescription,_tmpEstimatedDelivery,_tmpCoupons,_tmpShippingMethod,_tmpReplacementOption,_tmpShippingAddress,_tmpShippingDateTime,_tmpPaymentMethod,_tmpCustomer,_tmpDeliveryShop);
              }
              ArrayList<CartItemDB> _tmpCartItemsCollection = null;
              // The key is read from the id column again, even when the cart itself came back
              // null, so the lookup uses the same key the first pass stored.
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _tmpCartItemsCollection = _collectionCartItems.get(_tmpKey);
              // A missing entry yields a fresh empty list, so the result always carries a non-null
              // item list.
              if (_tmpCartItemsCollection == null) {
                _tmpCartItemsCollection = new ArrayList<CartItemDB>();
              }
              _result = new ShoppingCartWithItemsDB(_tmpShoppingCart,_tmpCartItemsCollection);
            } else {
              _result = null;
            }
            // No matching row means no result. The exception carries the query text and makes the
            // Single emit an error instead of a null value.
            if(_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            // Marked successful only after the result is complete. If any step above throws,
            // endTransaction ends the transaction without it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed in finally, so it is closed both on success and on the
            // empty-result exception.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled query to RoomSQLiteQuery's pool when this callable is garbage
      // collected. Releasing it any earlier would unbind it from later subscriptions.
      @Override
      public final void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an Observable that runs the same query, emits a list holding one entry per matching
   * row, and emits a fresh list each time Room reports a change to cart_item or shopping_cart. No
   * matching row gives an empty list, not an error.
   */
  @Override
  public Observable<List<ShoppingCartWithItemsDB>> getLive(final int shoppingCardId) {
    final String _sql = "SELECT * FROM `shopping_cart` WHERE id = ?";
    // Bound once and reused for every re-query. Like in fetch, it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shoppingCardId);
    // Watching both tables means a change to cart items alone, such as an insert or delete in
    // cart_item, also triggers a new emission for the cart.
    return RxRoom.createObservable(__db, true, new String[]{"cart_item","shopping_cart"}, new Callable<List<ShoppingCartWithItemsDB>>() {
      @Override
      public final List<ShoppingCartWithItemsDB> call() throws Exception {
        // Each re-query runs in its own transaction, so the cart rows and their items in one
        // emitted list come from the same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfShoppingCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_cart_id");
            final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "total_price");
            final int _cursorIndexOfShippingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_price");
            final int _cursorIndexOfAssemblyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "assembly_price");
            final int _cursorIndexOfWeightLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_limit");
            final int _cursorIndexOfProductsLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "products_limit");
            final int _cursorIndexOfDeliveryAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAvailable");
            final int _cursorIndexOfDiscountTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_total_price");
            final int _cursorIndexOfMinTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "min_total_price");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfEstimatedDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "estimated_delivery");
            final int _cursorIndexOfCoupons = CursorUtil.getColumnIndexOrThrow(_cursor, "coupons");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method_type");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method_name");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method_price");
            final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method_available");
            final int _cursorIndexOfAssemblyPrice_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method_assembly_price");
            final int _cursorIndexOfDictionary = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_method_dictionary");
            final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "replacement_option_type");
            final int _cursorIndexOfDescription_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "replacement_option_description");
            final int _cursorIndexOfMinPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "replacement_option_minPackage");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_address_city");
            final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_address_street");
            final int _cursorIndexOfHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_address_house");
            final int _cursorIndexOfFlat = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_address_flat");
            final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_address_entrance");
            final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_address_floor");
            final int _cursorIndexOfFullAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_address_full_address");
            final int _cursorIndexOfShortAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_address_short_address");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_date_time_date");
            final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_date_time_time_start");
            final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_date_time_time_end");
            final int _cursorIndexOfType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_type");
            final int _cursorIndexOfReturnUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_return_url");
            final int _cursorIndexOfFailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_fail_url");
            final int _cursorIndexOfGoogleMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_google_merchant_id");
            final int _cursorIndexOfBindingId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_binding_id");
            final int _cursorIndexOfMaskedPan = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_masked_pan");
            final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_expiry_date");
            final int _cursorIndexOfIssuingNetworkType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_issuing_network_type");
            final int _cursorIndexOfEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_encrypted");
            final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_sign");
            final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_full_name");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_phone");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_email");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_id");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_name");
            final int _cursorIndexOfPhone_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_phone");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_longitude");
            final int _cursorIndexOfOpeningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_opening_time");
            final int _cursorIndexOfCloseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_close_time");
            final int _cursorIndexOfDescription_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_description");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_icon_url");
            final int _cursorIndexOfCity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_address_city");
            final int _cursorIndexOfStreet_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_address_street");
            final int _cursorIndexOfHouse_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_address_house");
            final int _cursorIndexOfFlat_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_address_flat");
            final int _cursorIndexOfEntrance_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_address_entrance");
            final int _cursorIndexOfFloor_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_address_floor");
            final int _cursorIndexOfFullAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_address_full_address");
            final int _cursorIndexOfShortAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_shop_address_short_address");
            // Same first pass as in fetch: one empty list per distinct id, ready to be filled
            // before any cart is built.
            final LongSparseArray<ArrayList<CartItemDB>> _collectionCartItems = new LongSparseArray<ArrayList<CartItemDB>>();
            while (_cursor.moveToNext()) {
              final long _key = _cursor.getLong(_cursorIndexOfId);
              if (_collectionCartItems.get(_key) == null) {
                _collectionCartItems.put(_key, new ArrayList<CartItemDB>());
              }
            }
            // This rewind is required here. The loop below advances with moveToNext, and after the
            // id pass the cursor sits past the last row, so without it the list would always be
            // empty.
            _cursor.moveToPosition(-1);
            // A single batched cart_item query covers all rows, rather than one query per cart.
            loadCartItems(_collectionCartItems);
            // Sized to the row count, since each row adds exactly one entry to the list.
            final List<ShoppingCartWithItemsDB> _result = new ArrayList<ShoppingCartWithItemsDB>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ShoppingCartWithItemsDB _item;
              final ShoppingCartDB _tmpShoppingCart;
              // Same all-63-columns rule as in fetch, applied to each row.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfShoppingCartId) && _cursor.isNull(_cursorIndexOfTotalPrice) && _cursor.isNull(_cursorIndexOfShippingPrice) && _cursor.isNull(_cursorIndexOfAssemblyPrice) && _cursor.isNull(_cursorIndexOfWeightLimit) && _cursor.isNull(_cursorIndexOfProductsLimit) && _cursor.isNull(_cursorIndexOfDeliveryAvailable) && _cursor.isNull(_cursorIndexOfDiscountTotalPrice) && _cursor.isNull(_cursorIndexOfMinTotalPrice) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfEstimatedDelivery) && _cursor.isNull(_cursorIndexOfCoupons) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfIsAvailable) && _cursor.isNull(_cursorIndexOfAssemblyPrice_1) && _cursor.isNull(_cursorIndexOfDictionary) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfDescription_1) && _cursor.isNull(_cursorIndexOfMinPackage) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfHouse) && _cursor.isNull(_cursorIndexOfFlat) && _cursor.isNull(_cursorIndexOfEntrance) && _cursor.isNull(_cursorIndexOfFloor) && _cursor.isNull(_cursorIndexOfFullAddress) && _cursor.isNull(_cursorIndexOfShortAddress) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfStart) && _cursor.isNull(_cursorIndexOfEnd) && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfReturnUrl) && _cursor.isNull(_cursorIndexOfFailUrl) && _cursor.isNull(_cursorIndexOfGoogleMerchantId) && _cursor.isNull(_cursorIndexOfBindingId) && _cursor.isNull(_cursorIndexOfMaskedPan) && _cursor.isNull(_cursorIndexOfExpiryDate) && _cursor.isNull(_cursorIndexOfIssuingNetworkType) && _cursor.isNull(_cursorIndexOfEncrypted) && _cursor.isNull(_cursorIndexOfSign) && _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfPhone_1) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfOpeningTime) && _cursor.isNull(_cursorIndexOfCloseTime) && _cursor.isNull(_cursorIndexOfDescription_2) && _cursor.isNull(_cursorIndexOfIconUrl) && _cursor.isNull(_cursorIndexOfCity_1) && _cursor.isNull(_cursorIndexOfStreet_1) && _cursor.isNull(_cursorIndexOfHouse_1) && _cursor.isNull(_cursorIndexOfFlat_1) && _cursor.isNull(_cursorIndexOfEntrance_1) && _cursor.isNull(_cursorIndexOfFloor_1) && _cursor.isNull(_cursorIndexOfFullAddress_1) && _cursor.isNull(_cursorIndexOfShortAddress_1)) {
                _tmpShoppingCart = null;
              } else {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpShoppingCartId;
                _tmpShoppingCartId = _cursor.getInt(_cursorIndexOfShoppingCartId);
                final BigDecimal _tmpTotalPrice;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfTotalPrice);
                }
                _tmpTotalPrice = __bigDecimalTypeConverter.stringToBigDecimal(_tmp);
                final BigDecimal _tmpShippingPrice;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfShippingPrice)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfShippingPrice);
                }
                _tmpShippingPrice = __bigDecimalTypeConverter.stringToBigDecimal(_tmp_1);
                final BigDecimal _tmpAssemblyPrice;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAssemblyPrice)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfAssemblyPrice);
                }
                _tmpAssemblyPrice = __bigDecimalTypeConverter.stringToBigDecimal(_tmp_2);
                final BigDecimal _tmpWeightLimit;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfWeightLimit)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfWeightLimit);
                }
                _tmpWeightLimit = __bigDecimalTypeConverter.stringToBigDecimal(_tmp_3);
                final BigDecimal _tmpProductsLimit;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfProductsLimit)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfProductsLimit);
                }
                _tmpProductsLimit = __bigDecimalTypeConverter.stringToBigDecimal(_tmp_4);
                final Boolean _tmpDeliveryAvailable;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfDeliveryAvailable)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getInt(_cursorIndexOfDeliveryAvailable);
                }
                // Same three-state mapping as in fetch, written as one expression: NULL gives
                // null, 0 gives false, any other value gives true.
                _tmpDeliveryAvailable = _tmp_5 == null ? null : _tmp_5 != 0;
                final BigDecimal _tmpDiscountTotalPrice;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfDiscountTotalPrice)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfDiscountTotalPrice);
                }
                _tmpDiscountTotalPrice = __bigDecimalTypeConverter.stringToBigDecimal(_tmp_6);
                final BigDecimal _tmpMinTotalPrice;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfMinTotalPrice)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = _cursor.getString(_cursorIndexOfMinTotalPrice);
                }
                _tmpMinTotalPrice = __bigDecimalTypeConverter.stringToBigDecimal(_tmp_7);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpEstimatedDelivery;
                if (_cursor.isNull(_cursorIndexOfEstimatedDelivery)) {
                  _tmpEstimatedDelivery = null;
                } else {
                  _tmpEstimatedDelivery = _cursor.getString(_cursorIndexOfEstimatedDelivery);
                }
                final List<String> _tmpCoupons;
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfCoupons)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = _cursor.getString(_cursorIndexOfCoupons);
                }
                _tmpCoupons = __stringListConverter.stringToList(_tmp_8);
                final ShippingMethodDB _tmpShippingMethod;
                // Same six-column rule as in fetch. The 0 or 1 written for availability makes
                // every stored method non-null.
                if (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfIsAvailable) && _cursor.isNull(_cursorIndexOfAssemblyPrice_1) && _cursor.isNull(_cursorIndexOfDictionary)) {
                  _tmpShippingMethod = null;
                } else {
                  final ShippingMethodType _tmpType;
                  final String _tmp_9;
                  if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_9 = null;
                  } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfType);
                  }
                  _tmpType = __shippingMethodTypeConverter.stringToOrderStatus(_tmp_9);
                  final String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                  } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                  }
                  final BigDecimal _tmpPrice;
                  final String _tmp_10;
                  if (_cursor.isNull(_cursorIndexOfPrice)) {
                    _tmp_10 = null;
                  } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfPrice);
                  }
                  _tmpPrice = __bigDecimalTypeConverter.stringToBigDecimal(_tmp_10);
                  final boolean _tmpIsAvailable;
                  final int _tmp_11;
                  _tmp_11 = _cursor.getInt(_cursorIndexOfIsAvailable);
                  _tmpIsAvailable = _tmp_11 != 0;
                  final BigDecimal _tmpAssemblyPrice_1;
                  final String _tmp_12;
                  if (_cursor.isNull(_cursorIndexOfAssemblyPrice_1)) {
                    _tmp_12 = null;
                  } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfAssemblyPrice_1);
                  }
                  _tmpAssemblyPrice_1 = __bigDecimalTypeConverter.stringToBigDecimal(_tmp_12);
                  final ShippingMethodDB.Dictionary _tmpDictionary;
                  final String _tmp_13;
                  if (_cursor.isNull(_cursorIndexOfDictionary)) {
                    _tmp_13 = null;
                  } else {
                    _tmp_13 = _cursor.getString(_cursorIndexOfDictionary);
                  }
                  _tmpDictionary = __dictionaryConverter.fromJson(_tmp_13);
                  _tmpShippingMethod = new ShippingMethodDB(_tmpType,_tmpName,_tmpPrice,_tmpIsAvailable,_tmpAssemblyPrice_1,_tmpDictionary);
                }
                final ReplacementOptionDB _tmpReplacementOption;
                if (_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfDescription_1) && _cursor.isNull(_cursorIndexOfMinPackage)) {
                  _tmpReplacementOption = null;
                } else {
                  final String _tmpType_1;
                  if (_cursor.isNull(_cursorIndexOfType_1)) {
                    _tmpType_1 = null;
                  } else {
                    _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
                  }
                  final String _tmpDescription_1;
                  if (_cursor.isNull(_cursorIndexOfDescription_1)) {
                    _tmpDescription_1 = null;
                  } else {
                    _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription_1);
                  }
                  final boolean _tmpMinPackage;
                  final int _tmp_14;
                  _tmp_14 = _cursor.getInt(_cursorIndexOfMinPackage);
                  _tmpMinPackage = _tmp_14 != 0;
                  _tmpReplacementOption = new ReplacementOptionDB(_tmpType_1,_tmpDescription_1,_tmpMinPackage);
                }
                final ShippingAddressDB _tmpShippingAddress;
                if (_cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfHouse) && _cursor.isNull(_cursorIndexOfFlat) && _cursor.isNull(_cursorIndexOfEntrance) && _cursor.isNull(_cursorIndexOfFloor) && _cursor.isNull(_cursorIndexOfFullAddress) && _cursor.isNull(_cursorIndexOfShortAddress)) {
                  _tmpShippingAddress = null;
                } else {
                  final String _tmpCity;
                  if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                  } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                  }
                  final String _tmpStreet;
                  if (_cursor.isNull(_cursorIndexOfStreet)) {
                    _tmpStreet = null;
                  } else {
                    _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
                  }
                  final String _tmpHouse;
                  if (_cursor.isNull(_cursorIndexOfHouse)) {
                    _tmpHouse = null;
                  } else {
                    _tmpHouse = _cursor.getString(_cursorIndexOfHouse);
                  }
                  final String _tmpFlat;
                  if (_cursor.isNull(_cursorIndexOfFlat)) {
                    _tmpFlat = null;
                  } else {
                    _tmpFlat = _cursor.getString(_cursorIndexOfFlat);
                  }
                  final String _tmpEntrance;
                  if (_cursor.isNull(_cursorIndexOfEntrance)) {
                    _tmpEntrance = null;
                  } else {
                    _tmpEntrance = _cursor.getString(_cursorIndexOfEntrance);
                  }
                  final String _tmpFloor;
                  if (_cursor.isNull(_cursorIndexOfFloor)) {
                    _tmpFloor = null;
                  } else {
                    _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
                  }
                  final String _tmpFullAddress;
                  if (_cursor.isNull(_cursorIndexOfFullAddress)) {
                    _tmpFullAddress = null;
                  } else {
                    _tmpFullAddress = _cursor.getString(_cursorIndexOfFullAddress);
                  }
                  final String _tmpShortAddress;
                  if (_cursor.isNull(_cursorIndexOfShortAddress)) {
                    _tmpShortAddress = null;
                  } else {
                    _tmpShortAddress = _cursor.getString(_cursorIndexOfShortAddress);
                  }
                  _tmpShippingAddress = new ShippingAddressDB(_tmpCity,_tmpStreet,_tmpHouse,_tmpFlat,_tmpEntrance,_tmpFloor,_tmpFullAddress,_tmpShortAddress);
                }
                final ShippingDateTimeDB _tmpShippingDateTime;
                // Same nesting as in fetch: the outer part is null only if the date and both times
                // are NULL, and the inner time only if both times are NULL.
                if (_cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfStart) && _cursor.isNull(_cursorIndexOfEnd)) {
                  _tmpShippingDateTime = null;
                } else {
                  final LocalDate _tmpDate;
                  final String _tmp_15;
                  if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmp_15 = null;
                  } else {
                    _tmp_15 = _cursor.getString(_cursorIndexOfTime);
                  }
                  _tmpDate = __localDateConverter.stringToLocalDate(_tmp_15);
                  final ShippingTimeDB _tmpTime;
                  if (_cursor.isNull(_cursorIndexOfStart) && _cursor.isNull(_cursorIndexOfEnd)) {
                    _tmpTime = null;
                  } else {
                    final LocalTime _tmpStart;
                    final String _tmp_16;
                    if (_cursor.isNull(_cursorIndexOfStart)) {
                      _tmp_16 = null;
                    } else {
                      _tmp_16 = _cursor.getString(_cursorIndexOfStart);
                    }
                    _tmpStart = __localTimeConverter.stringToLocalTime(_tmp_16);
                    final LocalTime _tmpEnd;
                    final String _tmp_17;
                    if (_cursor.isNull(_cursorIndexOfEnd)) {
                      _tmp_17 = null;
                    } else {
                      _tmp_17 = _cursor.getString(_cursorIndexOfEnd);
                    }
                    _tmpEnd = __localTimeConverter.stringToLocalTime(_tmp_17);
                    _tmpTime = new ShippingTimeDB(_tmpStart,_tmpEnd);
                  }
                  _tmpShippingDateTime = new ShippingDateTimeDB(_tmpDate,_tmpTime);
                }
                final PaymentMethodDB _tmpPaymentMethod;
                if (_cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfReturnUrl) && _cursor.isNull(_cursorIndexOfFailUrl) && _cursor.isNull(_cursorIndexOfGoogleMerchantId) && _cursor.isNull(_cursorIndexOfBindingId) && _cursor.isNull(_cursorIndexOfMaskedPan) && _cursor.isNull(_cursorIndexOfExpiryDate) && _cursor.isNull(_cursorIndexOfIssuingNetworkType) && _cursor.isNull(_cursorIndexOfEncrypted) && _cursor.isNull(_cursorIndexOfSign)) {
                  _tmpPaymentMethod = null;
                } else {
                  final String _tmpType_2;
                  if (_cursor.isNull(_cursorIndexOfType_2)) {
                    _tmpType_2 = null;
                  } else {
                    _tmpType_2 = _cursor.getString(_cursorIndexOfType_2);
                  }
                  final String _tmpReturnUrl;
                  if (_cursor.isNull(_cursorIndexOfReturnUrl)) {
                    _tmpReturnUrl = null;
                  } else {
                    _tmpReturnUrl = _cursor.getString(_cursorIndexOfReturnUrl);
                  }
                  final String _tmpFailUrl;
                  if (_cursor.isNull(_cursorIndexOfFailUrl)) {
                    _tmpFailUrl = null;
                  } else {
                    _tmpFailUrl = _cursor.getString(_cursorIndexOfFailUrl);
                  }
                  final String _tmpMerchantId;
                  if (_cursor.isNull(_cursorIndexOfGoogleMerchantId)) {
                    _tmpMerchantId = null;
                  } else {
                    _tmpMerchantId = _cursor.getString(_cursorIndexOfGoogleMerchantId);
                  }
                  final String _tmpBindingId;
                  if (_cursor.isNull(_cursorIndexOfBindingId)) {
                    _tmpBindingId = null;
                  } else {
                    _tmpBindingId = _cursor.getString(_cursorIndexOfBindingId);
                  }
                  final String _tmpMaskedPan;
                  if (_cursor.isNull(_cursorIndexOfMaskedPan)) {
                    _tmpMaskedPan = null;
                  } else {
                    _tmpMaskedPan = _cursor.getString(_cursorIndexOfMaskedPan);
                  }
                  final String _tmpExpiryDate;
                  if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
                    _tmpExpiryDate = null;
                  } else {
                    _tmpExpiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
                  }
                  final String _tmpCardIssuingNetworkType;
                  if (_cursor.isNull(_cursorIndexOfIssuingNetworkType)) {
                    _tmpCardIssuingNetworkType = null;
                  } else {
                    _tmpCardIssuingNetworkType = _cursor.getString(_cursorIndexOfIssuingNetworkType);
                  }
                  final String _tmpEncrypted;
                  if (_cursor.isNull(_cursorIndexOfEncrypted)) {
                    _tmpEncrypted = null;
                  } else {
                    _tmpEncrypted = _cursor.getString(_cursorIndexOfEncrypted);
                  }
                  final String _tmpSign;
                  if (_cursor.isNull(_cursorIndexOfSign)) {
                    _tmpSign = null;
                  } else {
                    _tmpSign = _cursor.getString(_cursorIndexOfSign);
                  }
                  _tmpPaymentMethod = new PaymentMethodDB(_tmpType_2,_tmpReturnUrl,_tmpFailUrl,_tmpMerchantId,_tmpBindingId,_tmpMaskedPan,_tmpExpiryDate,_tmpCardIssuingNetworkType,_tmpEncrypted,_tmpSign);
                }
                final CustomerDB _tmpCustomer;
                if (_cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfEmail)) {
                  _tmpCustomer = null;
                } else {
                  final String _tmpFullName;
                  if (_cursor.isNull(_cursorIndexOfFullName)) {
                    _tmpFullName = null;
                  } else {
                    _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                  }
                  final String _tmpPhone;
                  if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                  } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                  }
                  final String _tmpEmail;
                  if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                  } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                  }
                  _tmpCustomer = new CustomerDB(_tmpFullName,_tmpPhone,_tmpEmail);
                }
                final ShippingStoreDB _tmpDeliveryShop;
                // Same 17-column test as in fetch, with latitude and longitude read unchecked in
                // the branch below.
                if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfPhone_1) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfOpeningTime) && _cursor.isNull(_cursorIndexOfCloseTime) && _cursor.isNull(_cursorIndexOfDescription_2) && _cursor.isNull(_cursorIndexOfIconUrl) && _cursor.isNull(_cursorIndexOfCity_1) && _cursor.isNull(_cursorIndexOfStreet_1) && _cursor.isNull(_cursorIndexOfHouse_1) && _cursor.isNull(_cursorIndexOfFlat_1) && _cursor.isNull(_cursorIndexOfEntrance_1) && _cursor.isNull(_cursorIndexOfFloor_1) && _cursor.isNull(_cursorIndexOfFullAddress_1) && _cursor.isNull(_cursorIndexOfShortAddress_1)) {
                  _tmpDeliveryShop = null;
                } else {
                  final String _tmpId_1;
                  if (_cursor.isNull(_cursorIndexOfId_1)) {
                    _tmpId_1 = null;
                  } else {
                    _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                  }
                  final String _tmpName_1;
                  if (_cursor.isNull(_cursorIndexOfName_1)) {
                    _tmpName_1 = null;
                  } else {
                    _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                  }
                  final String _tmpPhone_1;
                  if (_cursor.isNull(_cursorIndexOfPhone_1)) {
                    _tmpPhone_1 = null;
                  } else {
                    _tmpPhone_1 = _cursor.getString(_cursorIndexOfPhone_1);
                  }
                  final double _tmpLatitude;
                  _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                  final double _tmpLongitude;
                  _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                  final String _tmpOpeningTime;
                  if (_cursor.isNull(_cursorIndexOfOpeningTime)) {
                    _tmpOpeningTime = null;
                  } else {
                    _tmpOpeningTime = _cursor.getString(_cursorIndexOfOpeningTime);
                  }
                  final String _tmpCloseTime;
                  if (_cursor.isNull(_cursorIndexOfCloseTime)) {
                    _tmpCloseTime = null;
                  } else {
                    _tmpCloseTime = _cursor.getString(_cursorIndexOfCloseTime);
                  }
                  final String _tmpDescription_2;
                  if (_cursor.isNull(_cursorIndexOfDescription_2)) {
                    _tmpDescription_2 = null;
                  } else {
                    _tmpDescription_2 = _cursor.getString(_cursorIndexOfDescription_2);
                  }
                  final String _tmpIconUrl;
                  if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                    _tmpIconUrl = null;
                  } else {
                    _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                  }
                  final ShippingAddressDB _tmpAddress;
                  if (_cursor.isNull(_cursorIndexOfCity_1) && _cursor.isNull(_cursorIndexOfStreet_1) && _cursor.isNull(_cursorIndexOfHouse_1) && _cursor.isNull(_cursorIndexOfFlat_1) && _cursor.isNull(_cursorIndexOfEntrance_1) && _cursor.isNull(_cursorIndexOfFloor_1) && _cursor.isNull(_cursorIndexOfFullAddress_1) && _cursor.isNull(_cursorIndexOfShortAddress_1)) {
                    _tmpAddress = null;
                  } else {
                    final String _tmpCity_1;
                    if (_cursor.isNull(_cursorIndexOfCity_1)) {
                      _tmpCity_1 = null;
                    } else {
                      _tmpCity_1 = _cursor.getString(_cursorIndexOfCity_1);
                    }
                    final String _tmpStreet_1;
                    if (_cursor.isNull(_cursorIndexOfStreet_1)) {
                      _tmpStreet_1 = null;
                    } else {
                      _tmpStreet_1 = _cursor.getString(_cursorIndexOfStreet_1);
                    }
                    final String _tmpHouse_1;
                    if (_cursor.isNull(_cursorIndexOfHouse_1)) {
                      _tmpHouse_1 = null;
                    } else {
                      _tmpHouse_1 = _cursor.getString(_cursorIndexOfHouse_1);
                    }
                    final String _tmpFlat_1;
                    if (_cursor.isNull(_cursorIndexOfFlat_1)) {
                      _tmpFlat_1 = null;
                    } else {
                      _tmpFlat_1 = _cursor.getString(_cursorIndexOfFlat_1);
                    }
                    final String _tmpEntrance_1;
                    if (_cursor.isNull(_cursorIndexOfEntrance_1)) {
                      _tmpEntrance_1 = null;
                    } else {
                      _tmpEntrance_1 = _cursor.getString(_cursorIndexOfEntrance_1);
                    }
                    final String _tmpFloor_1;
                    if (_cursor.isNull(_cursorIndexOfFloor_1)) {
                      _tmpFloor_1 = null;
                    } else {
                      _tmpFloor_1 = _cursor.getString(_cursorIndexOfFloor_1);
                    }
                    final String _tmpFullAddress_1;
                    if (_cursor.isNull(_cursorIndexOfFullAddress_1)) {
                      _tmpFullAddress_1 = null;
                    } else {
                      _tmpFullAddress_1 = _cursor.getString(_cursorIndexOfFullAddress_1);
                    }
                    final String _tmpShortAddress_1;
                    if (_cursor.isNull(_cursorIndexOfShortAddress_1)) {
                      _tmpShortAddress_1 = null;
                    } else {
                      _tmpShortAddress_1 = _cursor.getString(_cursorIndexOfShortAddress_1);
                    }
                    _tmpAddress = new ShippingAddressDB(_tmpCity_1,_tmpStreet_1,_tmpHouse_1,_tmpFlat_1,_tmpEntrance_1,_tmpFloor_1,_tmpFullAddress_1,_tmpShortAddress_1);
                  }
                  _tmpDeliveryShop = new ShippingStoreDB(_tmpId_1,_tmpName_1,_tmpAddress,_tmpPhone_1,_tmpLatitude,_tmpLongitude,_tmpOpeningTime,_tmpCloseTime,_tmpDescription_2,_tmpIconUrl);
                }
                _tmpShoppingCart = new ShoppingCartDB(_tmpId,_tmpShoppingCartId,_tmpTotalPrice,_tmpShippingPrice,_tmpAssemblyPrice,_tmpWeightLimit,_tmpProductsLimit,_tmpDeliveryAvailable,_tmpDiscountTotalPrice,_tmpMinTotalPrice,_tmpDescription,_tmpEstimatedDelivery,_tmpCoupons,_tmpShippingMethod,_tmpReplacementOption,_tmpShippingAddress,_tmpShippingDateTime,_tmpPaymentMethod,_tmpCustomer,_tmpDeliveryShop);
              }
              // Each row looks up its own list by id. Rows sharing an id, if any, would receive
              // the same list object.
              ArrayList<CartItemDB> _tmpCartItemsCollection = null;
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _tmpCartItemsCollection = _collectionCartItems.get(_tmpKey);
              // A row whose id has no list gets an empty one, so no emitted entry has a null item
              // list.
              if (_tmpCartItemsCollection == null) {
                _tmpCartItemsCollection = new ArrayList<CartItemDB>();
              }
              _item = new ShoppingCartWithItemsDB(_tmpShoppingCart,_tmpCartItemsCollection);
              _result.add(_item);
            }
            // Committed only after every row is converted. An exception part-way ends the
            // transaction without it and reaches the Observable as an error.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public final void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the superclass's replace inside one transaction, so whatever it writes is committed
   * together at endTransaction, or not at all if it throws. Transactions begun by DAO methods it
   * calls nest inside this one instead of committing on their own. Unlike the single-statement
   * methods, no assertNotSuspendingTransaction check runs first.
   */
  @Override
  public void replace(final ShoppingCartWithItemsDB shoppingCartDB) {
    __db.beginTransaction();
    try {
      super.replace(shoppingCartDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the superclass's clear for creatorId in one transaction. The work either completes as a
   * whole or is rolled back, and any inner transactions it opens join this one.
   */
  @Override
  public void clear(final int creatorId) {
    __db.beginTransaction();
    try {
      super.clear(creatorId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the shared creator-id delete statement with cartCreatorId as its only argument, in its
   * own transaction. If called while another transaction is open on this thread, it nests in that
   * one.
   */
  @Override
  public void clearCartItems(final int cartCreatorId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteCartItemsByCreatorIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, cartCreatorId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteCartItemsByCreatorIdStatement.release(_stmt);
    }
  }

  /**
   * Appends to the lists in _map every cart_item row whose shopping_cart_creator_id equals one of
   * the map's keys. It opens no transaction of its own and runs inside the caller's. Rows are
   * appended, so a list that already holds items keeps them. The keys become bound IN parameters,
   * which is why large maps are split below.
   */
  public final void loadCartItems(final LongSparseArray<ArrayList<CartItemDB>> _map) throws IOException {
    // An empty map issues no query at all, which also avoids building an empty IN list.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT)  {
      // With Room's limit of 999 bind parameters, 2,100 keys become chunks of 999, 999 and 102,
      // taken in index order. Each chunk holds the same list objects as _map, so items found by
      // the recursive calls land in the caller's lists.
      LongSparseArray<ArrayList<CartItemDB>> _tmpInnerMap = new LongSparseArray<ArrayList<CartItemDB>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is loaded immediately, and then a new map is started rather than reusing
        // the one just handed to the recursive call.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadCartItems(_tmpInnerMap);
          _tmpIndex = 0;
          _tmpInnerMap = new LongSparseArray<ArrayList<CartItemDB>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
        }
      }
      // Loads the last, partly filled chunk. In the 2,100-key example this is the chunk of 102.
      if(_tmpIndex > 0) {
        loadCartItems(_tmpInnerMap);
      }
      // Returning here stops the full, oversized map from also reaching the single-query path
      // below.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order in this SELECT is what the fixed indices 0–10 further down rely on.
    _stringBuilder.append("SELECT `item_id`,`shopping_cart_creator_id`,`product_id`,`name`,`cart_product_unit`,`image`,`quantity`,`isAvailable`,`is_alcohol`,`price_discount`,`price_value` FROM `cart_item` WHERE `shopping_cart_creator_id` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key; for three keys the clause reads IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order starting at argument 1, so argument n holds
    // keyAt(n-1).
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The query runs without a cancellation signal. Any exception propagates to the caller, whose
    // transaction then ends without being marked successful.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the cursor lacks the key column, the method returns early and leaves every list
      // unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shopping_cart_creator_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions are fixed rather than looked up by name, which is only correct while the SELECT
      // above keeps this exact column order.
      final int _cursorIndexOfItemId = 0;
      final int _cursorIndexOfShoppingCartCreatorId = 1;
      final int _cursorIndexOfProductId = 2;
      final int _cursorIndexOfName_2 = 3;
      final int _cursorIndexOfCartProductUnit = 4;
      final int _cursorIndexOfImage = 5;
      final int _cursorIndexOfQuantity = 6;
      final int _cursorIndexOfIsAvailable_1 = 7;
      final int _cursorIndexOfIsAlcohol = 8;
      final int _cursorIndexOfDiscount = 9;
      final int _cursorIndexOfValue = 10;
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose creator id is a key of this map are kept. Any other row is skipped.
        ArrayList<CartItemDB> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CartItemDB _item_1;
          final int _tmpItemId;
          _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
          final int _tmpShoppingCartCreatorId;
          _tmpShoppingCartCreatorId = _cursor.getInt(_cursorIndexOfShoppingCartCreatorId);
          final int _tmpProductId;
          _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName_2)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName_2);
          }
          final ProductMeasureUnitDB _tmpCartProductUnit;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCartProductUnit)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfCartProductUnit);
          }
          // The text unit is turned back into a ProductMeasureUnitDB by the same converter
          // instance used when inserting.
          _tmpCartProductUnit = __productMeasureUnitConverter.stringToProductMeasureUnit(_tmp_1);
          final String _tmpImage;
          if (_cursor.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
          }
          final BigDecimal _tmpQuantity;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfQuantity)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfQuantity);
          }
          _tmpQuantity = __bigDecimalTypeConverter.stringToBigDecimal(_tmp_2);
          final boolean _tmpIsAvailable;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsAvailable_1);
          _tmpIsAvailable = _tmp_3 != 0;
          final boolean _tmpIsAlcohol;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsAlcohol);
          _tmpIsAlcohol = _tmp_4 != 0;
          final ProductPriceDB _tmpPrice;
          // The price is null only if both of its columns are NULL, mirroring the writer, which
          // binds both NULL for a missing price. A price whose two parts convert to null strings
          // is stored the same way and therefore also reads back as null.
          if (_cursor.isNull(_cursorIndexOfDiscount) && _cursor.isNull(_cursorIndexOfValue)) {
            _tmpPrice = null;
          } else {
            final BigDecimal _tmpDiscount;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfDiscount)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfDiscount);
            }
            _tmpDiscount = __bigDecimalTypeConverter.stringToBigDecimal(_tmp_5);
            final BigDecimal _tmpValue;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfValue);
            }
            _tmpValue = __bigDecimalTypeConverter.stringToBigDecimal(_tmp_6);
            _tmpPrice = new ProductPriceDB(_tmpDiscount,_tmpValue);
          }
          // The constructor takes price before the two flags, unlike the column order, where both
          // flags come before price_discount and price_value.
          _item_1 =
              new CartItemDB(_tmpItemId,_tmpShoppingCartCreatorId,_tmpProductId,_tmpName,_tmpCartProductUnit,_tmpImage,_tmpQuantity,_tmpPrice,_tmpIsAvailable,_tmpIsAlcohol);
          // Appends to the caller's list, which is the same object the cart builder later attaches
          // to its cart.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed in finally, so it is closed even when building an item throws or the method returns
      // early because the key column is missing.
      _cursor.close();
    }
  }

  /**
   * Reports that no type converters have to be supplied from outside; each converter this class
   * uses is created by its own field initialisers.
   */
  @SuppressWarnings("unchecked")
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
