/*
 * Wraps a wallet state unchanged in a WalletUpdated action, keeping its loading flag, content and
 * error as they are.
 */
package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.Action

object WalletUpdatedMapper : (LceStateGeneric<Wallet, Throwable>) -> Action {
    override fun invoke(wallet: LceStateGeneric<Wallet, Throwable>): Action {
        return Action.WalletUpdated(wallet)
    }
}
