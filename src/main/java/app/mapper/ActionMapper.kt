/*
 * Turns stream values into screen events or models, with the conversion fixed once by kind at
 * construction. apply switches on kind. Some kinds cast the value and wrap it in an event, some
 * return a constant event and ignore the value, and some convert lists element by element. Any
 * kind that is not matched, including negative ones, treats the value as a Throwable and wraps it
 * in a Result.Error.
 */
package app.mapper

import com.selsalix.ui_price_checker.BackdropDismissed
import com.selsalix.ui_price_checker.shop_scan.GoToProductBucket
import com.selsalix.ui_scan_and_go.step_one.ScanAgain
import com.selsalix.ui_scan_and_go.step_two.GoBackToPaymentMethods
import com.selsalix.ui_scan_and_go.step_two.HideWaitOrderSnackbar
import com.selsalix.ui_scan_and_go.step_two.PaymentMethodSelected
import com.selsalix.ui_scan_and_go.step_two.models.PaymentMethodUi
import com.selsalix.ui_scan_and_go.webpay.Retry

import go.favorites.ChangeAddress
import go.favorites.MyAddressesClicked
import go.favorites.ProductDecrementEvent
import go.order.ScreenAction
import go.productlist.AddressSearchInput
import go.productlist.SetFavoriteState
import go.shoppingcart.IncrementProductQuantity
import go.shoppingcart.PickAddressDialogButton
import go.shoppingcart.Refresh
import go.shoppingcart.UnavailableProductsDismissed

import io.reactivex.functions.Function

import models.sag.SAGManualCodeEnabledParameters

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.sag_items.ProductBucketItemNM
import ru.ralvodex.dallavik.data.storage.db.models.BannerDB
import ru.ralvodex.dallavik.domain.banners.toBannerModel
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.common.Result
import ru.ralvodex.dallavik.repository.datamappers.calsalio.toDomainModel

/** Maps a stream value to the screen event or model selected by [kind]. */
@Suppress("UNCHECKED_CAST")
class ActionMapper(val kind: Int) : Function<Any, Any?> {
  /**
   * Casts do not check generic arguments. A value of the wrong class throws ClassCastException
   * here, but wrong list element types only fail when map reaches them.
   */
  override fun apply(value: Any): Any? {
    return when (kind) {
        // Reduces the parameters to their isEnabled flag.
        0 -> (value as SAGManualCodeEnabledParameters).isEnabled
        1 -> (value as List<ProductBucketItemNM>).map(ProductBucketItemNM::toDomainModel)
        2 -> BackdropDismissed
        3 -> GoToProductBucket
        4 -> ScanAgain
        5 -> PaymentMethodSelected(value as PaymentMethodUi)
        6 -> GoBackToPaymentMethods
        7 -> HideWaitOrderSnackbar
        8 -> Retry
        9 -> ProductDecrementEvent(value as ProductItem)
        10 -> ChangeAddress
        11 -> MyAddressesClicked
        12 -> ScreenAction.BackPressed
        13 -> go.orderdetail.ScreenAction.WalletDialogDismissed
        // Kinds 14 to 16 build events of go.ordering.ScreenAction, which is a different type from
        // the ScreenAction imported for kind 12.
        14 -> go.ordering.ScreenAction.CardUnboundState(value as LceStateGeneric<String, String>)
        15 -> go.ordering.ScreenAction.PaymentMethodSelected(value as go.common.PaymentMethodUi)
        16 -> go.ordering.ScreenAction.Refresh
        17 -> {
          // keeps only whether content is present
          val state = value as LceStateGeneric<List<*>, Throwable>
          // For example, a loading state whose content is an empty list still yields content Unit,
          // because only null content becomes null; isLoading and error pass through unchanged.
          LceStateGeneric(state.isLoading, state.content?.let { Unit }, state.error)
        }
        18 -> SetFavoriteState(value as LceStateGeneric<Pair<Int, Boolean>, String>)
        19 -> AddressSearchInput(value as String)
        20 -> go.sharedcart.ScreenAction.CloseButtonClicked
        21 -> go.sharedcart.ScreenAction.SyncProducts
        22 -> PickAddressDialogButton
        23 -> Refresh
        24 -> IncrementProductQuantity(value as Int)
        25 -> UnavailableProductsDismissed
        26 -> 0
        // Keeps only the second component of the pair and drops the first.
        27 -> (value as Pair<*, *>).second
        28 -> (value as List<BannerDB>).map { it.toBannerModel() }
        else -> Result.Error<Any>(null, value as Throwable)
      }
  }
}
