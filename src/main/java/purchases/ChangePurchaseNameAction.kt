/*
 * Renames the purchase whose id matches the request, in place, and returns the same list.
 */
package purchases

import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.purchases.Request

class ChangePurchaseNameAction(private val request: Request.ChangeName) :
        (FuturePurchaseList) -> FuturePurchaseList {
        override fun invoke(action: FuturePurchaseList): FuturePurchaseList {
            // An unknown id finds nothing, so the list passes through unchanged.
            action.purchases.find { it.id == request.id }?.name = request.newName
            return action
        }
    }
