/*
 * Callable that hands the given purchase list to the repository's persistence when called, then
 * returns that same list instance so the result can flow onward.
 */
package purchases2

import java.util.concurrent.Callable

import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.repository.purchases.PurchasesRepositoryImpl

class PurchaseUpdateTask(
    val repository: PurchasesRepositoryImpl,
    val list: FuturePurchaseList
) : Callable<FuturePurchaseList> {

    override fun call(): FuturePurchaseList {
        repository.persistence.updatePurchases(list)
        return list
    }
}
