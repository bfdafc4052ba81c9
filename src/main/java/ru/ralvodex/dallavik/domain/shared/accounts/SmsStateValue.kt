/*
 * Extracts the Unit-valued smsState LCE from a ModelSharedAccountImpl.State. The !! throws when it
 * is null, so an SmsStatePresent filter should come first.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric

class SmsStateValue : Function<ModelSharedAccountImpl.State, LceStateGeneric<Unit, Throwable>> {
    override fun apply(data: ModelSharedAccountImpl.State): LceStateGeneric<Unit, Throwable> =
            data.smsState!!
}
