package app.sale

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.sale.SaleModelImpl

/**
 * Emits the same action as SalesUpdateMapper; nothing marks a refresh.
 */
object SalesRefreshMapper : (LceStateGeneric) -> Any {
    override fun invoke(result: LceStateGeneric): Any {
        return SaleModelImpl.Action.UpdateSales(result)
    }
}
