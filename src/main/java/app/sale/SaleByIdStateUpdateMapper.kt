/*
 * Wraps the load state of one sale, fetched by id, into an UpdateGetSaleByIdState action without
 * changing the state.
 */
package app.sale

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.sale.SaleModelImpl
import ru.ralvodex.dallavik.domain.entities.sale.Sale

object SaleByIdStateUpdateMapper : (LceStateGeneric<Sale, Throwable>) -> Any {
    override fun invoke(t: LceStateGeneric<Sale, Throwable>): Any {
        return SaleModelImpl.Action.UpdateGetSaleByIdState(t)
    }
}
