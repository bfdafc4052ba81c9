/*
 * Declares the contract for the shop details screen. Params identify the shop by its id. The View
 * exposes user input streams for route, back, call, rating and review, and receives ViewState
 * through MviView. The Renderer draws each piece of that state separately. ViewState bundles the
 * shop, the load state, the display texts, and nullable SingleEvent values for a phone call and a
 * route.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.details

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.shops.mvi.entities.ShopUM

interface ShopDetailsScreen {
    data class Params(
            val shopId: String
    )

    /**
     * Each method returns an Observable of one user gesture; only onShopRating carries data, the
     * chosen rating as an Int.
     */
    interface View : MviView<ShopDetailsScreen.ViewState> {
        fun onBuildRouteClicked(): Observable<Unit>

        fun onBackPressed(): Observable<Unit>

        fun onCallClicked(): Observable<Unit>

        fun onShopRating(): Observable<Int>

        fun onShopReview(): Observable<Unit>
    }

    interface Renderer {
        fun renderShop(shop: ShopUM?)

        fun renderPhoneCall(phoneCall: SingleEvent<String>?)

        /**
         * The route arrives as a pair of doubles, and errorItem is passed alongside it so the
         * error texts are at hand when drawing the route.
         */
        fun renderBuildRout(buildRoute: SingleEvent<Pair<Double, Double>>?, errorItem: ShopDetailsScreen.ErrorItem)

        fun renderRatingView(isRatingVisible: Boolean)

        fun renderTexts(detailsRating: CharSequence, detailsFeedback: CharSequence,
                        detailsReview: CharSequence, buttonMakeRoute: CharSequence)
    }

    /**
     * lceState here has Unit content and a String error, unlike UpdateLceState, which carries a
     * Shop and a Throwable.
     */
    data class ViewState(
            val shop: ShopUM?,
            val isRatingVisible: Boolean,
            val lceState: LceStateGeneric<Unit, String>,
            val phoneCall: SingleEvent<String>?,
            val detailsRating: CharSequence,
            val detailsFeedback: CharSequence,
            val detailsReview: CharSequence,
            val buttonMakeRoute: CharSequence,
            val buildRoute: SingleEvent<Pair<Double, Double>>?,
            val errorItem: ErrorItem
    )

    data class ErrorItem(
            val errorTitle: CharSequence,
            val errorDescription: CharSequence,
            val errorButtonText: CharSequence
    )
}
