/*
 * Defines the closed set of inputs a shared-cart screen reacts to: user taps on checkboxes,
 * buttons and dialogs, plus results coming back from loading, syncing and cart updates. Because
 * the class is sealed, a `when` over it can cover every case without an else branch.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.OverloadItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.entities.SharedCartUiState

sealed class ScreenAction {

  object CloseButtonClicked : ScreenAction()

  /**
   * Carries the checkbox's new value rather than a toggle request.
   */
  data class SelectAllCheckboxChanged(val isChecked: Boolean) : ScreenAction()

  /**
   * id picks out a single product, and isChecked is that product's new checkbox value.
   */
  data class ProductCheckboxChanged(val id: Int, val isChecked: Boolean) : ScreenAction()

  data class ConfirmButton(val shoppingCart: ShoppingCart) : ScreenAction()

  data class ShoppingCartLiveUpdated(val shoppingCart: ShoppingCartLive) : ScreenAction()

  /**
   * Unit content means only progress and a String error are reported, with no payload.
   */
  data class ShoppingCartLoadingUpdated(val lce: LceStateGeneric<Unit, String>) : ScreenAction()

  data class ContentLoadingState(val state: LceStateGeneric<Unit, String>) : ScreenAction()

  object SyncProducts : ScreenAction()

  /**
   * On success this holds the loaded cart items, and on failure a String error.
   */
  data class SharedCartState(val state: LceStateGeneric<List<CartItem>, String>) : ScreenAction()

  /**
   * Delivers the UI state together with the age validation result in one action.
   */
  data class SharedCartContent(
    val sharedCartUiState: SharedCartUiState,
    val userAgeValidationState: UserAgeValidationState
  ) : ScreenAction()

  object SharedCartOptionDialog : ScreenAction()

  object AgeRestrictionDialogPositiveButton : ScreenAction()

  object AgeRestrictionDialogNegativeButton : ScreenAction()

  object AgeRestrictionDialogDismissed : ScreenAction()

  object DeliveryRestrictionDialogPositiveButton : ScreenAction()

  object DeliveryRestrictionDialogNegativeButton : ScreenAction()

  object SharedCartOptionDialogPositiveButton : ScreenAction()

  object SharedCartOptionDialogNegativeButton : ScreenAction()

  object InformationDialogDismissed : ScreenAction()

  data class CartItemsUpdateState(val state: LceStateGeneric<Unit, String>) : ScreenAction()

  data class OverloadItemsState(val overloadItems: List<OverloadItem>) : ScreenAction()
}
