package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.Action
import ru.ralvodex.dallavik.domain.wallet.toDomainError

object UpdateConfirmErrorMapper : (Throwable) -> Action.UpdateConfirmState {
    override fun invoke(throwable: Throwable): Action.UpdateConfirmState {
        return Action.UpdateConfirmState(LceStateGeneric.Error(throwable.toDomainError()))
    }
}
