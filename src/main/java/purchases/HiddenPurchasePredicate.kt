/*
 * Matches purchases flagged hidden; RemoveHiddenAction passes it to removeAll.
 */
package purchases

import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurshase

object HiddenPurchasePredicate : (FuturePurshase) -> Boolean {
    override fun invoke(purchase: FuturePurshase): Boolean = purchase.isHidden
}
