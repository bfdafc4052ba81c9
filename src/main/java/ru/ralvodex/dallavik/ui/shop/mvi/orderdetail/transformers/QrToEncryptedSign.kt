package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers

/**
 * Splits a payment QR payload into its encrypted part and its sign; either may be missing.
 */
interface QrToEncryptedSign : (String) -> Pair<String?, String?> {
    override fun invoke(qr: String): Pair<String?, String?>
}
