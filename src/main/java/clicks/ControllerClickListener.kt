/*
 * Turns a view click into an event pushed to one controller's eventsRelay. The kind, fixed per
 * instance, chooses which controller type the stored controller is cast to and which event id is
 * sent. Each event is a Pair of that id and Unit. The clicked view is ignored.
 */
package clicks

import android.view.View
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartController
import ru.ralvodex.dallavik.ui.shops.mvi.rating.EVENT_SUCCESS_DIALOG_BUTTON_CLICKED
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ShopRatingController
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.EVENT_ERROR_SCREEN_BACK
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.FundingController
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.promo.AccountBindingPromoController
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.promo.EVENT_CLOSE_BUTTON
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletController
import ru.ralvodex.dallavik.ui.wallet.mvi.useraction.WalletActionsController

// Sends the controller's event id for this click; kind selects the controller.
class ControllerClickListener(private val controller: ScopedMviController<*, *, *>, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A kind outside 0 to 4 lands on the WalletActionsController branch. A controller of a
        // different class than the one kind expects throws ClassCastException on click, not at
        // construction.
        when (kind) {
            0 -> (controller as ShoppingCartController).eventsRelay.accept(3 to Unit)
            1 -> (controller as ShopRatingController).eventsRelay.accept(EVENT_SUCCESS_DIALOG_BUTTON_CLICKED to Unit)
            2 -> (controller as FundingController).eventsRelay.accept(EVENT_ERROR_SCREEN_BACK to Unit)
            3 -> (controller as AccountBindingPromoController).eventsRelay.accept(EVENT_CLOSE_BUTTON to Unit)
            4 -> (controller as WalletController).eventsRelay.accept(1033 to Unit)
            else -> (controller as WalletActionsController).eventsRelay.accept(1 to Unit)
        }
    }
}
