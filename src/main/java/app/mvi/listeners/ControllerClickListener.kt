/*
 * Routes view clicks to many screen controllers through one OnClickListener class. The caller
 * supplies a controller instance and a case index, and onClick uses the index to pick both the
 * controller type and the event it receives. The controller is stored as Any, so the index and the
 * object's actual type must agree.
 */
package app.mvi.listeners

import android.view.View
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.SearchController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.SubCategoryController
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryController
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.OrdersDetailEpoxyController
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingController
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ShopRatingController
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.AccountBindingController
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.FundingController
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletController
import ru.ralvodex.dallavik.ui.wallet.mvi.useraction.WalletActionsController
import story.pager.SlidePagerController

/**
 * The constructor checks nothing, so a caseIndex that does not match the controller's type only
 * surfaces at click time, as a ClassCastException from the cast in onClick.
 */
class ControllerClickListener(
    val controller: Any,
    val caseIndex: Int
) : View.OnClickListener {

    // Each case forwards the click to its controller's events relay as an (event id, Unit) pair.
    override fun onClick(v: View?) {
        // Indices 0 to 9 select a named controller. Every other value, including a negative one,
        // falls to the else branch and is treated as a SlidePagerController.
        when (caseIndex) {
            0 -> (controller as SearchController)
                .eventsRelay.accept(3004 to Unit)
            1 -> (controller as SubCategoryController)
                .eventsRelay.accept(1002 to Unit)
            2 -> (controller as DeliveryController)
                .eventsRelay.accept(5 to Unit)
            // Case 3 alone skips a relay. It hands the controller and the clicked view, which may
            // be null, to a static handler.
            3 -> OrdersDetailEpoxyController.onEvaluationBannerClicked(controller as OrdersDetailEpoxyController, v)
            4 -> (controller as ShippingController)
                .eventsRelay.accept(18 to Unit)
            5 -> (controller as ShopRatingController)
                .eventsRelay.accept(1013 to Unit)
            6 -> (controller as AccountBindingController)
                .eventsRelay.accept(1004 to Unit)
            7 -> (controller as FundingController)
                .eventsRelay.accept(5000 to Unit)
            8 -> (controller as WalletController)
                .eventsRelay.accept(1002 to Unit)
            9 -> (controller as WalletActionsController)
                .eventsRelay.accept(1001 to Unit)
            else -> (controller as SlidePagerController)
                .eventsRelay.accept(3 to Unit)
        }
    }
}
