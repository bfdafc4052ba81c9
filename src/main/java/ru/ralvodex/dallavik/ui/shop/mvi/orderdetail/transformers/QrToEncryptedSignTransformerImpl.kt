/*
 * Extracts the "encrypted" and "sign" values from a flat key:value QR string, returning null for a
 * missing key.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers

import javax.inject.Inject

class QrToEncryptedSignTransformerImpl @Inject constructor() : QrToEncryptedSign {

    override fun invoke(qr: String): Pair<String?, String?> {
        // For example {"encrypted":"ab","sign":"cd"} becomes encrypted:ab,sign:cd and then
        // ("ab","cd"). A value is cut at its first colon or comma.
        val qrItems = qr.replace("[\"{}]".toRegex(), "")
            .split(',')
            .mapNotNull { ite ->
                val pairItems = ite.split(':')
                if (pairItems.size > 1) {
                    pairItems[0] to pairItems[1]
                } else {
                    null
                }
            }.toMap()
        return qrItems["encrypted"] to qrItems["sign"]
    }
}
