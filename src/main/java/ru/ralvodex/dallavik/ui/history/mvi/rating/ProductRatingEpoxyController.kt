/*
 * Turns a nullable list of purchases into one Epoxy row per purchase, showing partner name,
 * formatted date and item count. Each row shows either the evaluation button or the rated marker.
 * Clicks are not handled here. They are pushed into the shared relay as pairs of an event code and
 * a purchase id, and whoever reads the relay must tell the codes apart.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating

import com.airbnb.epoxy.Typed3EpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import ru.ralvodex.dallavik.domain.entities.history.Purchase
import ru.ralvodex.dallavik.ui.core.utils.formatAsSimpleDateTime
import ru.ralvodex.dallavik.ui.history.mvi.rating.model.ProductRatingItemModelViewModel_

class ProductRatingEpoxyController constructor(
    private val eventsRelay: PublishRelay<Pair<Int, Any>>
) : Typed3EpoxyController<List<Purchase>?, CharSequence, CharSequence>() {

    public override fun buildModels(
        data: List<Purchase>?,
        evaluationButtonText: CharSequence,
        ratingProductViewText: CharSequence
    ) {
        // A null list builds no rows at all, so the screen shows nothing rather than failing.
        data?.forEach { purchase ->
            ProductRatingItemModelViewModel_().apply {
                // Epoxy diffs rows by this id, so two purchases with the same id would collide.
                id(purchase.id)
                title(purchase.partnerName)
                date(purchase.date.formatAsSimpleDateTime())
                productCount(purchase.chequeItemCount)
                // The two flags are always opposite, so exactly one of the button and the rated
                // marker is visible.
                evaluationButtonIsVisible(!purchase.allRated)
                productRatingViewIsVisible(purchase.allRated)
                evaluationButtonText(evaluationButtonText)
                ratingProductViewText(ratingProductViewText)
                // Event code 4: evaluation button of a purchase clicked
                evaluationButtonClickListener { view ->
                    onEvaluationButtonClicked(this@ProductRatingEpoxyController, purchase, view)
                }
                // Event code 3: purchase item clicked
                itemClickListener { _ ->
                    eventsRelay.accept(3 to purchase.id)
                }
            }.let(this::add)
        }
    }

    companion object {
        fun onEvaluationButtonClicked(controller: ProductRatingEpoxyController, purchase: Purchase, view: android.view.View) = controller.eventsRelay.accept(4 to purchase.id)
    }
}
