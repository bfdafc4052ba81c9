/*
 * Turns a view click into an event for one of several MVI controllers. Kind picks the controller
 * type that target is cast to and the numeric event id pushed, paired with Unit, into that
 * controller's eventsRelay. A target that does not match its kind fails the cast only when the
 * click happens, not at construction.
 */
package app.ui.mvi

import android.view.View
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryController
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailController
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingController
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartController
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ShopRatingController
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.FundingController
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.promo.AccountBindingPromoController
import ru.ralvodex.dallavik.ui.wallet.mvi.useraction.WalletActionsController
import ru.ralvodex.dallavik.ui.wallet.mvi.useraction.list.WalletActionsEpoxyController

// Sends a click event id to the controller selected by kind
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Event ids only mean something within one controller, so the id 1 sent for kinds 3 and 7 goes
     * to different relays and does not collide.
     */
    override fun onClick(v: View) {
        // Kinds 0 to 7 post an event. Every other kind, negatives included, calls
        // WalletActionsEpoxyController.onRefillClicked with the target and the clicked view, which
        // is the only branch that uses v.
        when (kind) {
            1 -> {
                val presenter = target as OrderDetailController
                presenter.eventsRelay.accept(18 to Unit)
            }
            2 -> {
                val presenter = target as ShippingController
                presenter.eventsRelay.accept(8 to Unit)
            }
            3 -> {
                val presenter = target as ShoppingCartController
                presenter.eventsRelay.accept(1 to Unit)
            }
            4 -> {
                val presenter = target as ShopRatingController
                presenter.eventsRelay.accept(1007 to Unit)
            }
            5 -> {
                val presenter = target as FundingController
                presenter.eventsRelay.accept(5002 to Unit)
            }
            6 -> {
                val presenter = target as AccountBindingPromoController
                presenter.eventsRelay.accept(1002 to Unit)
            }
            7 -> {
                val presenter = target as WalletActionsController
                presenter.eventsRelay.accept(1 to Unit)
            }
            0 -> {
                val presenter = target as DeliveryController
                presenter.eventsRelay.accept(7 to Unit)
            }
            else -> WalletActionsEpoxyController.onRefillClicked(
                target as WalletActionsEpoxyController,
                v
            )
        }
    }
}
