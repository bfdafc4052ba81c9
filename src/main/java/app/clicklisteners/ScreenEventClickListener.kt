/*
 * One View.OnClickListener shared by several screens: kind picks a handler, and first and second
 * are cast to that handler's types only when the click arrives. Whoever creates it must pair each
 * kind with matching objects, because a mismatch throws ClassCastException on click, not at
 * construction. Some branches call a static controller handler with the clicked view, while others
 * push an (event code, payload) pair into a relay.
 */
package app.clicklisteners

import android.view.View

import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.loyaltyprogress.LoyaltyProgressItems
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.ui.card.mvi.card.list.CardEpoxyController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.list.CardBarcodeTicketsController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketController
import ru.ralvodex.dallavik.ui.core.tickets.entities.PartnerTicketUi
import ru.ralvodex.dallavik.ui.sale.mvi.items.PromotionCollectionModelView
import ru.ralvodex.dallavik.ui.shared.accounts.views.InvitationView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.CatalogEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.SharedCartController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.SharedCartScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.list.AccountBindingEpoxyController

class ScreenEventClickListener(
    val kind: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        // kind selects which screen's click handler runs with the two stored objects
        when (kind) {
            0 -> CardEpoxyController.onLoyaltyDetailsClick(
                    first as CardEpoxyController,
                    second as LoyaltyProgressItems,
                    v
            )
            1 -> CardBarcodeTicketsController.onTicketClick(
                    first as CardBarcodeTicketsController,
                    second as TicketModel,
                    v
            )
            // Sends event code 16 paired with the ticket's id, not the ticket itself.
            2 -> (first as TicketController).eventsRelay
                    .accept(16 to (second as PartnerTicketUi).id)
            3 -> (first as (Any?) -> Unit).invoke(
                (second as PromotionCollectionModelView).promotionCollection.id
            )

            // callbackRelay is nullable, so the click does nothing when it is null, and second is
            // passed without a cast.
            4 -> (first as InvitationView).callbackRelay?.accept(1001 to second)
            5 -> CatalogEpoxyController.onCategoryClicked(first as CatalogEpoxyController, second as SimpleCategory, v)
            // Here first is the dialog state and second is the controller, the reverse of the
            // other branches. The when has no else, so a new Type subtype needs its own event code
            // here.
            6 -> {
                val action = when ((first as SharedCartScreen.InformationDialogState).type) {
                    is SharedCartScreen.InformationDialogState.Type.DeliveryRestriction -> 1006
                    is SharedCartScreen.InformationDialogState.Type.AddToCartOption -> 1008
                }
                (second as SharedCartController).eventsRelay.accept(action to Unit) 
            }
            else ->AccountBindingEpoxyController.bankClicked(
                    first as AccountBindingEpoxyController,
                    second as Bank,
                    v
            )
        }
    }
}
