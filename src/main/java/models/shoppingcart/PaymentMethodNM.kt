/*
 * Describes a payment method for JSON via Moshi: a required type string plus an optional
 * attributes object.
 */
package models.shoppingcart

import com.squareup.moshi.Json

data class PaymentMethodNM(
    @Json(name = "type") val type: String,

    @Json(name = "attributes") val attributes: AttributesNM?,
) {
    /**
     * Every attribute is nullable: redirect URLs, a merchant id, saved-card fields, and the
     * encrypted and sign strings.
     */
    data class AttributesNM(
        @Json(name = "return_url") val returnUrl: String?,
        @Json(name = "fail_url") val failUrl: String?,

        @Json(name = "google_merchant_id") val merchantId: String?,

        @Json(name = "binding_id") val bindingId: String?,
        @Json(name = "masked_pan") val maskedPan: String?,
        @Json(name = "expiry_date") val expiryDate: String?,
        @Json(name = "issuing_network_type") val cardIssuingNetworkType: String?,

        @Json(name = "encrypted") val encrypted: String?,
        @Json(name = "sign") val sign: String?,
    )
}
