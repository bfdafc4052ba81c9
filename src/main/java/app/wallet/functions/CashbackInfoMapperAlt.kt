/*
 * Same conversion as CashbackInfoMapper: each incoming state is wrapped unchanged in
 * WalletHistoryAction.UpdateCashbackInfo.
 */
package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.WalletHistoryAction

object CashbackInfoMapperAlt : (LceStateGeneric<Any?, Throwable>) -> Any {
  override fun invoke(state: LceStateGeneric<Any?, Throwable>): Any = WalletHistoryAction.UpdateCashbackInfo(state)
}
