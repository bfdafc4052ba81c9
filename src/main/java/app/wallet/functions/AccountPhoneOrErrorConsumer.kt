/*
 * Consumes an Rx emission in one of two ways, chosen by the type fixed at construction. It either
 * saves value through the owner's wallet repository, or republishes the emission as an Error state
 * on the owner's state relay.
 */
package app.wallet.functions

import io.reactivex.functions.Consumer
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.pagination.PageableCursor
import ru.ralvodex.dallavik.domain.wallet.WalletModelImpl
import ru.ralvodex.dallavik.repository.history.BonusesHistoryDataSource
import timber.log.Timber

// Type 0 saves the account phone; any other type reports a bonuses history load error.
class AccountPhoneOrErrorConsumer(
  val type: Int,
  val value: String,
  val owner: Any
) : Consumer<Any> {
  override fun accept(it: Any) {
    when (type) {
      0 -> {
        // owner must match the branch: a WalletModelImpl here and a BonusesHistoryDataSource
        // otherwise. A mismatch makes the cast throw ClassCastException inside accept.
        val walletModel = owner as WalletModelImpl
        walletModel.walletRepository.saveAccountPhone(value)
      }
      else -> {
        val dataSource = owner as BonusesHistoryDataSource
        val error = it as Throwable
        Timber.w(error)
        dataSource.stateRelay.accept(LceStateGeneric.Companion.Error(error, PageableCursor(null, value, true)))
      }
    }
  }
}
