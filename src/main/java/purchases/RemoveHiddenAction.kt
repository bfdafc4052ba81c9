package purchases

import util.CollectionHelper
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList

object RemoveHiddenAction : (FuturePurchaseList) -> FuturePurchaseList {
    override fun invoke(action: FuturePurchaseList): FuturePurchaseList {
        // Passes the hidden predicate to CollectionHelper.removeAll, then returns the same list
        // object.
        CollectionHelper.removeAll(action.purchases, HiddenPurchasePredicate)
        return action
    }
}
