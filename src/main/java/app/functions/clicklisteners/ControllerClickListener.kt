/*
 * Handles view clicks using an integer type fixed at construction. Most types cast the target to
 * one controller class and push a numbered event paired with Unit into that controller's
 * eventsRelay. Other types hand off to a static helper or to a history address model's listener. A
 * type that does not match the target's class fails with a ClassCastException only when the click
 * happens.
 */
package app.functions.clicklisteners

import android.view.View
import ru.ralvodex.dallavik.ui.shop.mvi.help.ShopHelpController
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailController
import ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.ReplacementOptionsController
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingController
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.HistoryAddressModel
import ru.ralvodex.dallavik.ui.shops.mvi.map.MapController
import ru.ralvodex.dallavik.ui.shops.mvi.tabs.MapTabsController
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.list.FundingEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.OperationsController
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.list.QrCodeEpoxyController

/**
 * Click listener shared by several screens: [type] selects what [target] is and which event it emits.
 */
class ControllerClickListener : View.OnClickListener {
  /**
   * Typed as Any so that one listener class can serve every screen; each branch below narrows it
   * with a cast.
   */
  val target: Any?
  val type: Int

  constructor(target: Any?, type: Int) : super() {
    this.type = type
    this.target = target
  }

  override fun onClick(view: View) {
    // the numbers are the event keys of the respective controllers
    when (type) {
      0 -> {
        (target as ShopHelpController)
            .eventsRelay.accept(5 to Unit)
      }
      1 -> {
        (target as OrderDetailController)
            .eventsRelay.accept(13 to Unit)
      }
      2 -> {
        (target as ReplacementOptionsController)
            .eventsRelay.accept(6 to Unit)
      }
      3 -> {
        (target as ShippingController)
            .eventsRelay.accept(1 to Unit)
      }
      4 -> {
        val addressModel = target as HistoryAddressModel
        // The listener only fires while the item's image is not visible. The null-safe call does
        // nothing if no listener has been set.
        if (addressModel.binding.itemHistoryAddressImg.visibility != View.VISIBLE) {
          addressModel.selectedListener?.invoke()
        }
      }
      5 -> {
        (target as MapController)
            .eventsRelay.accept(2 to Unit)
      }
      6 -> {
        (target as MapTabsController)
            .eventsRelay.accept(2 to Unit)
      }
      7 -> {
        // Unlike the relay branches, this one and the fallback also pass along the clicked view.
        FundingEpoxyController.onBannerClick(target as FundingEpoxyController, view)
      }
      8 -> {
        (target as OperationsController)
            .eventsRelay.accept(1001 to Unit)
      }
      else -> {
        // Any type outside 0 to 8 ends up here, so the target must then be a
        // QrCodeEpoxyController.
        QrCodeEpoxyController.emitPlayClick(target as QrCodeEpoxyController, view)
      }
    }
  }

}
