/*
 * Dispatches a click by action number to one of eight handlers, each casting target and payload to
 * its own expected types, so wrong pairings throw ClassCastException when clicked. Most branches
 * either hand the controller, payload and clicked view to a function on the controller's class, or
 * push a numbered event pair into a relay. The evaluation branch instead builds an OrderEvaluation
 * from the two ratings in the dialog's binding.
 */
package ui.click

import android.view.View
import go.order.entity.GoOrderListItemUi
import go.order.list.GoOrderHistoryEpoxyController
import orderdetail.dialog.EvaluationBottomSheetDialog
import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategory
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.notifications.INotification
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.wallet.entities.OperationUi
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketController
import ru.ralvodex.dallavik.ui.shared.accounts.views.ShopView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.list.controllers.GoSearchEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.category.grid.CategoryGridEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.list.OperationsEpoxyController
import tickets.entities.ShowcaseUi

internal class ShopClickDispatcher(
    private val action: Int,
    private val target: Any?,
    private val payload: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            6 -> {
                val controller = target as CategoryGridEpoxyController
                val category = payload as MainCategory
                CategoryGridEpoxyController.handleCategoryClick(controller, category, view)
            }
            3 -> {
                val shopView = target as ShopView
                val notification = payload as INotification
                // Unlike CatalogClickDispatcher's branch for the same action, this sends the whole
                // notification, not its id, and uses 2003.
                shopView.relay?.accept(2003 to notification)
            }
            1 -> {
                val dialog = target as EvaluationBottomSheetDialog
                val listener = payload as Function1<OrderEvaluation, Unit>?
                val restaurantEvaluation = dialog.binding.evaluationFirst.rating.toInt()
                val deliveryEvaluation = dialog.binding.evaluationSecond.rating.toInt()
                // The constructor takes delivery first and restaurant second, so swapping these
                // arguments would silently exchange the two scores.
                val evaluation = OrderEvaluation(deliveryEvaluation, restaurantEvaluation)
                // With no listener the ratings are read and then discarded.
                listener?.invoke(evaluation)
            }
            0 -> {
                val controller = target as GoOrderHistoryEpoxyController
                val item = payload as GoOrderListItemUi
                GoOrderHistoryEpoxyController.onPayButtonClicked(controller, item, view)
            }
            4 -> {
                val controller = target as GoSearchEpoxyController
                val category = payload as SimpleCategory
                GoSearchEpoxyController.onCategoryClick(controller, category, view)
            }
            5 -> {
                val controller = target as CatalogController
                val state = payload as CatalogScreen.ReferralDialogState
                // Sends the referral code, where CatalogClickDispatcher sends the link under 1024.
                controller.eventsRelay.accept(1025 to state.code)
            }
            2 -> {
                val controller = target as TicketController
                val ticket = payload as ShowcaseUi
                controller.eventsRelay.accept(7 to ticket.id)
            }
            else -> {
                // Action 7 and every other unmatched number fall through to this branch.
                val controller = target as OperationsEpoxyController
                val operation = payload as OperationUi
                OperationsEpoxyController.onOperationClicked(controller, operation, view)
            }
        }
    }
}
