/*
 * When run, the integer a picks one action on b. The choices are reporting a fixed transaction
 * statement to a query callback, focusing an input, hiding an error toast, scrolling a list to its
 * top, or calling a function. Each branch casts b to the type its code expects, so a mismatched
 * pair throws ClassCastException.
 */
package androidx.room

import android.view.View
import com.selsalix.ui_price_checker.shop_scan.ProductCodeDialog
import com.selsalix.ui_scan_and_go.coupons.ProductBucketCouponsController
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketController
import ru.ralvodex.dallavik.ui.card.mvi.card.CardController
import ru.ralvodex.dallavik.ui.core.utils.showKeyboard

// Runs one of several unrelated tasks on [b], chosen by [a].
class t_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val c = b as c0
                val list = emptyList<Any>()
                // The statement text is a literal and the bind list is empty, since the statement
                // takes no arguments.
                c.b.onQuery("BEGIN DEFERRED TRANSACTION", list)
            }
            1 -> {
                val task = b as j0_2
                task.b.onQuery(task.c, task.d)
            }
            2 -> {
                val controller = b as ProductCodeDialog
                // The binding is dereferenced with !!, so this throws NullPointerException if the
                // dialog has no binding when the task runs. The keyboard is shown before focus is
                // requested.
                controller.binding!!.codeEditText.showKeyboard()
                controller.binding!!.codeEditText.requestFocus()
            }
            3 -> {
                val controller = b as ProductBucketCouponsController
                val view = controller.view
                // The view check skips the work when the controller has no view, so getBinding is
                // not reached for a detached controller.
                if (view != null) {
                    controller.getBinding().errorToast.visibility = View.GONE
                }
            }
            4 -> {
                val controller = b as SecondStepProductBucketController
                val view = controller.view
                if (view != null) {
                    controller.getBinding().errorTextToast.visibility = View.GONE
                }
            }
            5 -> {
                val controller = b as CardController
                // Position 0 is the first item, so the list scrolls smoothly back to its start.
                controller.getBinding().cardList.smoothScrollToPosition(0)
            }
            else -> {
                // Codes 6 and above, and negatives, all end here.
                val controller = b as Function0<*>
                controller.invoke()
            }
        }
    }
}
