/*
 * Optionally persists a purchase list through the model's repository as a step in an RxJava chain.
 */
package purchases

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.purchases.PurchasesModelImpl

class SavePurchasesFunction(private val save: Boolean, private val model: PurchasesModelImpl) :
    Function<FuturePurchaseList, Single<FuturePurchaseList>> {
    /**
     * With save false nothing is stored and the list is emitted at once; otherwise it is emitted
     * only after the save completes.
     */
    override fun apply(action: FuturePurchaseList): Single<FuturePurchaseList> =
        if (!save) Single.just(action)
        else model.repository.save(action).toSingleDefault(action)
}
