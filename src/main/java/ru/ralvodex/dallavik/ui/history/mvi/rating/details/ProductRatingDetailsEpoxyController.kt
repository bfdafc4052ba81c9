/*
 * Builds an Epoxy list for one cheque: a banner, a count-and-total row, one row per product in
 * order, and a closing total row. Banner clicks and each product's evaluation-button clicks go
 * into one shared relay as key/payload pairs. The two public methods split that stream back out by
 * key for subscribers.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.ui.history.mvi.R
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.model.ProductRatingDetailsBannerModelViewModel_
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.model.ProductRatingDetailsItemModelViewModel_
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.model.ProductRatingDetailsSumModelViewModel_
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.model.productRatingDetailsBannerModelView
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.model.productRatingDetailsItemModelView
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.model.productRatingDetailsSumModelView

class ProductRatingDetailsEpoxyController :
    TypedEpoxyController<ProductRatingDetailsScreen.ChequeInfo>() {

    /**
     * The single relay shared by all click listeners. Each event pairs an event key with its
     * payload: Unit for the banner, or the product id for an evaluation click.
     */
    private val eventsRelay = PublishRelay.create<Pair<Int, Any>>()

    override fun buildModels(data: ProductRatingDetailsScreen.ChequeInfo?) {
        // With null data no models are built, so the list stays empty.
        data?.let {
            productRatingDetailsBannerModelView {
                id("banner")
                title(it.bannerTitle)
                description(it.bannerDescription)
                itemClickListener(View.OnClickListener {
                    eventsRelay.accept(EVENT_BANNER_CLICKED to Unit)
                })
            }
            productRatingDetailsSumModelView {
                id("title")
                leftText(it.productCountText)
                rightText(it.totalPrice)
                updatePaddingTop(R.dimen.dp4)
            }
            it.products.forEachIndexed { index, product ->
                productRatingDetailsItemModelView {
                    id(product.productId)
                    // Positions are 1-based, so the product at index 0 is labelled "1." and the
                    // one at index 2 is labelled "3.".
                    productPosition("${index.inc()}.")
                    productName(product.name)
                    productPrice(product.price)
                    productCount(product.quantity)
                    ratingVisibility(product.ratingIsVisible)
                    evaluationRatingVisibility(product.canBeRatedIsVisible)
                    textEvaluationRatingButton(product.buttonText)
                    // The same cheque-level text goes to every product row.
                    textProductRatingMyEvaluation(it.textProductRating)
                    evaluationButtonClickListener(View.OnClickListener {
                        // Each listener captures its own product, so the emitted id always matches
                        // the tapped row.
                        eventsRelay.accept(EVENT_ITEM_EVALUATION_CLICKED to product.productId)
                    })
                    rating(product.rating)
                }
            }
            // Both sum rows show totalPrice, and only their left text differs.
            productRatingDetailsSumModelView {
                id("bottom")
                leftText(it.totalText)
                rightText(it.totalPrice)
            }
        }
    }

    fun bannerClickListener(): Observable<Unit> {
        return eventsRelay.filterDebounced(EVENT_BANNER_CLICKED)
    }

    /**
     * Emits the tapped product's id, read back as a String to match the evaluation listener's
     * payload.
     */
    fun itemEvaluationButtonClickListener(): Observable<String> {
        return eventsRelay.filterEvents(EVENT_ITEM_EVALUATION_CLICKED)
    }
}
