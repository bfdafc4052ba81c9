/*
 * Maps one upstream value into a screen action for many different screens, with the branch picked
 * by kind. Some kinds ignore the input and return a singleton action, and others cast the input
 * and wrap it in an event. Kinds 9 and 23 unwrap a loading state's content instead of building an
 * action. Any kind above 28 wraps the input as a bank-list loading state.
 */
package app.ui.actions

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Address
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.OpenSearch
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.ProductDecrementEvent
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.ReferralDialogDismissed
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ScreenAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.DeliveryRestrictionDialogDismissed
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.NextPageLoadingState
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.ShoppingCartUpdated
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.CustomerApplied
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.RefreshState
import ru.ralvodex.dallavik.ui.shop.mvi.help.PageStarted
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.BindedCardDeletionDialogDeclined
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.RatingChanged
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.HistoryAddressesDialogSelected
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.Reload
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartLiveUpdated
import ru.ralvodex.dallavik.ui.shops.mvi.map.MapPermissionAsked
import ru.ralvodex.dallavik.ui.shops.mvi.tabs.OpenTab
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.success.SuccessAction
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth.AuthScreenAction
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.SelectBankState
import ru.ralvodex.dallavik.domain.entities.productcard.ProductDetail
import ru.ralvodex.dallavik.domain.entities.wallet.Bank

/**
 * kind is fixed per instance, so an instance always yields the same kind of result, and an input
 * of the wrong type for that kind throws ClassCastException.
 */
class ScreenActionMapper(val kind: Int) : Function<Any, Any?> {

  // Unchecked cast; the content type is taken from the action that receives the state
  @Suppress("UNCHECKED_CAST")
  private fun <T, E> Any.asLceState(): LceStateGeneric<T, E> = this as LceStateGeneric<T, E>

  override fun apply(item: Any) = when (kind) {

    0 -> {
      // The bare cast checks the type and smart-casts item for the next line, and a value that is
      // not a ProductItem throws.
      item as ProductItem
      ProductDecrementEvent(item)
    }

    1 -> OpenSearch

    2 -> ReferralDialogDismissed

    3 -> ScreenAction.Reload

    4 -> {
      // Generic arguments are erased, so this cast checks only that item is an LceStateGeneric,
      // not its content or error type.
      item as LceStateGeneric<ProductDetail, String>
      ScreenAction.ProductDetailsState(item)
    }

    5 -> {
      NextPageLoadingState(item.asLceState())
    }

    6 -> DeliveryRestrictionDialogDismissed

    // Kinds 7 and 8 build search-screen actions, and kind 8's ProductDecrementEvent is a different
    // type from the home-screen one used by kind 0.
    7 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.SearchResultNothingFound

    8 ->
      {
        item as ProductItem
        ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.ProductDecrementEvent(item)
      }

    9 -> {
      item as LceStateGeneric<*, *>
      // The content is cast to List, so content of any other type throws ClassCastException.
      item.asContent() as List<*>
    }

    10 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.ScreenAction.AgeRestrictionDialogDismissed

    11 -> {
      ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.ScreenAction.ContentLoadingState(item.asLceState())
    }

    12 -> {
      item as ShoppingCart
      ShoppingCartUpdated(item)
    }

    13 -> {
      item as LceStateGeneric<Boolean, String>
      CustomerApplied(item)
    }

    14 -> RefreshState

    15 -> {
      // A null input passes this nullable cast and then throws at the !! below.
      item as String?
      PageStarted(item!!)
    }

    16 -> BindedCardDeletionDialogDeclined

    17 -> {
      item as OrderEvaluation
      RatingChanged(item)
    }

    18 -> {
      // As with kinds 15 and 22, null passes the nullable cast and then throws on !!.
      item as Address?
      HistoryAddressesDialogSelected(item!!)
    }

    19 -> {
      // The Unit input carries no data and only signals that Reload should be emitted.
      item as Unit
      Reload
    }

    20 -> {
      item as ShoppingCartLive
      ShoppingCartLiveUpdated(item)
    }

    21 -> MapPermissionAsked

    22 -> {
      item as Int?
      OpenTab(item!!)
    }

    23 -> {
      item as LceStateGeneric<*, *>
      // Returns the profile content, or null when the state has no content, instead of an action.
      item.content as Profile?
    }

    24 -> SuccessAction.DialogDismissed

    25 -> AuthScreenAction.PhoneConfirmedAction

    26 -> ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.ScreenAction.BackPressed

    27 -> {
      ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.ScreenAction.SendCommitForm(item.asLceState())
    }

    28 -> ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.ClearUrl

    else -> SelectBankState(item as LceStateGeneric<List<Bank>, String>)
  }
}
