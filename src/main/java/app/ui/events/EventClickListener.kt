/*
 * Routes a view click to one of many UI handlers, chosen by the integer action fixed at
 * construction. Each branch casts the stored target to the one type that branch expects. It then
 * does one of four things: push a code-and-payload pair into that controller's eventsRelay, call a
 * listener held by the target, dismiss a dialog, or delegate to a handleClick function on the
 * target's class. The pairing of action and target type is the only contract, and a mismatched
 * target throws ClassCastException when the click arrives, not when the listener is built.
 */
package app.ui.events

import android.view.View
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.ProductBucketScreenController
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ItemViewCountSquareButtons
import com.selsalix.ui_scan_and_go.step_one.FirstStepProductBucketController
import com.selsalix.ui_scan_and_go.step_two.dialog.EmailSaveDialog
import details.ShopDetailsController
import go.order.GoOrderHistoryController
import go.productlist.GoProductListController
import go.shoppingcart.GoShoppingCartController
import go.shoppingcart.list.itemview.GoShoppingCartItemView
import ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput.PhoneInputController
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.BonusesTransferController
import ru.ralvodex.dallavik.ui.card.mvi.info.CardInfoController
import ru.ralvodex.dallavik.ui.core.banner.BannerViewModel
import ru.ralvodex.dallavik.ui.history.mvi.banner.AnniversaryBanner
import ru.ralvodex.dallavik.ui.history.mvi.rating.ProductRatingController
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsEpoxyController
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsController
import ru.ralvodex.dallavik.ui.sale.mvi.details.SaleDetailsController
import ru.ralvodex.dallavik.ui.sale.mvi.gallery.SaleGalleryController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.CategoryController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.ShopMenuAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.SharedCartController
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.OrdersDetailEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.AccountBindingController
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.WalletEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.list.WalletProfileEpoxyController

/**
 * Shared click listener; [action] selects which handler runs against [target].
 */
class EventClickListener(val target: Any, val action: Int) : View.OnClickListener {

  /**
   * Runs one branch per click with no check before the cast, so whoever builds the listener must
   * pair each action with the matching target type.
   */
  override fun onClick(v: View) {
    when (action) {
      // Only the function's arity is checked at runtime, because the Unit return type is erased.
      0 -> (target as () -> Unit).invoke()
      1 -> {
        val controller = target as ProductBucketScreenController
        // The event is pushed before the optional dialog is dismissed, so the controller receives
        // it even when dialog is null.
        controller.eventsRelay.accept(10019 to Unit)
        controller.dialog?.dismiss()
      }
      2 -> {
        val buttons = target as ItemViewCountSquareButtons
        buttons.counterListener?.onIncClick()
      }
      3 ->
        (target as FirstStepProductBucketController).eventsRelay.accept(10024 to Unit)
      4 -> {
        val dialog = target as EmailSaveDialog
        // Closes the dialog first and then runs the optional callback; with no callback set, the
        // click only closes the dialog.
        dialog.dismiss()
        dialog.onButtonClick?.invoke()
      }
      5 ->
        (target as ShopDetailsController).eventsRelay.accept(1002 to Unit)
      6 ->
        (target as GoOrderHistoryController).eventsRelay.accept(4 to true)
      7 ->
        (target as GoProductListController).eventsRelay.accept(9914 to Unit)
      8 ->
        (target as GoShoppingCartController).eventsRelay.accept(21 to Unit)
      9 -> {
        val holder = target as GoShoppingCartItemView.Holder
        holder.listener?.onDeleteClick()
      }
      // Goes back through the controller's activity; a null activity makes the !! throw
      // NullPointerException.
      10 ->
        (target as PhoneInputController).activity!!.onBackPressed()
      11 ->
        (target as BonusesTransferController).eventsRelay.accept(1003 to Unit)
      12 ->
        (target as CardInfoController).eventsRelay.accept(1001 to Unit)
      13 -> {
        val model = target as BannerViewModel
        // Passes the model's own id to its close listener; with no listener set, the click does
        // nothing.
        model.onCloseListener?.invoke(model.id)
      }
      14 -> {
        val banner = target as AnniversaryBanner
        // Forwards the same clicked view to the banner's optional listener.
        banner.clickListener?.onClick(v)
      }
      15 ->
        (target as ProductRatingController).eventsRelay.accept(1 to Unit)
      // Hands both the controller and the clicked view to a handleClick called on the class, so
      // what the click does is decided there.
      16 ->
        ProductRatingDetailsEpoxyController.handleClick(target as ProductRatingDetailsEpoxyController, v)
      17 ->
        (target as ProfileSettingsController).eventsRelay.accept(16 to Unit)
      18 ->
        (target as SaleDetailsController).eventsRelay.accept(1001 to Unit)
      19 ->
        (target as SaleGalleryController).eventsRelay.accept(1001 to Unit)
      20 ->
        (target as CategoryController).eventsRelay.accept(1001 to Unit)
      21 ->
        (target as GoCatalogController).eventsRelay.accept(9915 to Unit)
      22 ->
        (target as GoProductCardController).eventsRelay.accept(9909 to Unit)
      23 ->
        (target as GoSearchController).eventsRelay.accept(9911 to Unit)
      // The cast is to a nullable function, so a null target turns the click into a no-op.
      24 ->
        (target as ((ShopMenuAction) -> Unit)?)?.invoke(ShopMenuAction.OrdersHistory)
      25 ->
        (target as SharedCartController).eventsRelay.accept(1001 to Unit)
      26 ->
        OrdersDetailEpoxyController.handleClick(target as OrdersDetailEpoxyController, v)
      27 ->
        (target as AccountBindingController).eventsRelay.accept(1002 to Unit)
      // Action 28 and the else branch both delegate to handleClick on their class. The else branch
      // catches every action outside 0 to 28, including negative values, as a
      // WalletProfileEpoxyController.
      28 ->
        WalletEpoxyController.handleClick(target as WalletEpoxyController, v)
      else ->
        WalletProfileEpoxyController.handleClick(target as WalletProfileEpoxyController, v)
    }
  }
}
