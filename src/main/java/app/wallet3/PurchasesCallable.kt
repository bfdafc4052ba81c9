/*
 * Bundles three jobs picked by taskId: 0 loads banks, 1 marks offline purchases rated, and any
 * other id stamps and saves a purchase list. Each branch casts its inputs, so a wrong type throws
 * ClassCastException.
 */
package app.wallet3

import com.galnedex.wallet.domain.BankLinkType
import com.galnedex.wallet.rx.WalletRx
import java.util.concurrent.Callable
import org.threeten.bp.LocalDateTime
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurshase
import ru.ralvodex.dallavik.repository.history.HistoryRepositoryImpl
import ru.ralvodex.dallavik.repository.purchases.PurchasesRepositoryImpl

class `PurchasesCallable`(private val taskId: Int, private val target: Any?, private val argument: Any?) : Callable<Any?> {
    override fun call(): Any? {
        // taskId selects which of the combined tasks runs
        when (taskId) {
            0 -> {
                val walletRx = target as WalletRx
                // The nullable cast lets a null argument through to getBanks.
                val type = argument as BankLinkType?
                return kotlinx.coroutines.runBlocking { walletRx.wallet.getBanks(type) }

            }
            1 -> {
                val historyRepository = target as HistoryRepositoryImpl
                val id = argument as String
                    // Writes through the DAO on the calling thread and returns Unit.
                    historyRepository.appDatabase.purchasesOfflineDao.updateAllRated(id)
                return Unit
            }
            else -> {
                val purchasesRepository = target as PurchasesRepositoryImpl
                val list = argument as FuturePurchaseList

                // Rebuilds each purchase with updated set to now, copying the other passed fields;
                // now() runs per item, so stamps can differ slightly, and an empty list gives an
                // empty result.
                val modifiedPurchases = list.purchases.map {
                    FuturePurshase(
                            id = it.id,
                            name = it.name,
                            updated = LocalDateTime.now(),
                            isPurchased = it.isPurchased,
                            isHidden = it.isHidden,
                            saleInfo = it.saleInfo,
                            order = it.order
                    )
                }
                val result = list.copy(purchases = modifiedPurchases.toMutableList())

                // The stamped list is stored before it is returned, so the caller gets what was
                // saved.
                purchasesRepository.persistence.updatePurchases(result)

                return(result)
            }
        }
    }
}
