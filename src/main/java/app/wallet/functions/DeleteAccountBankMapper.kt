/*
 * Rebuilds a delete result so that its content is the deleted bank's id. With bankId 7, content
 * Unit becomes 7 and missing content stays null, while the loading flag and error pass through.
 */
package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.BankBindingAction

class DeleteAccountBankMapper(val bankId: Int) :
    (LceStateGeneric<Unit, Throwable>) -> BankBindingAction.DeleteAccountBank {
    override fun invoke(deleteState: LceStateGeneric<Unit, Throwable>): BankBindingAction.DeleteAccountBank {
        return BankBindingAction.DeleteAccountBank(LceStateGeneric(
            deleteState.isLoading,
            if (deleteState.content != null) bankId else null,
            deleteState.error))
    }
}
