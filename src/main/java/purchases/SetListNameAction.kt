/*
 * Sets the list's title from the request, mutating and returning the given list, for use as one
 * chain step.
 */
package purchases

import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.purchases.Request

class SetListNameAction(private val request: Request.SetListName) :
    (FuturePurchaseList) -> FuturePurchaseList {
    override fun invoke(data: FuturePurchaseList): FuturePurchaseList {
        data.name = request.name
        return data
    }
}
