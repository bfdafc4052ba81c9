/*
 * Describes a payment method, including saved-card details, under column names for Room.
 */
package ru.ralvodex.dallavik.data.storage.db.shop.model.shoppingcart

import androidx.room.ColumnInfo
import com.squareup.moshi.Json

data class PaymentMethodDB(
        @ColumnInfo(name = "type")
        val type: String,
        @ColumnInfo(name = "return_url")
        val returnUrl: String?,
        @ColumnInfo(name = "fail_url")
        val failUrl: String?,
        @ColumnInfo(name = "google_merchant_id")
        val merchantId: String?,
        @ColumnInfo(name = "binding_id")
        val bindingId: String?,
        @ColumnInfo(name = "masked_pan")
        val maskedPan: String?,
        @ColumnInfo(name = "expiry_date")
        val expiryDate: String?,
        @ColumnInfo(name = "issuing_network_type")
        val cardIssuingNetworkType: String?,
        @Json(name = "encrypted")
        val encrypted: String?,
        @Json(name = "sign")
        val sign: String?
)
