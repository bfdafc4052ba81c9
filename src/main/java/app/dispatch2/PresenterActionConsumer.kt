/*
 * Implements an RxJava Consumer whose accept performs one of eight actions, picked by the fixed
 * branch number, casting target and value per branch. A mismatched type throws ClassCastException.
 * Any number above 6 asks the order presenter's wallet model for a QR code.
 */
package app.dispatch2

import android.view.MenuItem
import android.widget.ProgressBar
import android.widget.Toolbar

import io.reactivex.functions.Consumer

import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.dallavik.domain.entities.authentication.RestorePasswordResult
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailPresenter

/** Hands each value to [target], in the way selected by [branch]. */
class PresenterActionConsumer(
    val target: Any,
    val branch: Int
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (branch) {
            0 -> { (target as MenuItem).setTitle(value as Int) }
            1 -> { (target as ProgressBar).incrementSecondaryProgressBy(value as Int) }
            2 -> { (target as Toolbar).setTitle(value as Int) }
            // Expects a Pair whose second part builds the intent. If that function is null or
            // returns null, accept returns early and nothing reaches intentRelay.
            3 -> { (target as BaseDispatchingMviPresenter<*, *, *>).intentRelay.accept(
                    (value as Pair<*, Function0<Any?>?>).second?.invoke() ?: return
                )
            }
            4 -> {
                (target as ru.ralvodex.dallavik.MainActivity).apply {
                    // Does nothing when launchModel is null.
                    launchModel?.updateUserDevice()
                }
            }
            5 -> { (target as ru.ralvodex.dallavik.repository.authentication.AuthenticationRepositoryImpl).authTokenPersistence.setAuthToken(
                (value as RestorePasswordResult).token
            ) }
            // Value is ignored.
            6 -> {
                (target as ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsPresenter).amplitude.updateBirthday()
            }
            else -> { (target as OrderDetailPresenter).walletModel.getQrCode(value as String) }
        }
    }
}
