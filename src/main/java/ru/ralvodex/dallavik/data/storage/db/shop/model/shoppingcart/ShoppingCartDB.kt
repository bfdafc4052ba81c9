/*
 * Defines the Room row that stores the shopping cart. Prices and limits become plain columns, and
 * the coupon list is stored through StringListConverter. Each nested shipping, payment, customer,
 * replacement and delivery-shop object is flattened into the same row under its own column prefix,
 * so one query reads the whole cart.
 */
package ru.ralvodex.dallavik.data.storage.db.shop.model.shoppingcart

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.squareup.moshi.Json
import java.math.BigDecimal
import ru.ralvodex.dallavik.data.storage.db.convertor.StringListConverter
import ru.ralvodex.dallavik.data.storage.db.shop.model.shipping.ShippingAddressDB
import ru.ralvodex.dallavik.data.storage.db.shop.model.shipping.ShippingDateTimeDB
import ru.ralvodex.dallavik.data.storage.db.shop.model.shipping.ShippingMethodDB
import ru.ralvodex.dallavik.data.storage.db.shop.model.shipping.ShippingStoreDB

    /**
     * The table is named shopping_cart. Because id defaults to 1, every cart built without an
     * explicit id gets primary key 1. That key is separate from shoppingCartId.
     */
    @Entity(
        tableName = "shopping_cart"
    )
    /**
     * The converter is registered for the whole entity, which lets the List<String> coupons be
     * written to and read back from a single column.
     */
    @TypeConverters(
        StringListConverter::class
    )
    data class ShoppingCartDB(

        @PrimaryKey
        @ColumnInfo(name = "id")
        val id: Int = 1,

        @ColumnInfo(name = "shopping_cart_id")
        val shoppingCartId: Int,

        @ColumnInfo(name = "total_price")
        val totalPrice: BigDecimal?,

        @ColumnInfo(name = "shipping_price")
        val shippingPrice: BigDecimal?,

        @ColumnInfo(name = "assembly_price")
        val assemblyPrice: BigDecimal?,

        @ColumnInfo(name = "weight_limit")
        val weightLimit: BigDecimal?,

        @ColumnInfo(name = "products_limit")
        val productsLimit: BigDecimal?,

        @Json(name = "delivery_available")
        val deliveryAvailable: Boolean?,

        @ColumnInfo(name = "discount_total_price")
        val discountTotalPrice: BigDecimal?,

        @ColumnInfo(name = "min_total_price")
        val minTotalPrice: BigDecimal,

        @ColumnInfo(name = "description")
        val description: String?,

        @ColumnInfo(name = "estimated_delivery")
        val estimatedDelivery: String?,

        @ColumnInfo(name = "coupons")
        val coupons: List<String>?,

        @Embedded(prefix = "shipping_method_")
        val shippingMethod: ShippingMethodDB?,

        @Embedded(prefix = "replacement_option_")
        val replacementOption: ReplacementOptionDB?,

        @Embedded(prefix = "shipping_address_")
        val shippingAddress: ShippingAddressDB?,

        @Embedded(prefix = "shipping_date_time_")
        val shippingDateTime: ShippingDateTimeDB?,

        @Embedded(prefix = "payment_method_")
        val paymentMethod: PaymentMethodDB?,

        @Embedded(prefix = "customer_")
        val customer: CustomerDB,

        @Embedded(prefix = "delivery_shop_")
        val deliveryShop: ShippingStoreDB?

    )
