/*
 * Sends a view click to one of several screen handlers, chosen by the integer type fixed at
 * construction. It casts target and payload to the classes that branch expects. Some branches call
 * handler functions on a controller class and pass the clicked view. Others push a code-and-value
 * pair onto a controller's eventsRelay. A mismatched target or payload throws ClassCastException
 * only when the click happens, not when the listener is built.
 */
package ui.listeners3

import android.view.View
import ru.ralvodex.dallavik.domain.entities.history.Purchase
import ru.ralvodex.dallavik.domain.entities.notifications.INotification
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption
import ru.ralvodex.dallavik.domain.entities.tickets.GameModel
import ru.ralvodex.dallavik.domain.entities.wallet.Banner
import ru.ralvodex.dallavik.ui.gaming.mvi.home.list.GamingEpoxyController
import ru.ralvodex.dallavik.ui.history.mvi.rating.ProductRatingEpoxyController
import ru.ralvodex.dallavik.ui.sale.mvi.details.pager.DetailPagerController
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.list.PreferredEpoxyController
import ru.ralvodex.dallavik.ui.shared.accounts.views.InformationNotificationView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.AlcoholAgeRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.MarketPlaceScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.list.MarketPlaceEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.SearchController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.SubCategoryController
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.PaymentMethodModelUi
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.OrdersDetailEpoxyController
import ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.list.ReplacementOptionsEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.DialogState
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.WalletEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeController

// Shared click listener; the kinds of target and payload depend on type.
class EpoxyClickListener(private val type: Int, private val target : Any, private val payload : Any) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each branch yields Unit, which onClick returns. Any type not matched, including
        // negatives and values above 11, falls to the last branch: it casts target to
        // QrCodeController and sends 2012 with the DialogState payload's upReadState.
        return when(type) {
            0 -> { GamingEpoxyController.onGameClicked(target as GamingEpoxyController, payload as GameModel, view) }
            1 -> ProductRatingEpoxyController.onEvaluationButtonClicked(target as ProductRatingEpoxyController, payload as Purchase, view)
            2 -> {
                val _target = (target as DetailPagerController)
                val _event = payload as PromotionItem
                // Sends code 2 paired with the clicked promotion item.
                _target.eventsRelay.accept(2 to _event)
            }
            3 -> PreferredEpoxyController.onSliderBannerClick(target as PreferredEpoxyController, payload as Banner, view)
            4 -> {
                val _target = target as InformationNotificationView
                val callback = payload as INotification
                with(_target){
                    // relay is nullable; when it is null the click is dropped, and the elvis
                    // yields Unit so the branch still has type Unit.
                    relay?.accept(2003 to callback) ?: Unit
                }
            }
            // Inside run, the bare type is the dialog state's own type property, not this
            // listener's constructor type. AgeRestriction therefore sends 1012 to the
            // CatalogController, and any other dialog type sends 1014.
            5 -> (target as AlcoholAgeRestrictionDialogState).run {
                val targetController = (payload as CatalogController)
                when(type) {
                    AlcoholAgeRestrictionDialogState.Type.AgeRestriction -> targetController.eventsRelay.accept(1012 to Unit)
                    else -> targetController.eventsRelay.accept(1014 to Unit)
                }
            }
            6 -> MarketPlaceEpoxyController.onServiceClick(target as MarketPlaceEpoxyController, payload as MarketPlaceScreen.Service, view)
            // Same dialog-type check as branch 5, with SearchController as the receiver and codes
            // 3007 and 3008.
            7 -> (target as AlcoholAgeRestrictionDialogState).run {
                val targetController = (payload as SearchController)
                when(type) {
                    AlcoholAgeRestrictionDialogState.Type.AgeRestriction -> targetController.eventsRelay.accept(3007 to Unit)
                    else -> targetController.eventsRelay.accept(3008 to Unit)
                }
            }
            8 -> (target as AlcoholAgeRestrictionDialogState).run {
                val targetController = (payload as SubCategoryController)
                // Picks 1010 for AgeRestriction or 1011 otherwise, then sends one event to the
                // SubCategoryController.
                val category =  when(type) {
                    AlcoholAgeRestrictionDialogState.Type.AgeRestriction -> 1010
                    else -> 1011
                }
                targetController.eventsRelay.accept(category to Unit)
            }
            9 -> OrdersDetailEpoxyController.onPaymentChooserClicked(target as OrdersDetailEpoxyController, payload as PaymentMethodModelUi, view)
            10 -> ReplacementOptionsEpoxyController.handleOptionClick(target as ReplacementOptionsEpoxyController, payload as ReplacementOption, view)
            11 -> WalletEpoxyController.handleStoreLinkClick(target as WalletEpoxyController, payload as String, view)
            else -> (target as QrCodeController).eventsRelay.accept(2012 to (payload as DialogState).upReadState)
        }
    }
}
