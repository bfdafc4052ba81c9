/*
 * Routes one View click to a handler chosen by an integer kind, casting owner and payload to the
 * types that kind expects. Kinds 0, 1, 4 and every value not matched by a branch forward the
 * owner, payload and clicked view to a handler on a controller's companion. Kinds 2, 3 and 5 act
 * directly on a relay or listener held by the owner or payload. A mismatched owner or payload for
 * a kind throws ClassCastException when the click happens, not when the listener is built.
 */
package sg

import android.view.View
import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategory
import ru.ralvodex.dallavik.domain.entities.history.Purchase
import ru.ralvodex.dallavik.domain.entities.notifications.INotification
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.list.CardBarcodeEpoxyController
import ru.ralvodex.dallavik.ui.history.mvi.rating.ProductRatingEpoxyController
import ru.ralvodex.dallavik.ui.shared.accounts.views.InformationNotificationView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models.GoMainCategoryModelView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.BannersEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.BannerUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.SharedCartController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.SharedCartScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.PaymentMethodModelUi
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.OrdersDetailEpoxyController

/**
 * owner and payload are untyped and mean whatever kind says, so adding a kind requires a new
 * branch with matching casts.
 */
class ClickListenerDispatcher(
        private val kind: Int,
        private val owner: Any,
        private val payload: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> CardBarcodeEpoxyController.emitTicketClick(
                    owner as CardBarcodeEpoxyController, payload as TicketModel, view)
            1 -> ProductRatingEpoxyController.onItemClicked(
                    owner as ProductRatingEpoxyController, payload as Purchase, view)
            2 -> {
                val notificationView = owner as InformationNotificationView
                val notification = payload as INotification
                // Sends the pair (3003, notification id) through the view's relay; if the relay is
                // null the click is silently dropped.
                notificationView.callbackRelay?.accept(3003 to notification.id)
            }
            3 -> {
                val categoryView = owner as GoMainCategoryModelView
                val category = payload as SubCategory
                // The listener is nullable, so the click is ignored until one is set.
                categoryView.subCategoryClickListener?.onCategorySelected(category)
            }
            4 -> BannersEpoxyController.onBannerClicked(
                    owner as BannersEpoxyController, payload as BannerUi, view)
            5 -> {
                val state = owner as SharedCartScreen.InformationDialogState
                val controller = payload as SharedCartController
                // The roles are reversed here: owner is the dialog state and payload is the
                // controller. The dialog type selects 1005 or 1007, which is sent paired with
                // Unit.
                controller.eventsRelay.accept(when (state.type) {
                    is SharedCartScreen.InformationDialogState.Type.DeliveryRestriction -> {
                        1005
                    }
                    is SharedCartScreen.InformationDialogState.Type.AddToCartOption -> {
                        1007
                    }
                } to Unit)
            }
            else -> OrdersDetailEpoxyController.onPaymentMethodChangeClicked(
                    owner as OrdersDetailEpoxyController, payload as PaymentMethodModelUi, view)
        }
    }

}
