/*
 * Marks every purchased item hidden, keeping order and membership unchanged, and returns the same
 * list.
 */
package purchases

import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList

object HidePurchasedAction : (FuturePurchaseList) -> FuturePurchaseList {
    override fun invoke(action: FuturePurchaseList): FuturePurchaseList {
        action.purchases.filter { it.isPurchased }.forEach { it.isHidden = true }
        return action
    }
}
