package ru.ralvodex.dallavik.ui.routing

import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.dallavik.domain.entities.history.filter.FilterType
import ru.ralvodex.dallavik.ui.routing.shared.SharedCardData

sealed class SparRoute(val path: String) : Route {

    /**
     * Only saleId goes into the path; setId, filter and the three flags live only in the route
     * object.
     */
    data class SaleDetails(
        val saleId: Int,
        val setId: Int? = null,
        val filter: ru.ralvodex.dallavik.domain.entities.sale.Filter,
        val singleSaleOnly: Boolean = false,
        val preferredSalesOnly: Boolean = false,
        val favouriteSalesOnly: Boolean = false
    ) : SparRoute("/sale/details/$saleId")

    data class SetDetails(val setId: Int) : SparRoute("/set/details/$setId")
    object TransferBonuses : SparRoute("transfers_bonuses".preSlashed())
    /**
     * The flag is not part of the path, so every History route has the same path.
     */
    data class History(val routedFromProfile: Boolean) : SparRoute("/authorized/history/")
    data class ChequeDetails(val chequeId: String, val evaluation: Boolean = false) : SparRoute("/authorized/history/$chequeId")
    data class CardDetails(val sharedCardData: SharedCardData) : SparRoute("/card/details")
    data class NeedUpdateScreen(
        val title: String,
        val description: String,
        val buttonTitle: String?,
        val link: String?
    ) : SparRoute("/card/update")

    data class CardBarcode(val openQrCode : Boolean): SparRoute("card/barcode".preSlashed())

    data class Filter(val type: FilterType) : SparRoute("/authorized/history/filter")

    object AppRate : SparRoute("/rate")

    object SaleList : SparRoute("/sale/list")

    object PromotionCatalog : SparRoute("/promotion/catalog")
    /**
     * Shares SaleList's path, so the path alone cannot tell these routes apart; as a data class,
     * two keys are equal only when page matches.
     */
    data class PagerKey(val page: Int) : SparRoute("/sale/list")
    object CardMore : SparRoute("/card/more")
    object LoyaltyInfo : SparRoute("/card/loyaltyInfo")
    object HelpSuccess : SparRoute("/help/success")
    object LoyaltySuccess : SparRoute("/loyalty/success")
    object Games : SparRoute("/card/details/game")
    data class Coupon(val id: String) : SparRoute("card/details/coupon")
}
