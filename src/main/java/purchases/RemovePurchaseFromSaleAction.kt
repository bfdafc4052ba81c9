/*
 * Drops every purchase linked to the request's sale id, so all items of one sale go at once, and
 * returns the same list.
 */
package purchases

import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.purchases.Request

class RemovePurchaseFromSaleAction(private val request: Request.RemovePurchaseFromSale) :
    (FuturePurchaseList) -> FuturePurchaseList {
    override fun invoke(action: FuturePurchaseList): FuturePurchaseList {
        action.purchases.removeAll(PurchaseSalePredicate(request))
        return action
    }
}
