/*
 * Swaps the positions of two purchases found by id and returns the same list.
 */
package purchases

import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.purchases.Request

class ExchangePurchaseAction(private val request: Request.ExchangePurchase) :
    (FuturePurchaseList) -> FuturePurchaseList {
    override fun invoke(data: FuturePurchaseList): FuturePurchaseList {
        val purchaseA = data.purchases.find { it.id == request.idA }
        val purchaseB = data.purchases.find { it.id == request.idB }
        val ia = data.purchases.indexOf(purchaseA)
        val ib = data.purchases.indexOf(purchaseB)
        // Example: [x, y, z] with idA x and idB z gives ia 0 and ib 2, then [z, y, x]; both ids
        // must be present or this throws.
        data.purchases[ia] = purchaseB!!
        data.purchases[ib] = purchaseA!!
        return data
    }
}
