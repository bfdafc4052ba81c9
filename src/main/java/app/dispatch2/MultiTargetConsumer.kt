/*
 * Implements an RxJava Consumer whose accept runs one of several unrelated actions, chosen by the
 * branch number fixed at construction. Each branch casts target, and value where it is used, to
 * the type it needs, so a mismatched pairing throws ClassCastException. Any branch above 8 writes
 * a String into a Ref.ObjectRef.
 */
package app.dispatch2

import android.view.MenuItem
import android.widget.ProgressBar
import android.widget.TextView

import com.selsalix.repositories_price_checker.shop_select.ShopsRepositoryImpl

import io.reactivex.functions.Consumer

import ru.ralvodex.dallavik.data.storage.db.models.WalletAccountResultDB
import ru.ralvodex.dallavik.domain.entities.authentication.NewPasswordResult
import ru.ralvodex.dallavik.domain.entities.common.AuthorizedState
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModelImpl

/** Hands each value to [target], in the way selected by [branch]. */
class MultiTargetConsumer(
    val target: Any,
    val branch: Int
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (branch) {
            0 -> { (target as MenuItem).isEnabled = value as Boolean }
            1 -> { (target as ProgressBar).isIndeterminate = value as Boolean }
            2 -> { (target as TextView).error = value as CharSequence }
            // the list's element type is not checked at runtime
            3 -> { (target as ShopsRepositoryImpl).cachedShops = value as List<Nothing> }
            // Ignores value and only dismisses the dialog.
            4 -> { (target as ru.ralvodex.dallavik.ui.core.views.scan_and_go.ScanGoBottomSheetDialog).dismiss() }
            // Ignores value. Every emission just signals the relay with Unit.
            5 -> { (target as ShoppingCartCatalogModelImpl).needUpdateRelay.accept(Unit) }
            6 -> {
                (target as ru.ralvodex.dallavik.repository.authentication.AuthenticationRepositoryImpl).apply {
                    // Clears the stored token before recording the authorized state. Both the
                    // contact id and the session id come from the NewPasswordResult.
                    authTokenPersistence.clearAuthToken()
                    authStatePersistence.setAuthState(
                        AuthorizedState(
                            contactId = (value as NewPasswordResult).userId,
                            sessionId = value.sessionId
                        )
                    )
                }
            }
            // Caches the wallet account tagged DEFAULT_BANK. ProfileAndWalletConsumer stores the
            // same type tagged USER_PREVIEW.
            7 -> {
                (target as ru.ralvodex.dallavik.repository.wallet.BankBindingRepositoryImpl).appDatabase.walletAccountResultDao.replace(
                    wallet = value as WalletAccountResult,
                    cacheFrom = WalletAccountResultDB.CacheFrom.DEFAULT_BANK
                )
            }
            // Ignores value and always emits the same pair, 2004 with Unit, to the dialog's relay.
            8 -> {
                (target as ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.BonusTransferBottomSheetDialog).eventsRelay.accept(
                    2004 to Unit
                )
            }
            else -> { (target as kotlin.jvm.internal.Ref.ObjectRef<in String>).element = value as String }
        }
    }
}
