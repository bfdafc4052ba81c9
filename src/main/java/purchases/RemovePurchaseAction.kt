/*
 * Deletes every purchase whose id matches the remove request and returns the same list; an unknown
 * id leaves it unchanged.
 */
package purchases

import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.purchases.Request

class RemovePurchaseAction(private val request: Request.RemovePurchase) :
    (FuturePurchaseList) -> FuturePurchaseList {
    override fun invoke(action: FuturePurchaseList): FuturePurchaseList {
        action.purchases.removeAll(PurchaseIdPredicate(request))
        return action
    }
}
