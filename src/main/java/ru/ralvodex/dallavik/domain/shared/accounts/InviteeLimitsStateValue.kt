/*
 * Extracts the Unit-valued inviteeLimitsState LCE from a ModelSharedAccountImpl.State. The !!
 * throws when it is null, so callers filter with InviteeLimitsStatePresent first.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric

class InviteeLimitsStateValue : Function<ModelSharedAccountImpl.State, LceStateGeneric<Unit, Throwable>> {
    override fun apply(data: ModelSharedAccountImpl.State): LceStateGeneric<Unit, Throwable> =
            data.inviteeLimitsState!!
}
