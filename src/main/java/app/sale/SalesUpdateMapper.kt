/*
 * Turns a sales load state into an UpdateSales action, the same result the refresh and retry sales
 * mappers give.
 */
package app.sale

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.sale.SaleModelImpl
import ru.ralvodex.dallavik.domain.entities.sale.Sales

object SalesUpdateMapper : (LceStateGeneric<Sales, Throwable>) -> Any {
    override fun invoke(t: LceStateGeneric<Sales, Throwable>): Any {
        return SaleModelImpl.Action.UpdateSales(t)
    }

}
