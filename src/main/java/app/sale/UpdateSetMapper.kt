/*
 * Wraps a sales-set LCE state unchanged in an UpdateSet action; the mapper holds no state, so the
 * shared INSTANCE can serve every call.
 */
package app.sale

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.SalesSet
import ru.ralvodex.dallavik.domain.sale.SaleModelImpl

class UpdateSetMapper : Function1<LceStateGeneric<SalesSet, Throwable>, SaleModelImpl.Action.UpdateSet> {
    companion object {
        val INSTANCE = UpdateSetMapper()
    }

    override fun invoke(lceState: LceStateGeneric<SalesSet, Throwable>) = SaleModelImpl.Action.UpdateSet(lceState)
}
