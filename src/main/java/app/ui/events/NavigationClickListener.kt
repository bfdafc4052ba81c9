/*
 * Dispatches a click the same way as the event listener in this package, but for another set of
 * screens. The action integer picks a branch, and the branch casts target to its expected type. It
 * then sends a pair to the controller's eventsRelay, calls back on the controller's activity,
 * calls a holder's listener, or clears a search field. The target's type must match the action, or
 * the click throws ClassCastException.
 */
package app.ui.events

import android.view.View
import com.selsalix.ui_price_checker.shop_select.ShopSelectController
import com.selsalix.ui_scan_and_go.coupons.list.item_view.ItemViewCoupon
import com.selsalix.ui_scan_and_go.payment_result.success.SuccessPayController
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ItemViewWeightProduct
import com.selsalix.ui_scan_and_go.step_one.FirstStepProductBucketController
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketController
import go.favorites.GoFavoritesController
import go.order.GoOrderHistoryController
import go.orderdetail.GoOrderDetailController
import go.ordering.OrderCreationController
import go.productlist.GoProductListController
import go.web.ShopInfoController
import kd.auth.AuthController
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.ProfileInputController
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.BonusTransferBottomSheetDialog
import ru.ralvodex.dallavik.ui.card.mvi.card.list.CardEpoxyController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.list.CardBarcodeTicketsController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketController
import ru.ralvodex.dallavik.ui.core.items.IconText2Model
import ru.ralvodex.dallavik.ui.help.mvi.aboutapp.AboutAppController
import ru.ralvodex.dallavik.ui.help.mvi.success.SuccessController
import ru.ralvodex.dallavik.ui.history.mvi.cheque.ChequeController
import ru.ralvodex.dallavik.ui.history.mvi.tabs.HistoryTabsController
import ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard.AddLoyaltyCardController
import ru.ralvodex.dallavik.ui.sale.mvi.details.pager.DetailPagerController
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.PreferredController
import ru.ralvodex.dallavik.ui.shared.accounts.invitee.InviteeController
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.message.InformationMessageController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.SearchBarView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.onboarding.SparGoOnboardingController

/**
 * Shared click listener; [action] selects which handler runs against [target].
 */
class NavigationClickListener(val target: Any, val action: Int) : View.OnClickListener {

  /**
   * Each click runs exactly one branch and changes no state on the listener itself, so the same
   * instance can handle repeated clicks.
   */
  override fun onClick(v: View) {
    when (action) {
      0 -> {
        val controller = target as ShopSelectController
        // Sends the event and only then dismisses the optional dialog, so the controller gets the
        // event whether or not a dialog is showing.
        controller.eventsRelay.accept(12 to Unit)
        controller.dialog?.dismiss()
      }
      1 -> {
        val holder = target as ItemViewCoupon.Holder
        // Holder listeners are nullable; with none attached, the click is ignored.
        holder.listener?.onCouponContainerClick()
      }
      2 ->
        (target as SuccessPayController).eventsRelay.accept(3 to Unit)
      3 -> {
        val holder = target as ItemViewWeightProduct.Holder
        holder.listener?.onDeleteClick()
      }
      4 -> {
        val controller = target as FirstStepProductBucketController
        // Same send-then-dismiss order as action 0, with a different event code.
        controller.eventsRelay.accept(10020 to Unit)
        controller.dialog?.dismiss()
      }
      5 ->
        (target as SecondStepProductBucketController).eventsRelay.accept(10039 to Unit)
      6 ->
        (target as GoFavoritesController).eventsRelay.accept(1002 to Unit)
      7 ->
        (target as GoOrderHistoryController).eventsRelay.accept(1 to Unit)
      8 ->
        (target as GoOrderDetailController).eventsRelay.accept(2 to Unit)
      9 ->
        (target as OrderCreationController).eventsRelay.accept(1035 to Unit)
      10 ->
        (target as GoProductListController).eventsRelay.accept(9911 to Unit)
      11 ->
        (target as ShopInfoController).eventsRelay.accept(5 to Unit)
      12 ->
        (target as AuthController).eventsRelay.accept(4 to Unit)
      13 ->
        (target as ProfileInputController).eventsRelay.accept(1 to false)
      14 ->
        (target as BonusTransferBottomSheetDialog).eventsRelay.accept(2008 to Unit)
      15 ->
        CardEpoxyController.handleClick(target as CardEpoxyController, v)
      16 ->
        CardBarcodeTicketsController.handleClick(target as CardBarcodeTicketsController, v)
      17 ->
        (target as TicketController).eventsRelay.accept(13 to Unit)
      18 -> {
        val model = target as IconText2Model
        // A disabled model swallows the click; clickListener is called without a null check.
        if (model.enabled) {
          model.clickListener.invoke()
        }
      }
      // Actions 19, 20, 22, 23, 24, 26 and 27 all go back through the controller's activity, which
      // must be non-null or the !! throws NullPointerException.
      19 ->
        (target as AboutAppController).activity!!.onBackPressed()
      20 ->
        (target as SuccessController).activity!!.onBackPressed()
      21 ->
        (target as ChequeController).eventsRelay.accept(0 to Unit)
      22 ->
        (target as HistoryTabsController).activity!!.onBackPressed()
      23 ->
        (target as AddLoyaltyCardController).activity!!.onBackPressed()
      24 ->
        (target as DetailPagerController).activity!!.onBackPressed()
      25 ->
        (target as PreferredController).eventsRelay.accept(3202 to Unit)
      26 ->
        (target as InviteeController).activity!!.onBackPressed()
      27 ->
        (target as InformationMessageController).activity!!.onBackPressed()
      // Empties the search bar's query text through its binding by passing null to setText. The
      // else branch below takes every action outside 0 to 28, including negative ones, and treats
      // the target as a SparGoOnboardingController.
      28 ->
        (target as SearchBarView).binding.queryText.setText(null)
      else ->
        (target as SparGoOnboardingController).eventsRelay.accept(1 to Unit)
    }
  }
}
