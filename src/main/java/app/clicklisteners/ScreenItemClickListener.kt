/*
 * Like ScreenEventClickListener, but for item taps: kind selects the branch, and the two stored
 * objects are cast for it only when the click happens, so a wrong pairing fails with
 * ClassCastException on click. Branches 0, 2 and 4 call static controller handlers with the view.
 * Branch 1 and the fallback invoke a stored lambda directly, branch 3 emits into a relay, and
 * branch 5 calls the carousel's listener.
 */
package app.clicklisteners

import android.view.View

import common.entities.ShippingAddressUi

import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.domain.entities.stories.StoryPreview
import ru.ralvodex.dallavik.domain.entities.wallet.Banner
import ru.ralvodex.dallavik.ui.card.mvi.card.list.CardEpoxyController
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsEpoxyController
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsScreen
import ru.ralvodex.dallavik.ui.sale.mvi.details.pager.DetailPagerController
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.list.PreferredEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productlist.list.models.GoCategoryTagCarousel
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.entities.Suggestion

class ScreenItemClickListener(
    val kind: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        // kind selects which screen's click handler runs with the two stored objects
        when (kind) {
            0 -> CardEpoxyController.onStoryClick(
                    first as CardEpoxyController,
                    second as StoryPreview,
                    v
            )
            1 -> (first as (ShippingAddressUi) -> Unit)
                    .invoke(second as ShippingAddressUi)
            2 -> ProductRatingDetailsEpoxyController.onProductEvaluationClicked(
                first as ProductRatingDetailsEpoxyController,
                second as ProductRatingDetailsScreen.ChequeInfo.Product,
                v
            )
            // Emits event code 3 with the whole PromotionItem as payload.
            3 -> (first as DetailPagerController)
                .eventsRelay.accept(3 to (second as PromotionItem))
            4 -> PreferredEpoxyController.onBannerClick(
                    first as PreferredEpoxyController,
                    second as Banner,
                    v
            )
            // The carousel's listener is nullable, so the tap is dropped when none is set.
            5 -> {
                (first as GoCategoryTagCarousel).categoryClickListener?.invoke(
                        second as SimpleCategory
                )
            }
            else -> (first as (Suggestion) -> Unit).invoke(second as Suggestion)
        }
    }
}
