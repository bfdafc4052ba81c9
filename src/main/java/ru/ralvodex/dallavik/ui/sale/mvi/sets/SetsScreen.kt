/*
 * Defines the contract for a sales-set screen in an MVI setup. The View reports lifecycle and user
 * events as RxJava Observables and renders a ViewState, while Renderer draws the sales list and
 * favourite actions. Params carries the id of the set to open, and BannerInfo pairs an optional
 * title with an optional image.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.sets

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCollection
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.domain.entities.sale.SalesSet
import ru.ralvodex.dallavik.ui.sale.mvi.common.FavAction

const val SETS_SCREEN_SCOPE_NAME = "SetsController"

interface SetsScreen {
    interface View: MviView<ViewState> {
        fun onAttached(): Observable<Unit>
        fun onBackClicked(): Observable<Unit>
        fun onAnalyticsScroll(): Observable<Unit>
        /**
         * Unlike the other events, which emit Unit, this one emits an Int with each event.
         */
        fun onOpenSale(): Observable<Int>
        fun onFavourite(): Observable<PromotionItem>
        fun onRefresh(): Observable<Unit>
        fun onClearFav(): Observable<Unit>
    }

    /**
     * Every field except defaultCategoryName has a default, so a ViewState can be built from that
     * one argument. The state field then starts as LceStateGeneric(false, null, null), and every
     * other field starts as null.
     */
    data class ViewState(
        val set: LceStateGeneric<SalesSet, String>? = null,
        val collection: PromotionCollection? = null,
        val sales: List<PromotionItem>? = null,
        val isLogged: Boolean? = null,
        val state: LceStateGeneric<Unit, String> = LceStateGeneric(false, null, null),
        val favAction: Pair<FavAction, Int>? = null,
        val defaultCategoryName: CharSequence
    )

    interface Renderer {

        fun renderSales(sales: List<PromotionItem>?,
                        collection: PromotionCollection?,
                        isLogged: Boolean?)

        fun renderFavAction(favAction: Pair<FavAction, Int>?)
    }

    data class BannerInfo(val bannerTitle: String?, val bannerImage: String?)

    data class Params(val setId: Int)
}
