/*
 * Wraps the funding bank card state, whose content may be null, unchanged in an UpdateFunding
 * bank-binding action.
 */
package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.BankBindingAction

object UpdateFundingMapper : (LceStateGeneric<BankCard?, Throwable>) -> BankBindingAction {
    override fun invoke(state: LceStateGeneric<BankCard?, Throwable>): BankBindingAction {
        return BankBindingAction.UpdateFunding(state)
    }
}
