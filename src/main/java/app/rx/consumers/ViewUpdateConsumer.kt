/*
 * Applies one of four actions to a single target per accepted value, chosen by kind at
 * construction. Every kind other than 0 to 2 reaches the keyboard branch, and mismatched casts
 * throw.
 */
package app.rx.consumers

import android.widget.CheckedTextView
import android.widget.TextView
import go.orderdetail.GoOrderDetailPresenter
import io.reactivex.functions.Consumer
import ru.ralvodex.dallavik.ui.core.utils.hideKeyboard
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesController
import ru.ralvodex.dallavik.ui.purchases.mvi.main.items.PurchaseUM

/** Consumer whose action on [target] is selected by [kind]. */
class ViewUpdateConsumer(val target: Any, val kind: Int) : Consumer<Any> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> (target as CheckedTextView).isChecked = t as Boolean
            1 -> (target as TextView).text = t as CharSequence?
            2 -> (target as GoOrderDetailPresenter).walletModel.getQrCode(t as String)
            else -> {
                // The keyboard is hidden through the controller's activity, and !! throws
                // NullPointerException when the controller has no activity.
                t as PurchaseUM?
                (target as PurchasesController).activity!!.hideKeyboard()
            }
        }
    }
}
