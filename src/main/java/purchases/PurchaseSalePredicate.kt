/*
 * Matches purchases tied to the sale named by the request.
 */
package purchases

import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurshase
import ru.ralvodex.dallavik.domain.purchases.Request

class PurchaseSalePredicate(private val request: Request.RemovePurchaseFromSale) :
    (FuturePurshase) -> Boolean {
    /**
     * A purchase without sale info gives null here, so it never equals a non-null sale id.
     */
    override fun invoke(purchase: FuturePurshase): Boolean =
        purchase.saleInfo?.saleId == request.saleId
}
