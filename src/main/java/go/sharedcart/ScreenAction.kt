/*
 * Declares the closed set of events a shared-cart screen can receive. These range from user input
 * such as checkbox changes and dialog buttons to loading-state and content updates that carry
 * data. Because the hierarchy is sealed, a `when` over ScreenAction can be exhaustive without an
 * else branch, so adding a subclass forces every such `when` to handle it.
 */
package go.sharedcart

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.OverloadItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.entities.SharedCartUiItem

sealed class ScreenAction
{
    // Actions without a payload are singleton objects and compare by identity.
    object CloseButtonClicked : ScreenAction()

    data class SelectAllCheckboxChanged(val isChecked: Boolean) : ScreenAction()

    // Data-class equality compares both id and isChecked, so two events for the same id with
    // different values are unequal.
    data class ProductCheckboxChanged(val id: Int, val isChecked: Boolean) : ScreenAction()

    data class ConfirmButton(val shoppingCart: ShoppingCart) : ScreenAction()

    data class ShoppingCartLiveUpdated(val shoppingCart: ShoppingCartLive) : ScreenAction()

    data class ShoppingCartLoadingUpdated(val lce: LceStateGeneric<Unit, String>) : ScreenAction()

    data class ContentLoadingState(val state: LceStateGeneric<Unit, String>) : ScreenAction()

    object SyncProducts : ScreenAction()

    data class SharedCartState(val state: LceStateGeneric<List<CartItem>, String>) : ScreenAction()

    data class SharedCartContent(val list: List<SharedCartUiItem>) : ScreenAction()

    object SharedCartOptionDialog : ScreenAction()

    object SharedCartOptionDialogPositiveButton : ScreenAction()

    object SharedCartOptionDialogNegativeButton : ScreenAction()

    object InformationDialogDismissed : ScreenAction()

    data class CartItemsUpdateState(val state: LceStateGeneric<Unit, String>) : ScreenAction()

    data class OverloadItemsState(val overloadItems: List<OverloadItem>) : ScreenAction()
}
