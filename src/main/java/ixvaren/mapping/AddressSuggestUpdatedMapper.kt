/*
 * Wraps a loading state in an AddressSuggestUpdated action; the one shared instance serves
 * wherever a plain function value is expected.
 */
package ixvaren.mapping

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggest
import ru.ralvodex.dallavik.domain.shop.ixvaren.AddressSuggestAction

class AddressSuggestUpdatedMapper: Function1<LceStateGeneric<*,*>, Any> {
    companion object {
        val instance = AddressSuggestUpdatedMapper()
    }

    override fun invoke(it: LceStateGeneric<*,*>): Any {
        // The cast is unchecked: erased type arguments are not verified here.
        return AddressSuggestAction.AddressSuggestUpdated(
            it as LceStateGeneric<AddressSuggest, Throwable>
        )
    }
}
