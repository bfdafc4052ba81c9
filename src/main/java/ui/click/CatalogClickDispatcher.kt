/*
 * Routes a click to one of several list controllers or views: the action number picks a branch,
 * and that branch casts target and payload to the types it needs before handing them on. The
 * caller must pair each action with matching target and payload types, because a mismatch throws
 * ClassCastException only when the click happens. Some branches pass the controller, payload and
 * clicked view to a function on the controller's class. Others push a numbered event pair into a
 * relay.
 */
package ui.click

import android.view.View
import android.widget.CompoundButton
import go.order.entity.GoOrderListItemUi
import go.order.list.GoOrderHistoryEpoxyController
import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategory
import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategory
import ru.ralvodex.dallavik.domain.entities.notifications.INotification
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.ui.core.items.SettingsToggleModelView
import ru.ralvodex.dallavik.ui.shared.accounts.views.ShopView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.category.vertical.CategoryListEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.list.SubCategoryEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeController
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.list.QrCodeEpoxyController
import tickets.entities.Chip
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType

internal class CatalogClickDispatcher(
    private val action: Int,
    private val target: Any?,
    private val payload: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            6 -> {
                val controller = target as SubCategoryEpoxyController
                val category = payload as SubCategory
                SubCategoryEpoxyController.onCategoryClicked(controller, category, view)
            }
            0 -> {
                val controller = target as GoOrderHistoryEpoxyController
                val item = payload as GoOrderListItemUi
                GoOrderHistoryEpoxyController.onRateButtonClicked(controller, item, view)
            }
            1 -> {
                // Type arguments are erased, so this cast checks only that target is a Function1.
                val listener = target as Function1<TicketType, Unit>
                val chip = payload as Chip
                listener.invoke(chip.id)
            }
            2 -> {
                // This local view shadows the clicked view parameter within this branch.
                val view = target as SettingsToggleModelView
                // A null listener is allowed: the switch still flips and only the callback is
                // skipped.
                val listener = payload as CompoundButton.OnCheckedChangeListener?
                val toggle = view.toggleSwitch
                toggle.toggle()
                // The listener receives the switch's new state.
                listener?.onCheckedChanged(toggle, toggle.isChecked)
            }
            3 -> {
                val shopView = target as ShopView
                val notification = payload as INotification
                // The safe call sends nothing while relay is null, and the event carries only the
                // notification id.
                shopView.relay?.accept(3003 to notification.id)
            }
            7 -> {
                val controller = target as QrCodeController
                val bank = payload as Bank
                // The event value is a nested pair, so receivers unpack the bank id and its
                // linkType from the second element.
                controller.eventsRelay.accept(2003 to (bank.id to bank.linkType))
            }
            5 -> {
                val controller = target as CategoryListEpoxyController
                val promo = payload as MainCategory
                CategoryListEpoxyController.onPromoClicked(controller, promo, view)
            }
            4 -> {
                val controller = target as CatalogController
                val state = payload as CatalogScreen.ReferralDialogState
                // Sends the referral link here, while ShopClickDispatcher sends the code under
                // 1025.
                controller.eventsRelay.accept(1024 to state.link)
            }
            else -> {
                // Every action not listed above, not just 8, lands here.
                val controller = target as QrCodeEpoxyController
                val ticket = payload as TicketModel
                QrCodeEpoxyController.emitTicketClick(controller, ticket, view)
            }
        }
    }
}
