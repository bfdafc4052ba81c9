/*
 * Maps a sales load state to an UpdateSales action, producing output identical to
 * SalesRefreshMapper and SalesUpdateMapper for one input.
 */
package app.sale

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.sale.SaleModelImpl
import ru.ralvodex.dallavik.domain.entities.sale.Sales

object SalesRetryMapper : (LceStateGeneric<Sales, Throwable>) -> Any {
    override fun invoke(result: LceStateGeneric<Sales, Throwable>): Any {
        return SaleModelImpl.Action.UpdateSales(result)
    }
}
