/*
 * Extracts the Unit-valued registrationState LCE from a ModelSharedAccountImpl.State. The !!
 * throws when it is null, so callers filter with RegistrationStatePresent first.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric

class RegistrationStateValue : Function<ModelSharedAccountImpl.State, LceStateGeneric<Unit, Throwable>> {
    override fun apply(data: ModelSharedAccountImpl.State): LceStateGeneric<Unit, Throwable> {
        return data.registrationState!!
    }
}
