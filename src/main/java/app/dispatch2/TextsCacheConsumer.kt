/*
 * Implements an RxJava Consumer whose fixed branch number picks one of five actions, casting
 * target and value to match, so a mismatch throws ClassCastException. Branch 3 caches dynamic
 * texts and their expiry, and any number above 3 pushes a Boolean into a BehaviorRelay.
 */
package app.dispatch2

import android.view.MenuItem
import android.widget.ProgressBar
import android.widget.Toolbar

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.functions.Consumer

import ru.ralvodex.dallavik.data.network.models.wallet.TextsDataNM
import ru.ralvodex.dallavik.repository.datamappers.kdPay.toDb

/** Hands each value to [target], in the way selected by [branch]. */
class TextsCacheConsumer(
    val target: Any,
    val branch: Int
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (branch) {
            0 -> { (target as MenuItem).isChecked = value as Boolean }
            1 -> { (target as ProgressBar).max = value as Int }
            2 -> { (target as Toolbar).title = value as CharSequence }
            3 -> {
                (target as ru.ralvodex.dallavik.repository.main.RProcRepositoryImpl).apply {
                    // Stores the converted texts before saving the expiry taken from the same
                    // response.
                    dynamicTextDatabase.dynamicTextDao.replace(
                        (value as TextsDataNM).toDb()
                    )
                    dynamicTextsPersistence.saveExpireAt(value.data.expire_at)
                }
            }
            else -> { (target as BehaviorRelay<Boolean>).accept(value as Boolean) }
        }
    }
}
