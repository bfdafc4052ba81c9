/*
 * Uses the same dispatch as the other consumers: one accept method casts its untyped target and
 * value according to the branch number given at construction. Branch 4 caches a wallet account
 * result tagged USER_PREVIEW rather than ACCOUNT. Every number above 4 publishes a loaded
 * operations page as a Content state.
 */
package app.dispatch2

import android.view.View
import android.widget.AdapterView
import android.widget.TextSwitcher
import go.ordering.OrderCreationPresenter
import io.reactivex.functions.Consumer
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.storage.db.models.WalletAccountResultDB
import ru.ralvodex.dallavik.domain.entities.pagination.PageableCursor
import ru.ralvodex.dallavik.domain.entities.wallet.Operations
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.repository.wallet.WalletRepositoryImpl
import ru.ralvodex.dallavik.repository.wallet.datasource.OperationsDataSource

class OperationsConsumer(val target: Any, val branch: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (branch) {
            0 -> (target as View).isPressed = value as Boolean
            1 -> (target as AdapterView<*>).setSelection(value as Int)
            2 -> (target as TextSwitcher).setCurrentText(value as CharSequence?)
            3 -> (target as OrderCreationPresenter).walletModel.getQrCode(value as String)
            4 -> {
                val walletAccountResultDao = (target as WalletRepositoryImpl).appDatabase.walletAccountResultDao
                walletAccountResultDao.replace(value as WalletAccountResult, WalletAccountResultDB.CacheFrom.USER_PREVIEW)
            }
            else -> {
                val source = target as OperationsDataSource
                val it = value as Operations
                // The third cursor argument is true when the page came back empty. For example, an
                // Operations with no entries yields a cursor marked as the end, while prevCursor
                // and nextCursor pass through unchanged.
                source.stateRelay.accept(LceStateGeneric.Content(PageableCursor(it.prevCursor, it.nextCursor, it.operations.isEmpty())))
            }
        }
    }
}
