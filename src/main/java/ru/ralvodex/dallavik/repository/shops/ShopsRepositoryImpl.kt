/*
 * Serves shops from one in-memory list that the first successful server fetch fills and any later
 * fetch replaces. Every shop query goes through getAllShops, so partners, single shops and partner
 * filters all share that cache. The location slot is kept apart from the shops and returns
 * whatever cacheLocation last stored.
 */
package ru.ralvodex.dallavik.repository.shops

import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.dallavik.repository.datamappers.shops.toDomainModel
import ru.ralvodex.base.domain.core.util.app.AppInfo
import ru.ralvodex.dallavik.data.network.servers.SmartKitApiGate
import ru.ralvodex.dallavik.domain.entities.location.GeoPoint
import ru.ralvodex.dallavik.domain.entities.shops.Shop

internal class ShopsRepositoryImpl @Inject constructor(
    private val smartKitApiGate: SmartKitApiGate,
    private val appInfo: AppInfo
) : ShopsRepository {

    /**
     * Null until a fetch succeeds, and written only in doOnSuccess, so a failed fetch keeps the
     * previous list.
     */
    @Volatile internal var cachedShops: List<Shop>? = null
    @Volatile private var cachedLocation: GeoPoint? = null

    override fun getAllPartners(skipCache: Boolean): Single<Set<Shop.Partner>> {
        return getAllShops(skipCache)
            .map { shops -> shops.map { shop -> shop.partner }.toSet() }
    }

    /**
     * The cached list is reused only when skipCache is false and a fetch has already succeeded;
     * otherwise the server is asked.
     */
    override fun getAllShops(skipCache: Boolean): Single<List<Shop>> =
        cachedShops
            .takeIf { !skipCache && it != null }
            ?.let { Single.just(it) }
            ?: smartKitApiGate.anyState { _, api ->
                api.getAllShops(appInfo.getPlatform(), appInfo.getAppVersion(true), 11)
                    .map { it.toDomainModel() }
                    .doOnSuccess {
                        cachedShops = it
                    }
            }

    /**
     * Uses the cache when present, since skipCache keeps its default of false; an unknown id fails
     * the Single instead of emitting null.
     */
    override fun getShopById(id: String): Single<Shop> =
        getAllShops().flatMap { shops ->
            val shop = shops.find { it.id == id }
            if (shop == null)
                Single.error(IllegalArgumentException("cant't find shop with id $id"))
            else
                Single.just(shop)
        }

    /**
     * A null set keeps every shop, while an empty set keeps none; for shops with partners A, B, A
     * and partners {A}, two shops remain.
     */
    override fun getShopsByPartners(partners: Set<Shop.Partner>?, skipCache: Boolean): Single<List<Shop>> {
        return getAllShops(skipCache)
            .map { it.filter { shop -> partners?.contains(shop.partner) ?: true } }
    }

    override fun cacheLocation(location: GeoPoint) {
        cachedLocation = location
    }

    override fun getCachedLocation(): GeoPoint? =
        cachedLocation
}
