package clicks

import android.view.View
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartController
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ShopRatingController
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.FundingController
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.promo.AccountBindingPromoController
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletController
import ru.ralvodex.dallavik.ui.wallet.mvi.useraction.WalletActionsController

// Sends the controller's event id for this click; kind selects the controller.
class ControllerClickListener(private val controller: ScopedMviController<*, *, *>, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // Each kind must be paired with its matching controller type, or the click throws
            // ClassCastException. Kinds outside 0–4 go to WalletActionsController.
            0 -> (controller as ShoppingCartController).eventsRelay.accept(3 to Unit)
            1 -> (controller as ShopRatingController).eventsRelay.accept(1008 to Unit)
            2 -> (controller as FundingController).eventsRelay.accept(5003 to Unit)
            3 -> (controller as AccountBindingPromoController).eventsRelay.accept(1001 to Unit)
            4 -> (controller as WalletController).eventsRelay.accept(1033 to Unit)
            else -> (controller as WalletActionsController).eventsRelay.accept(1 to Unit)
        }
    }
}
