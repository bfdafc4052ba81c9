/*
 * Wraps an LceStateGeneric with unknown type arguments in an UpdateAccountState action. Generic
 * erasure means the unchecked cast to an AccountModel and Throwable LCE is not verified here, so a
 * wrong payload only fails later, when its content is read.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shared.accounts.model.AccountModel

object UpdateAccountStateMapper : (LceStateGeneric<*, *>) -> ModelSharedAccountImpl.Action.UpdateAccountState {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(accountState: LceStateGeneric<*, *>): ModelSharedAccountImpl.Action.UpdateAccountState =
            ModelSharedAccountImpl.Action.UpdateAccountState(
                (accountState as LceStateGeneric<AccountModel, Throwable>)
            )
}
