/*
 * Matches the purchase whose id equals the remove request's id; RemovePurchaseAction passes it to
 * removeAll.
 */
package purchases

import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurshase
import ru.ralvodex.dallavik.domain.purchases.Request

class PurchaseIdPredicate(private val request: Request.RemovePurchase) :
    (FuturePurshase) -> Boolean {
    override fun invoke(purchase: FuturePurshase): Boolean = purchase.id == request.id
}
