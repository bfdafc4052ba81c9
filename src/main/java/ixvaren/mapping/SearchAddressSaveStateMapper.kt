/*
 * Wraps any loading state in a SearchAddressSaveState action. Callers can reuse one shared
 * instance from the companion.
 */
package ixvaren.mapping

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.ixvaren.AddressSuggestAction

class SearchAddressSaveStateMapper: Function1<LceStateGeneric<*,*>, Any> {
    companion object {
        val instance = SearchAddressSaveStateMapper()
    }

    /**
     * The cast to Boolean and Throwable type arguments is unchecked because of erasure, so it
     * passes here for a state with any contents.
     */
    override fun invoke(it: LceStateGeneric<*,*>): Any {
        return AddressSuggestAction.SearchAddressSaveState(
            it as LceStateGeneric<Boolean, Throwable>
        )
    }
}
