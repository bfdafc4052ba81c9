/*
 * Runs one of several click actions chosen by the integer type, treating tag as a controller, view
 * or callback and tag2 as the item clicked; the casts happen only at click time, so whoever builds
 * the listener must pair each type with matching tags.
 */
package app.ui.listeners2

import android.view.View

import com.selsalix.ui_scan_and_go.step_two.models.PaymentMethodUi
import com.selsalix.ui_scan_and_go.step_two.payment_methods.PaymentMethodsEpoxyController

import go.ordering.OrderCreationController

import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.notifications.INotification
import ru.ralvodex.dallavik.domain.entities.wallet.Banner
import ru.ralvodex.dallavik.ui.card.mvi.tickets.list.ShowcaseShortEpoxyController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketScreen
import ru.ralvodex.dallavik.ui.history.mvi.cheque.ChequeEpoxyController
import ru.ralvodex.dallavik.ui.shared.accounts.views.InvitationView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.CatalogEpoxyController

// type selects which of the shared click actions runs on tag and tag2
class CatalogViewClickListener(
    val type: Int,
    val tag: Any?,
    val tag2: Any?
): View.OnClickListener {

    override fun onClick(v: View?) {
        // Types 0 to 5 pick fixed branches, and any other value, negative included, reaches the
        // banner branch; a null or wrong-class tag makes its cast throw.
        when (type) {
            0 -> {
                PaymentMethodsEpoxyController.onRemoveClick(tag as PaymentMethodsEpoxyController, tag2 as PaymentMethodUi, v)
            }
            // tag2 here must be go.common.PaymentMethodUi, a different class from the imported one
            // that type 0 expects.
            1 -> {
                (tag as OrderCreationController).eventsRelay.accept(1012 to (tag2 as go.common.PaymentMethodUi))
            }
            2 -> {
                ShowcaseShortEpoxyController.onShowcaseItemClicked(tag as ShowcaseShortEpoxyController, tag2 as TicketScreen.ShowcaseShortItem, v)
            }
            3 -> {
                ChequeEpoxyController.sendEReceiptClick(tag as ChequeEpoxyController, tag2 as String, v)
            }
            4 -> {
                val invitationView = (tag as InvitationView)
                val subject = tag2 as INotification
                // A null callbackRelay drops the click silently.
                invitationView.callbackRelay?.accept(3003 to subject.id)
            }
            5 -> {
                (tag as CatalogEpoxyController).eventRelay.accept(2007 to (tag2 as SimpleCategory))
            }
            else -> {
                // Only the Function1 type is checked at runtime, and the callback receives the
                // Banner's id.
                val bannerClickListener = (tag as Function1<Any?, *>)
                bannerClickListener.invoke((tag2 as Banner).id)
            }
        }
    }
}
