/*
 * Serves the purchase list from local persistence and the middleware server. Loading fetches
 * server defaults, reads the stored list, or runs the stored and network lists through the sync
 * strategy and returns its actual list after two further dispatch steps. Saving and updating are
 * deferred to callables given this repository and the list.
 */
package ru.ralvodex.dallavik.repository.purchases

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import app.rx2.DispatchFunction
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServer
import ru.ralvodex.dallavik.data.storage.persistence.PurshaseListPersistence
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurshase
import app.handlers.MappingFunction
import app.wallet3.PurchasesCallable
import app.dallavik.dispatch.LceStateMapper
import app.dallavik.dispatch.SwitchingFunction
import app.mapping3.ActionMapperOne
import purchases2.PurchaseUpdateTask

class PurchasesRepositoryImpl @Inject constructor(
    internal val persistence: PurshaseListPersistence,
    internal val server: MiddlewareServer,
    private val purchaseSynchronizedStrategy: PurchaseSynchronizedStrategy
) : PurchasesRepository {

    override fun getPurchases(cacheOnly: Boolean): Single<FuturePurchaseList> {
        // When persistence asks for defaults, the server's default list is returned and cacheOnly
        // has no effect.
        return if (persistence.shouldGetDefaultPurchases()) {
            server.getDefaultPurchases()
                .map(DispatchFunction(this, 8))
                .map { it as FuturePurchaseList }
        } else {
            when (cacheOnly) {
                true -> Single.fromCallable { persistence.purchases }
                else -> {
                    val preferencesCall = Single.fromCallable { persistence.purchases }
                    val netCall = server.getPurchases()
                        .map { MappingFunction(8).apply(it) as FuturePurchaseList }
                    // The strategy itself answers a network error by keeping the stored list as
                    // actual.
                    purchaseSynchronizedStrategy.calcSyncDiff(preferencesCall, netCall)
                        .flatMap { LceStateMapper(this, 9).apply(it) as Single<DiffData> }
                        .flatMap { SwitchingFunction(this, 10).apply(it) as Single<DiffData> }
                        .map { it.actual }
                }
            }
        }
    }

    override fun getTemplates(value: String): Single<List<FuturePurshase>> {
        return server.fetchTemplates(value)
            .map { ActionMapperOne(28).apply(it) as List<FuturePurshase> }
            .onErrorReturn { persistence.purchases.purchases }
    }

    /**
     * fromCallable defers the work until subscription, so nothing runs when this method is called.
     */
    override fun save(list: FuturePurchaseList): Completable =
        Completable.fromCallable(PurchasesCallable(2, this, list))

    override fun updatePurchases(list: FuturePurchaseList): Single<FuturePurchaseList> =
        Single.fromCallable(PurchaseUpdateTask(this, list))
}
