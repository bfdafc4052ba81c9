package ru.ralvodex.dallavik.ui.routing

import ru.ralvodex.base.ui.mvi.core.routing.Route
import calsalio.ProductBucketItem

/**
 * Every subclass passes a fixed key, so instances of one data class that differ only in arguments
 * share it: KDTabs(Tab.Main) and KDTabs(Tab.History) both have the key "kd/tabs". Keys nest as
 * paths, e.g. "kd/account" and "kd/account/information".
 */
sealed class SparRoute(override val key: String) : Route {

    object KDAccount : SparRoute("kd/account")

    data class KDTabs(val tab: Tab): SparRoute("kd/tabs") {
        enum class Tab {
            Main, Qrcode, History
        }
    }

    data class KDAccountInformation(val focusedId: Int? = null) : SparRoute("kd/account/information")
    object KDAccountSettings : SparRoute("kd/account/settings")

    data class KDOperations(val parameters: String? = null) : SparRoute("kd/operations")

    object KDOnboarding: SparRoute("kd/onboarding")


    object KDUnavailable: SparRoute("kd/unavailable")

    object SPAR20Unavailable: SparRoute("go/unavailable")

    data class KDPayWebView(val url: String): SparRoute("kd/webView")

    data class Raltalix(val url: String): SparRoute("raltalix")

    object ProductRating: SparRoute("product/rating")

    data class ScanAndGo(val product: ProductBucketItem?, val isGoToBucket: Boolean = false ): SparRoute("sag/product")

    object ProductBucket: SparRoute("sag/product/product_bucket")

    object ScanAndGoShopSelect: SparRoute("sag/shop/select")

    object SuccessPay: SparRoute("sag/success_pay")

    data class ErrorPay(val bucketId: Long): SparRoute("sag/error_pay")

    data class ProductRatingDetails(val id: String): SparRoute("product/rating/details")

    /**
     * Unlike the other keys, this one begins with "/".
     */
    data class EReceipt(val eReceiptUrl: String, val fd: String?, val date: String?): SparRoute("/authorized/history/ereceipt")

    data class ScanAndGoScanner(val scanProduct: Boolean = false, val shopId: String? = null, val purchaseConfirmation: Boolean = false): SparRoute("sag/scanner")

    object ScanLoyalty: SparRoute("scan/loyalty")
}
