/*
 * Defines the contract for a paged detail screen of promotion items in an MVI setup. ViewState
 * holds what the screen shows. View exposes page, favourite and share clicks as Observable streams
 * and takes a ViewState through MviView. Renderer splits drawing into methods that each take a few
 * ViewState fields.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details.pager

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem

interface DetailPagerScreen {
    /**
     * The fields sales, analyticsCanSand and isAuthorized are not parameters of any Renderer
     * method; each other field feeds at least one.
     */
    data class ViewState(
        val salesView: List<PromotionItem>,
        val sales: List<PromotionItem>,
        val currentSale: PromotionItem?,
        val analyticsCanSand: Boolean,
        val selected: Int,
        val hasFavourite: Boolean?,
        val sharedIsVisible: Boolean?,
        val favoriteIsVisible: Boolean,
        val isAuthorized: Boolean,
        val shareLink: String?,
        val errorPromoTitle: CharSequence,
        val errorPromoDescription: CharSequence,
        val errorPromoButtonText: CharSequence
    )

    interface View : MviView<ViewState> {
        fun onPageSelected(): Observable<Int>
        fun onFavoriteClicked(): Observable<PromotionItem>
        fun onSharedClicked(): Observable<PromotionItem>
    }

    /**
     * currentSale goes to both renderHasFavourite and renderSharedIsVisible, so the favourite and
     * share controls are drawn against the same item.
     */
    interface Renderer {
        fun renderFavoriteIsVisible(favoriteIsVisible: Boolean)
        fun renderSales(salesView: List<PromotionItem>, selected: Int)
        fun renderHasFavourite(hasFavourite: Boolean?, currentSale: PromotionItem?)
        fun renderSharedIsVisible(sharedIsVisible: Boolean?, currentSale: PromotionItem?)
        fun renderShareLink(shareLink: String?)
        fun renderErrorPromo(
            errorPromoTitle: CharSequence,
            errorPromoDescription: CharSequence,
            errorPromoButtonText: CharSequence
        )
    }

    companion object {
        const val MAX_PAGES = 7
    }
}
