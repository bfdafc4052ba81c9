/*
 * Routes one RxJava Consumer to several unrelated actions. The constructor pairs an untyped target
 * with a branch number, and each accept call casts both target and value to what that branch
 * expects, so a mismatched pair fails with ClassCastException only when a value arrives. Branch 3
 * caches a wallet account result tagged ACCOUNT, and any number above 3 hides the keyboard.
 */
package app.dispatch2

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import io.reactivex.functions.Consumer
import ru.ralvodex.dallavik.data.storage.db.models.WalletAccountResultDB
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.repository.wallet.WalletRepositoryImpl
import ru.ralvodex.dallavik.ui.core.utils.hideKeyboard
import ru.ralvodex.dallavik.ui.shared.accounts.invitee.InviteeController

class AccountConsumer(val target: Any, val branch: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (branch) {
            0 -> (target as View).isActivated = value as Boolean
            1 -> (target as AutoCompleteTextView).setThreshold(value as Int)
            2 -> (target as TextView).setHint(value as Int)
            3 -> {
                val walletAccountResultDao = (target as WalletRepositoryImpl).appDatabase.walletAccountResultDao
                walletAccountResultDao.replace(value as WalletAccountResult, WalletAccountResultDB.CacheFrom.ACCOUNT)
            }
            else -> {
                val controller = target as InviteeController
                val it = value as Unit
                // Throws if the controller has no activity when the value arrives.
                controller.activity!!.hideKeyboard()
            }
        }
    }
}
