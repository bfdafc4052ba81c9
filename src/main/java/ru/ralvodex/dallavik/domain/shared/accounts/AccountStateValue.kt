/*
 * Extracts the accountState LCE of AccountModel from a ModelSharedAccountImpl.State for RxJava
 * mapping. The !! throws a NullPointerException when the field is null, so this belongs after an
 * AccountStatePresent filter.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shared.accounts.model.AccountModel

class AccountStateValue : Function<ModelSharedAccountImpl.State, LceStateGeneric<AccountModel, Throwable>> {
    override fun apply(data: ModelSharedAccountImpl.State): LceStateGeneric<AccountModel, Throwable> =
            data.accountState!!
}
