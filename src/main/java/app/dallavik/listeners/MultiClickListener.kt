/*
 * Routes a click to one of three targets chosen by kind: 0 calls the cart item holder's delete
 * listener, and 1 or any other value posts a numbered event to the relay of the matching
 * controller.
 */
package app.dallavik.listeners

import android.view.View

import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview.ShoppingCartItemView
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.AccountBindingController
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.success.UpReadSuccessController

/**
 * target must be of the class that kind casts to, or onClick throws ClassCastException.
 */
class MultiClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val holder = target as ShoppingCartItemView.Holder
                holder.listener?.onDeleteClick()
            }
            1 -> {
                val controller = target as AccountBindingController
                controller.eventsRelay.accept(1007 to Unit)
            }
            else -> {
                val controller = target as UpReadSuccessController
                controller.eventsRelay.accept(1001 to Unit)
            }
        }
    }
}
