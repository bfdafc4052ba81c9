/*
 * Declares the sale details screen's contract: an immutable ViewState snapshot, a Renderer with
 * render methods for most parts of that state, and a View that is an MviView of ViewState and also
 * exposes two click streams. The three error-promo texts are the only non-null state and are
 * handed to the Renderer together in one call.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.domain.entities.sale.Sale

interface SaleDetailsScreen {
    /**
     * All fields except the three error-promo texts are nullable; havePurchase, hasProfile,
     * hasFavourite, shareLink and type have no matching Renderer method.
     */
    data class ViewState(
        val sale: PromotionItem?,
        val error: String?,
        val havePurchase: Boolean?,
        val hasProfile: Boolean?,
        val hasFavourite: Boolean?,
        val shareLink: String?,
        val externalUrl: String?,
        val imageUrl: String?,
        val fyiText: String?,
        val rules: String?,
        val title: String?,
        val descriptions: String?,
        val type: Sale.Type?,
        val partners: String?,
        val categories: String?,
        val saleIsActive: Boolean?,
        val errorPromoTitle: CharSequence,
        val errorPromoDescription: CharSequence,
        val errorPromoButtonText: CharSequence
    )

    interface Renderer {
        fun renderSale(sale: PromotionItem?)
        fun renderError(error: String?)
        fun renderExternalUrl(externalUrl: String?)
        fun renderImage(imageUrl: String?)
        fun renderFyiText(fyiText: String?)
        fun renderRules(rules: String?)
        fun renderTitle(title: String?)
        fun renderDescriptions(descriptions: String?)
        fun renderPartners(partners: String?)
        fun renderCategories(categories: String?)
        fun renderSaleIsActive(saleIsActive: Boolean?)
        /**
         * Takes the three non-null error-promo fields of ViewState as one group.
         */
        fun renderErrorPromo(
            errorPromoTitle: CharSequence,
            errorPromoDescription: CharSequence,
            errorPromoButtonText: CharSequence
        )
    }

    interface View : MviView<ViewState> {
        /**
         * Both click streams emit Unit, so a subscriber learns only that a click happened.
         */
        fun actionClicks(): Observable<Unit>
        fun buttonClicks(): Observable<Unit>
    }
}
