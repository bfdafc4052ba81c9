/*
 * Passes a bank-link list state, unchanged, into a BanksUpdated action, so its loading flag,
 * content and error arrive as they were received.
 */
package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.BankBindingAction

object BanksUpdatedMapper : (LceStateGeneric<List<BankLink>, Throwable>) -> BankBindingAction {
    override fun invoke(state: LceStateGeneric<List<BankLink>, Throwable>): BankBindingAction {
        return BankBindingAction.BanksUpdated(state)
    }
}
