/*
 * Performs a second set of click actions, using the same scheme of an integer id chosen at
 * construction that selects what to do with the object held in view. Ids 0 to 28 each cast view to
 * one type, and any other id is treated as a DeliveryContactController click. Most branches push
 * an (event code, payload) pair into the controller's eventsRelay. Others change views directly,
 * clear a search field, open a URL, or invoke a function stored in view. Ids 4, 6 and 12 only
 * check the type of view and do nothing else.
 */
package app.ui.click2

import android.app.AlertDialog
import android.view.View
import com.selsalix.ui_price_checker.shop_scan.ScannerController
import com.selsalix.ui_scan_and_go.product.ProductScreenController
import go.GoPaymentResultController
import go.orderdetail.GoOrderDetailController
import go.orderdetail.list.GoOrderDetailEpoxyController
import go.ordering.EVENT_CUSTOMER_DIALOG_BACK
import go.ordering.OrderCreationController
import go.ordering.list.OrderCreationEpoxyController
import go.productlist.GoProductListController
import go.sharedcart.EVENT_CONFIRM_BUTTON
import go.sharedcart.GoSharedCartController
import main.views.SearchHeader
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab
import ru.ralvodex.dallavik.domain.entities.sale.Filter
import ru.ralvodex.dallavik.ui.authorized.mvi.authorized.AuthorizedTabsController
import ru.ralvodex.dallavik.ui.card.mvi.card.CardController
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.CardDetailsEpoxyController
import ru.ralvodex.dallavik.ui.card.mvi.update.NeedUpdateController
import ru.ralvodex.dallavik.ui.card.mvi.update.NeedUpdateKey
import ru.ralvodex.dallavik.ui.core.utils.openUrl
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.SendMessageController
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.AccountSettingsController
import ru.ralvodex.dallavik.ui.profile.mvi.main.ProfileController
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsController
import ru.ralvodex.dallavik.ui.sale.mvi.favourite.EVENT_BACK_CLICKED
import ru.ralvodex.dallavik.ui.sale.mvi.favourite.FavouriteSalesController
import ru.ralvodex.dallavik.ui.sale.mvi.list.EVENT_REFRESH_SALES
import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListController
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.NotificationCenterController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.FavoritesController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardController
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryController
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.DeliveryContactController

/**
 * Click listener shared by many screens; [id] selects the action performed on [view].
 */
class SecondaryControllerClickListener(val view: Any?, val id: Int) : View.OnClickListener {

    /**
     * The suppression covers ids 14 and 21, which cast view to function types whose parameter and
     * return types are not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        // Any id without its own branch, not only 29, is handled as a DeliveryContactController
        // click.
        when (id) {
            // @formatter:off
            0 -> (view as ScannerController).binding.errorToast.visibility = View.GONE
            1 -> (view as ProductScreenController).eventsRelay.accept(10001 to Unit)
            2 -> (view as GoPaymentResultController).eventsRelay.accept(2 to Unit)
            3 -> (view as GoOrderDetailController).eventsRelay.accept(35 to Unit)
            // Ids 4, 6 and 12 name epoxy-controller handlers (footer details, order item, history)
            // that those controllers never had; their lists build no such click, so these ids only
            // check the target's type.
            4 -> view as GoOrderDetailEpoxyController
            5 -> (view as OrderCreationController).eventsRelay.accept(EVENT_CUSTOMER_DIALOG_BACK to Unit)
            6 -> view as OrderCreationEpoxyController
            7 -> (view as GoProductListController).eventsRelay.accept(9915 to Unit)
            8 -> (view as GoSharedCartController).eventsRelay.accept(EVENT_CONFIRM_BUTTON to Unit)
            9 -> (view as SearchHeader).let {
                // Report the current entry, then clear the search text
                it.selectedCallback?.invoke(it.model)
                // The model and the text field are both reset, so the stored name stays in step
                // with what is shown.
                it.model = it.model.copy(name = "")
                it.binding.itemPurchaseName.setText("")
            }
            // Unlike most branches, the payload here is a tab value, so the controller is told to
            // switch to the delivery tab.
            10 -> (view as AuthorizedTabsController).eventsRelay.accept(AuthorizedTabsController.EVENT_TAB_SELECTED to AuthorizedTab.DELIVERY)
            11 -> (view as CardController).eventsRelay.accept(572543 to Unit)
            12 -> view as CardDetailsEpoxyController
            13 -> (view as NeedUpdateController).let {
                // The link comes from the controller's NeedUpdateKey, so whatever URL that key
                // holds is what gets opened.
                it.openUrl(it.key<NeedUpdateKey>().link)
            }
            // Here view is itself a no-argument function, which is called and whose result is
            // dropped.
            14 -> (view as () -> Any?).invoke()
            // After the cast, view is smart-cast for the following lines. The payload pairs the
            // selected theme's text with the message text, a blank line, and the phone info; for
            // example, text "Hi" and info "P" become "Hi\n\nP".
            15 -> (view as SendMessageController).eventsRelay.accept(4 to Pair(
                (view.binding.sendMessageTheme.selectedItem.toString()),
                view.binding.sendMessageText.text.toString() + "\n\n" + view.binding.sendMessagePhoneInfo.text.toString())
            )
            16 -> (view as AccountSettingsController).eventsRelay.accept(2107 to Unit)
            17 -> (view as ProfileController).eventsRelay.accept(0 to Unit)
            // This sends event 12 with false, while id 15 of ControllerClickListener sends the
            // same code with true.
            18 -> (view as ProfileSettingsController).eventsRelay.accept(12 to false)
            19 -> (view as FavouriteSalesController).eventsRelay.accept(EVENT_BACK_CLICKED to Unit)
            20 -> (view as SaleListController).eventsRelay.accept(EVENT_REFRESH_SALES to Unit)
            // The cast allows null, so a null view makes the click do nothing; otherwise the
            // function is called with Filter.SPAR.
            21 -> (view as ((Filter) -> Any?)?)?.invoke(Filter.SPAR)
            22 -> (view as AlertDialog).dismiss()
            23 -> (view as NotificationCenterController).let {
                // The event is pushed before leaving the screen, so the controller receives it
                // while its activity is still present.
                it.eventsRelay.accept(3002 to Unit)
                it.activity!!.onBackPressed()
            }
            24 -> (view as FavoritesController).eventsRelay.accept(1002 to Unit)
            25 -> (view as GoCatalogController).eventsRelay.accept(9911 to Unit)
            26 -> (view as GoSearchController).eventsRelay.accept(9912 to Unit)
            27 -> (view as ProductCardController).eventsRelay.accept(9902 to Unit)
            // This is the last numbered id, and every higher or unlisted id reaches the
            // DeliveryContactController branch below.
            28 -> (view as DeliveryController).eventsRelay.accept(17 to Unit)
            else -> (view as DeliveryContactController).eventsRelay.accept(DeliveryContactController.CONTACT_CHOOSE_CLICKED to Unit)
            // @formatter:on
        }
    }
}
