package ru.ralvodex.dallavik.domain.shared.accounts

import ru.ralvodex.base.domain.entities.LceStateGeneric

/**
 * Star projections accept any LceStateGeneric, so the wrapped value is not type-checked here.
 */
object UpdateAccountStateMapper : (LceStateGeneric<*, *>) -> ModelSharedAccountImpl.Action.UpdateAccountState {
    override fun invoke(accountState: LceStateGeneric<*, *>): ModelSharedAccountImpl.Action.UpdateAccountState =
            ModelSharedAccountImpl.Action.UpdateAccountState(accountState)
}
