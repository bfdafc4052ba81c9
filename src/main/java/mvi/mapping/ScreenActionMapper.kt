/*
 * Turns values from Rx streams into screen actions for many screens, so one Function class can
 * serve as the mapper for every stream. An integer index fixed at construction picks the mapping.
 * Most indices ignore the argument and return a fixed object. Others cast the argument to the type
 * the action's constructor takes and wrap it. Two indices return plain values instead of actions:
 * a Profile taken from a load state, and a negated criticality flag.
 */
package mvi.mapping

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive
import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo
import ru.ralvodex.dallavik.domain.entities.wallet.isCritical
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.AdState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.OpenOrdersHistory
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.PromotionExpandedStateChanged
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.ShoppingCartLoadingState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ScreenAction as ProductCardScreenAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.SingleSelectDialogDismissed
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.CameraPermissionDialogDismissed
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.LastPageRetryClicked
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.Refresh
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction as SearchScreenAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.ScreenAction as SharedCartScreenAction
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.FormSubmitted
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.CustomerLoadingState
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.EmailChanged
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.ProductListExpandedChanged
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.ShippingMethodErrorDialogPositiveButton
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.DateDialogSelected
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.LoadStateUpdated
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShoppingCartLiveUpdated
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.CouponChangeIntent
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartLoadingUpdated
import ru.ralvodex.dallavik.ui.shops.mvi.filter.UpdateCheckedPartners
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ScreenAction as RatingScreenAction
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.ScreenAction as AccountBindingScreenAction

// The index selects which stream value is mapped to which screen action.
class ScreenActionMapper(private val index: Int) : Function<Any, Any> {

  /**
   * The argument's type must match the chosen index. The explicit casts throw ClassCastException
   * on a mismatch, and asType does not check generic type arguments.
   */
  override fun apply(arg: Any): Any {
    // Any index outside 0..28, negatives included, falls through to ClearButton.
    return when (index) {
      0 -> ScreenAction.ChangeAddress
      1 -> ShoppingCartLoadingState(arg.asType())
      2 -> OpenOrdersHistory
      3 -> PromotionExpandedStateChanged
      4 -> AdState(arg.asType())
      5 -> ProductCardScreenAction.ShoppingCartLoading(arg.asType())
      // The argument must be the share text as a String.
      6 -> ProductCardScreenAction.ShareButton((arg as String))
      7 -> SingleSelectDialogDismissed
      8 -> Refresh
      9 -> LastPageRetryClicked
      10 -> CameraPermissionDialogDismissed
      // Wraps the typed text, with the second argument always false.
      11 -> SearchScreenAction.SearchInput((arg as String), false)
      12 -> SearchScreenAction.UserScroll
      13 -> SharedCartScreenAction.SharedCartOptionDialogPositiveButton
      // Returns the Profile itself, not an action. It throws if the load state's content is null
      // or not a Profile.
      14 -> (arg as LceStateGeneric<*, *>).content as Profile
      15 -> FormSubmitted(arg.asType())
      16 -> EmailChanged((arg as String))
      17 -> CustomerLoadingState(arg.asType())
      // Returns a Boolean that is true when the version is not critical. For example, a critical
      // VersionInfo maps to false.
      18 -> !(arg as VersionInfo).isCritical
      19 -> ProductListExpandedChanged
      20 -> ShippingMethodErrorDialogPositiveButton
      // The argument must already be a ShoppingCartLive.
      21 -> ShoppingCartLiveUpdated((arg as ShoppingCartLive))
      22 -> LoadStateUpdated(arg.asType())
      // The argument must be the ShippingDateUi picked in the date dialog.
      23 -> DateDialogSelected(arg as ShippingScreen.ShippingDateUi)
      24 -> ShoppingCartLoadingUpdated(arg.asType())
      25 -> CouponChangeIntent
      26 -> UpdateCheckedPartners(arg.asType())
      27 -> RatingScreenAction.PickImageButton
      28 -> AccountBindingScreenAction.NoBankDialogDismissed
      else -> AccountBindingScreenAction.ClearButton
    }
  }

  // Unchecked cast to the type that the action's constructor takes.
  @Suppress("UNCHECKED_CAST")
  private fun <T> Any.asType(): T = this as T
}
