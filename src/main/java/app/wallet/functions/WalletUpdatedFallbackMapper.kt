/*
 * Wraps a wallet state unchanged in a WalletUpdated action, producing the same action that
 * WalletUpdatedMapper does.
 */
package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.Action

object WalletUpdatedFallbackMapper : (LceStateGeneric<Wallet, Throwable>) -> Action {
    override fun invoke(wallet: LceStateGeneric<Wallet, Throwable>): Action {
        return Action.WalletUpdated(wallet)
    }
}
