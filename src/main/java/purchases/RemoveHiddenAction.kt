package purchases

import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList

object RemoveHiddenAction : (FuturePurchaseList) -> FuturePurchaseList {
    override fun invoke(action: FuturePurchaseList): FuturePurchaseList {
        // Removes every purchase the hidden predicate matches, then returns the same list
        // object.
        action.purchases.removeAll(HiddenPurchasePredicate)
        return action
    }
}
