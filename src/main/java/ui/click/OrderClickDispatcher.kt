/*
 * Click listener whose action number chooses a branch that casts target and payload and forwards
 * them. Order and bank clicks go to functions on their controller classes along with the clicked
 * view. A notification click posts 3003 with its id to the view's relay, and a chip click passes
 * the chip id string to the optional listener. Mismatched target or payload types throw
 * ClassCastException on click.
 */
package ui.click

import android.view.View
import go.order.entity.GoOrderListItemUi
import go.order.list.GoOrderHistoryEpoxyController
import ru.ralvodex.dallavik.domain.entities.notifications.INotification
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.ui.shared.accounts.views.MessageView
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.list.FundingChipsModelView
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.WalletEpoxyController

internal class OrderClickDispatcher(
    private val action: Int,
    private val target: Any?,
    private val payload: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val controller = target as GoOrderHistoryEpoxyController
                val item = payload as GoOrderListItemUi
                GoOrderHistoryEpoxyController.onOrderClicked(controller, item, view)
            }
            1 -> {
                val view = target as MessageView
                val notification = payload as INotification
                view.relay?.accept(3003 to notification.id)
            }
            2 -> {
                val modelView = target as FundingChipsModelView
                val chipId = payload as String
                modelView.chipClickListener?.invoke(chipId)
            }
            else -> {
                // Reached for action 3 and for any other unmatched number.
                val controller = target as WalletEpoxyController
                val bank = payload as Bank
                WalletEpoxyController.handleBankClick(controller, bank, view)
            }
        }
    }
}
