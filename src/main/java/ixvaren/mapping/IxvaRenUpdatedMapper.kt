package ixvaren.mapping

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.IxvaRen
import ru.ralvodex.dallavik.domain.shop.ixvaren.IxvaRenAction

class IxvaRenUpdatedMapper: Function1<LceStateGeneric<*,*>, Any> {
    companion object {
        val instance = IxvaRenUpdatedMapper()
    }

    /**
     * Because of erasure this cast checks only LceStateGeneric. Wrong type arguments fail later,
     * where the content is read.
     */
    override fun invoke(it: LceStateGeneric<*,*>): Any {
        return IxvaRenAction.IxvaRenUpdated(
            it as LceStateGeneric<IxvaRen, Throwable>
        )
    }
}
