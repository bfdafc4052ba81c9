/*
 * Sets the purchased flag of the purchase with the request's id and returns the same list.
 */
package purchases

import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.purchases.Request

class SetPurchasedAction(private val request: Request.SetPuchased) :
    (FuturePurchaseList) -> FuturePurchaseList {
    override fun invoke(data: FuturePurchaseList): FuturePurchaseList {
        // An unknown id is ignored; marking an item purchased leaves isHidden alone, while
        // unmarking it also clears isHidden.
        data.purchases.find { it.id == request.id }?.apply {
            isPurchased = request.purchase
            if (!isPurchased) { // don't hide unpurchased items
                isHidden = false
            }
        }
        return data
    }
}
