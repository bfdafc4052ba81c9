/*
 * Adds a new purchase built from the add request to the given list.
 */
package purchases

import org.threeten.bp.LocalDateTime
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurshase
import ru.ralvodex.dallavik.domain.purchases.Request

class AddPurchaseAction(private val request: Request.AddPurchase) :
    (FuturePurchaseList) -> FuturePurchaseList {
    override fun invoke(list: FuturePurchaseList): FuturePurchaseList {
        // Index 0 puts the new item first, stamped with the current local time; the same list
        // object is returned.
        list.purchases.add(0, FuturePurshase(name = request.name, updated = LocalDateTime.now(), saleInfo = request.saleInfo))
        return list
    }
}
