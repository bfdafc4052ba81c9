/*
 * Passes a sales LCE state straight into an UpdateSetSales action; the companion INSTANCE lets
 * callers reuse one stateless mapper instead of building new ones.
 */
package app.sale

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.Sales
import ru.ralvodex.dallavik.domain.sale.SaleModelImpl

class UpdateSetSalesMapper : Function1<LceStateGeneric<Sales, Throwable>, SaleModelImpl.Action.UpdateSetSales> {
	
	companion object {
		val INSTANCE = UpdateSetSalesMapper()
	}
	
	override fun invoke(state: LceStateGeneric<Sales, Throwable>): SaleModelImpl.Action.UpdateSetSales {
		return SaleModelImpl.Action.UpdateSetSales(state)
	}
	
}
