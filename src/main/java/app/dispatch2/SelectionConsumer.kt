/*
 * Implements an RxJava Consumer whose fixed branch number selects one of four actions. Any number
 * above 2 clears a stored install referrer, and a mismatched type throws ClassCastException.
 */
package app.dispatch2

import android.view.MenuItem
import android.widget.RadioGroup

import com.selsalix.ui_price_checker.ShopSelectPresenter

import io.reactivex.functions.Consumer

/** Hands each value to [target], in the way selected by [branch]. */
class SelectionConsumer(
    val target: Any,
    val branch: Int
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (branch) {
            0 -> { (target as MenuItem).setTitle(value as CharSequence) }
            // A value of -1 clears the selection. Any other id, such as 5, checks that button.
            1 -> { (target as RadioGroup).apply { (value as Int).let { if (it == -1) clearCheck() else check(it) } } }
            2 -> { (target as ShopSelectPresenter).unitRelay.accept(Unit) }
            else -> { (target as ru.ralvodex.dallavik.domain.wallet.WalletModelImpl).installReferrerPersistence.clearInstallReferrer() }
        }
    }
}
