/*
 * Wraps the state of setting a default bank, unchanged, in a SetDefaultBankState action. Its
 * content is Unit, so only the loading flag and error carry information.
 */
package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.BankBindingAction

object SetDefaultBankMapper : (LceStateGeneric<Unit, Throwable>) -> BankBindingAction {
    override fun invoke(state: LceStateGeneric<Unit, Throwable>): BankBindingAction {
        return BankBindingAction.SetDefaultBankState(state)
    }
}
