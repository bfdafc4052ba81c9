/*
 * Dispatches a view click to one of several screens' handlers, picked by a mode number given at
 * construction. The two Any arguments are cast per mode: underClick is the receiver (a controller,
 * view or function) and onClick is the value handed to it. Some modes push an event code paired
 * with the value onto a relay, some call a handler with the controller, value and clicked view,
 * and two call a stored function. A receiver or value of the wrong class for the mode fails its
 * cast when the click happens, not when the listener is built.
 */
package app.card.listeners

import android.view.View
import go.common.PaymentMethodUi
import information.entities.FaqUi
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.ui.card.mvi.card.CardController
import ru.ralvodex.dallavik.ui.card.mvi.card.CardScreen
import ru.ralvodex.dallavik.ui.history.mvi.purchases.items.PurchaseItem
import ru.ralvodex.dallavik.ui.history.mvi.purchases.items.PurchaseListItem
import ru.ralvodex.dallavik.ui.shared.accounts.views.UpdateRequiredView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.PromotionsEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.ShoppingCartProductWrapperUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.controllers.ProductFilterEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.controllers.ProductListEpoxyController
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.dialog.PaymentMethodsEpoxyController
import ru.ralvodex.dallavik.ui.shops.mvi.entities.ShopUM
import ru.ralvodex.dallavik.ui.shops.mvi.list.ShopsListEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.information.list.InformationEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.entities.Suggestion

/**
 * Modes 0 to 8 each have their own branch below.
 */
private const val UPDATE_NEEDED_DIALOG_LINK = 0
private const val ON_PURCHASES_ITEM_CLICKED = 1
private const val UPDATE_APP_LINK = 2
private const val PROMOTION_CATEGORY_CLICKED = 3
private const val PRODUCTS_FILTER_SEARCH_CLEARED = 4
private const val ADD_TO_FAVORITE_CLICK = 5
private const val POSITION_REMOVED = 6
private const val ON_SHOP_ITEM_CLICKED = 7
private const val EMIT_DESCRIPTION_TOGGLE = 8

/**
 * Event codes sent as the first element of the pair when a branch writes to a relay.
 */
private const val EVENT_UPDATE_NEEDED_DIALOG_LINK = 572545
private const val EVENT_UPDATE_APP = 3003
private const val EVENT_PROMOTION_CATEGORY_CLICKED = 1004

class ClickListener(private val which: Int,
                    private val underClick: Any,
                    private val onClick: Any): View.OnClickListener {
    override fun onClick(view: View) {
        // Any mode number without its own branch, such as 9, treats underClick as a suggestion
        // callback and hands it onClick.
        when (which) {
            UPDATE_NEEDED_DIALOG_LINK -> {
                // Sends only the dialog state's link, not the whole state, tagged with the
                // update-dialog event code.
                run { (underClick as CardController).eventsRelay.accept(EVENT_UPDATE_NEEDED_DIALOG_LINK to (onClick as CardScreen.NeedUpdateDialogState).link) } }
            PRODUCTS_FILTER_SEARCH_CLEARED -> {
                // Handlers of this form take the controller as their first argument, then the
                // clicked value and the view, in that order.
                ProductFilterEpoxyController.onTextFilterCleared(underClick as ProductFilterEpoxyController, onClick as String, view)
            }
            POSITION_REMOVED -> {
                PaymentMethodsEpoxyController.onPositionRemoveClicked(underClick as PaymentMethodsEpoxyController, (onClick as PaymentMethodUi), view)
            }
            ADD_TO_FAVORITE_CLICK -> {
                ProductListEpoxyController.onFavoriteClick(underClick as ProductListEpoxyController, onClick as ShoppingCartProductWrapperUi, view)
            }
            // Unwraps the purchase item and gives its model, not the item, to the stored callback.
            ON_PURCHASES_ITEM_CLICKED -> {
                (underClick as (PurchaseListItem) -> Unit).invoke(((onClick as PurchaseItem).model))
            }
            ON_SHOP_ITEM_CLICKED -> {
                ShopsListEpoxyController.onShopClicked(underClick as ShopsListEpoxyController, (onClick as ShopUM), view)
            }
            EMIT_DESCRIPTION_TOGGLE -> {
                InformationEpoxyController.emitDescriptionToggle(underClick as InformationEpoxyController, onClick as FaqUi, view)
            }
            // This relay receives the category object itself as the second element of the pair.
            PROMOTION_CATEGORY_CLICKED -> {
                (underClick as PromotionsEpoxyController).eventRelay.accept(EVENT_PROMOTION_CATEGORY_CLICKED to (onClick as SimpleCategory))
            }
            // The relay is nullable, so a view without one drops the click.
            UPDATE_APP_LINK -> {
                (underClick as UpdateRequiredView).relay?.accept(EVENT_UPDATE_APP to (onClick as String))
            }
            else -> {
                (underClick as (Suggestion) -> Unit).invoke(onClick as Suggestion)
            }
        }
    }
}
