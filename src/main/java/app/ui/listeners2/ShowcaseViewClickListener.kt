/*
 * Runs one of six click actions chosen by type, casting tag and tag2 at click time to the
 * controller, view, model or callback that each branch expects, so a mismatched pair throws when
 * clicked.
 */
package app.ui.listeners2

import android.view.View

import com.selsalix.ui_scan_and_go.step_two.models.PaymentMethodUi
import com.selsalix.ui_scan_and_go.step_two.payment_methods.PaymentMethodsEpoxyController

import go.ordering.OrderCreationController

import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.list.ShowcaseEpoxyController
import ru.ralvodex.dallavik.ui.sale.mvi.items.PromotionItemModelView
import ru.ralvodex.dallavik.ui.shared.accounts.views.InvitationView
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrdersHistoryScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.list.OrdersHistoryEpoxyController

import tickets.entities.ShowcaseUi

// type selects which of the shared click actions runs on tag and tag2
class ShowcaseViewClickListener(
    val type: Int,
    val tag: Any?,
    val tag2: Any?
): View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                PaymentMethodsEpoxyController.onSelectClick(tag as PaymentMethodsEpoxyController, tag2 as PaymentMethodUi, v)
            }
            // Uses the same OrderCreationController relay as type 1 of CatalogViewClickListener,
            // but with event code 1011 and go.common.PaymentMethodUi.
            1 -> {
                (tag as OrderCreationController).eventsRelay.accept(1011 to (tag2 as go.common.PaymentMethodUi))
            }
            2 -> {
                // The argument order is reversed here: tag is the ShowcaseUi item and tag2 is the
                // controller.
                ShowcaseEpoxyController.handleItemClick(tag as ShowcaseUi, tag2 as ShowcaseEpoxyController, v)
            }
            3 -> {
                val promotionItemModelView = (tag as PromotionItemModelView)
                // promotionItem is read at click time; if it is null nothing is invoked, otherwise
                // tag2 receives the item's id.
                promotionItemModelView.promotionItem?.let {
                    (tag2 as Function1<Any?, *>).invoke(it.id)
                }
            }
            4 -> {
                val invitationView = (tag as InvitationView)
                val invitation = tag2 as InvitationModel
                // Emits the whole InvitationModel, unlike type 4 of CatalogViewClickListener,
                // which emits only a notification id; a null relay drops the click.
                invitationView.callbackRelay?.accept(1002 to invitation)
            }
            else -> {
                OrdersHistoryEpoxyController.onOrderItemClicked(tag as OrdersHistoryEpoxyController, tag2 as OrdersHistoryScreen.OrderUi, v)
            }
        }
    }
}
