/*
 * Applies one of four actions to a single target per accepted value, with kind fixed at
 * construction. Every kind other than 0 to 2 reaches the keyboard branch, and mismatched casts
 * throw.
 */
package app.rx.consumers

import android.widget.CompoundButton
import android.widget.TextView
import io.reactivex.Notification
import io.reactivex.functions.Consumer
import ru.ralvodex.dallavik.data.messaging.TokenPersistenceImpl
import ru.ralvodex.dallavik.ui.core.utils.hideKeyboard
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesController

/** Consumer whose action on [target] is selected by [kind]. */
class ToggleTextConsumer(val target: Any, val kind: Int) : Consumer<Any> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> (target as CompoundButton).isChecked = t as Boolean
            // Here the Int is a string resource id, not a number to display.
            1 -> (target as TextView).setText(t as Int)
            2 -> (target as TokenPersistenceImpl).tokenRelay.accept(t as String)
            else -> {
                // The keyboard is hidden through the controller's activity, and !! throws
                // NullPointerException when that activity is null.
                t as Notification<*>?
                hideKeyboard((target as PurchasesController).activity!!)
            }
        }
    }
}
