/*
 * Gson fills this QR payload from the JSON keys id_loyalty, encrypted and sign.
 */
package com.galnedex.wallet.domain

import com.google.gson.annotations.SerializedName

data class QRCode(
    @SerializedName("id_loyalty") val loyaltyId: String,
    @SerializedName("encrypted") val encrypted: String,
    @SerializedName("sign") val sign: String,
)
