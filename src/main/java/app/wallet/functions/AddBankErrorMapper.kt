package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.BankBindingAction
import ru.ralvodex.dallavik.domain.wallet.toDomainError

object AddBankErrorMapper : (Throwable) -> BankBindingAction.AddBankState {
    override fun invoke(throwable: Throwable): BankBindingAction.AddBankState {
        return BankBindingAction.AddBankState(LceStateGeneric.Error(throwable.toDomainError()))
    }
}
