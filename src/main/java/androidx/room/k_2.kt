/*
 * One class serves as a database callback, a value validator and an MVI intent binder, with the
 * integer a steering each. For the database callback, a is not a selector but the number written
 * into the schema version. For the validator and the binder, a picks a check or a view event in a
 * when expression. Each of the three methods reads only a, so one instance can be shared.
 */
package androidx.room

import androidx.arch.core.util.Function
import androidx.sqlite.db.SupportSQLiteDatabase
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ValueValidator
import io.reactivex.Observable
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ShopRatingScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.AccountBindingScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.FundingScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth_new_flow.AuthNewFlowScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.OperationsScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.WalletProfileScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeScreen

// Shared implementation of several small callbacks; [a] selects the behaviour.
class k_2(
    @JvmField val a: Int,
) : Function<Any?, Void?>, MviBasePresenter.ViewIntentBinder<MvpView, Any?>, ValueValidator<Any> {
    /**
     * Here a is the value written, not a branch choice: k_2(3).apply(db) sets the database version
     * to 3 and returns null.
     */
    override fun apply(`object`: Any?): Void? {
        val db = `object` as SupportSQLiteDatabase
        db.version = a
        return null
    }

    /**
     * A value of the wrong type throws ClassCastException rather than returning false. Codes with
     * no branch of their own, such as 2, 3, 10, 16, 22, 25, anything from 29 up and negatives,
     * fall to the final non-empty string check.
     */
    override fun isValid(value: Any): Boolean {
        return when (a) {
            0 -> {
                // The only check here is the cast, so any JSONSerializable passes.
                value as JSONSerializable
                true
            }
            // An empty string fails and a one-character string passes; the same rule holds for
            // every length >= 1 branch below.
            1 -> (value as String).length >= 1
            4 -> (value as Int) >= 0
            5 -> (value as Int) >= 0
            6 -> (value as String).length >= 1
            7 -> {
                val doubleValue = value as Double
                // Both ends are inclusive, so 0.0 and 1.0 pass while 1.0001 and -0.1 fail. NaN
                // fails both comparisons and is rejected.
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            // Zero is accepted; only negative integers fail, as in every >= 0 branch.
            8 -> (value as Int) >= 0
            9 -> (value as Int) >= 0
            11 -> (value as Int) >= 0
            12 -> (value as Int) >= 0
            13 -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            14 -> (value as String).length >= 1
            15 -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            17 -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            18 -> (value as String).length >= 1
            19 -> (value as String).length >= 1
            20 -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            21 -> (value as String).length >= 1
            23 -> (value as String).length >= 1
            24 -> (value as Int) >= 0
            26 -> (value as Int) >= 0
            27 -> (value as String).length >= 1
            28 -> (value as Int) >= 0
            else -> (value as String).length >= 1
        }
    }

    /**
     * Each branch casts the view to one screen's View type and returns that screen's event stream.
     * Codes 11 and up, and negatives, all fall to QrCodeScreen.onAttach. A view of the wrong type
     * throws ClassCastException.
     */
    override fun bind(view: MvpView): Observable<Any?> {
        return when (a) {
            0 -> (view as ShopRatingScreen.View).onCloseDialogNegativeButton()
            1 -> (view as AccountBindingScreen.View).onTryAgainButtonClicked()
            2 -> (view as FundingScreen.View).onConfirmButton()
            3 -> (view as AuthNewFlowScreen.View).onPhoneUpdated()
            4 -> (view as UpReadScreen.View).onMaskFilled()
            5 -> (view as WalletScreen.View).onBackPressed()
            6 -> (view as WalletScreen.View).onErrorCloseButtonClicked()
            7 -> (view as WalletScreen.View).onOperationDialogDismiss()
            8 -> (view as WalletScreen.View).onDeleteAccountConfirm()
            9 -> (view as OperationsScreen.View).onCashbackButtonClicked()
            10 -> (view as WalletProfileScreen.View).onLogoutDialogConfirmed()
            else -> (view as QrCodeScreen.View).onAttach()
        } as Observable<Any?>
    }
}
