/*
 * Casts obj to the type the branch for k needs, then acts. 0 pushes true to a persistence status
 * relay, 1 converts an OrderPay to its network model, and any other k clears the shown-snacks DAO.
 */
package app.storage.tasks

import java.util.concurrent.Callable
import ru.ralvodex.dallavik.data.storage.persistence.DeliveryInitialRequestPersistenceImpl
import ru.ralvodex.dallavik.domain.entities.orders.OrderPay
import ru.ralvodex.dallavik.repository.datamappers.order.toNetworkModel
import ru.ralvodex.dallavik.repository.wallet.WalletSettingsRepositoryImpl

/**
 * Callable that runs one of several deferred actions, chosen by [k]
 */
class StorageActionCallable(private val obj: Any, private val k: Int) : Callable<Any?> {
    override fun call(): Any? {
        return when (k) {
            0 -> {
                (obj as DeliveryInitialRequestPersistenceImpl).let {
                    // accept returns Unit, so this branch yields Unit.
                    it.statusRelay.accept(true)
                }
            }
            1 -> {
                (obj as OrderPay).toNetworkModel()
            }
            else -> {
                (obj as WalletSettingsRepositoryImpl).let {
                    it.appDatabase.getShownSnacksDao().clear()
                }
                // The result is Unit whatever clear returns.
                Unit
            }
        }
    }

}
