/*
 * Extracts the Unit-valued selfLimitsState LCE from a ModelSharedAccountImpl.State. The !! throws
 * when it is null, so SelfLimitsStatePresent should filter first.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric

class SelfLimitsStateValue : Function<ModelSharedAccountImpl.State, LceStateGeneric<Unit, Throwable>> {
    override fun apply(data: ModelSharedAccountImpl.State): LceStateGeneric<Unit, Throwable> =
            data.selfLimitsState!!
}
