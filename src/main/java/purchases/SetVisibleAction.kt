/*
 * Shows or hides the purchase with the request's id by storing the inverse of visible in isHidden;
 * an unknown id changes nothing.
 */
package purchases

import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.purchases.Request

class SetVisibleAction(private val request: Request.SetVisible) :
    (FuturePurchaseList) -> FuturePurchaseList {
    override fun invoke(data: FuturePurchaseList): FuturePurchaseList {
        data.purchases.find { it.id == request.id }?.apply { isHidden = !request.visible }
        return data
    }
}
