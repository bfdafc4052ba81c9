/*
 * Reads catalog data from CatalogApi and maps network models into domain models. Main categories
 * alone go through a ResultHandler that combines ShopDatabase with the network. getMainCategories
 * builds that handler, calls load() and unwraps the Result it emits into a plain value or a Single
 * error. Inside the handler, the DB read wraps failures in Result.Error instead of failing,
 * shouldFetch decides from that Result whether to use the network, and saveCallResult replaces the
 * stored catalog with the fetched items.
 */
package ru.ralvodex.dallavik.repository.shop.catalog

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.dallavik.data.network.api.CatalogApi
import ru.ralvodex.dallavik.data.storage.db.ShopDatabase
import ru.ralvodex.dallavik.domain.entities.ads.Ad
import ru.ralvodex.dallavik.domain.entities.banners.WestpowerBanner
import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategoryList
import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategoryList
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.catalog.promotions.main.MainPromotionList
import ru.ralvodex.dallavik.domain.entities.catalog.search.CatalogSearchResponse
import ru.ralvodex.dallavik.domain.entities.common.Result
import ru.ralvodex.dallavik.repository.datamappers.ResultHandler
import ru.ralvodex.dallavik.repository.datamappers.catalog.toDB
import ru.ralvodex.dallavik.repository.datamappers.catalog.toDomainModel

class CatalogRepositoryImpl @Inject constructor(
    private val server: CatalogApi,
    private val shopDatabase: ShopDatabase
) : CatalogRepository {

    override fun barcodeSearch(barcode: String): Single<ProductItem> = server.barcodeSearch(barcode)
        .map { it.toDomainModel() }

    override fun getAd(id: Long): Single<Ad> = server.getAd(id)
        .map { it.toDomainModel() }

    override fun getBanners(): Single<List<WestpowerBanner>> {
        // A null items list yields an empty list rather than an error.
        return server.getBanners(true).map { responseNM ->
            responseNM.items?.map { it.toDomainModel() } ?: emptyList()
        }
    }

    /**
     * The API takes the id as a string, so 42 is sent as "42".
     */
    override fun getCategoriesById(id: Int): Single<SubCategoryList> = server.getCategoriesById(id.toString())
        .map { it.toDomainModel() }

    /**
     * A Result.Error becomes a failed Single carrying result.t, and a Result.Success becomes its
     * data, so callers never see the Result wrapper.
     */
    override fun getMainCategories(skipCache: Boolean): Single<MainCategoryList> =
        loadMainCategories(skipCache)
        .load()
        .flatMap { result ->
            when (result) {
                is Result.Error -> {
                    Single.error<MainCategoryList>(result.t)
                }
                is Result.Success -> {
                    Single.just(result.data)
                }
            }
        }

    override fun getMainPromotions(): Single<MainPromotionList> = server.getMainPromotions()
        .map { it.toDomainModel() }

    override fun search(query: String, page: Int, pageSize: Int): Single<CatalogSearchResponse> =
        server.search(query, page, pageSize)
            .map { it.toDomainModel() }

    // Главные категории берутся из БД, а при skipCache, ошибке или пустом кэше — из сети
    private fun loadMainCategories(skipCache: Boolean) = object : ResultHandler<MainCategoryList>() {

        override fun loadFromApi(): Single<MainCategoryList> = server
            .getMainCategories()
            .map { it.toDomainModel() }

        // onErrorReturn turns any read or mapping failure into Result.Error with a null first
        // argument, so this Single succeeds and shouldFetch can react to the failure.
        override fun loadFromDb(): Single<Result<MainCategoryList>> {
            return shopDatabase.catalogDao.fetch()
                .map { it.toDomainModel() }
                .map<Result<MainCategoryList>> { domainMainCategories ->
                    Result.Success(domainMainCategories)
                }
                .onErrorReturn { Result.Error(null, it) }
        }

        override fun saveCallResult(item: MainCategoryList): Completable {
            // fromCallable defers the replace until the Completable is subscribed, and an
            // exception thrown by the DAO surfaces as onError.
            return Completable.fromCallable {
                shopDatabase.catalogDao.replaceCatalogWithItems(item.toDB())
            }
        }

        override fun shouldFetch(data: Result<MainCategoryList>): Boolean {
            // With skipCache true this is true whatever the DB returned; with skipCache false and
            // a Success, the outcome hinges only on the isNull check of its data. The safe cast
            // yields null for an Error, but the Error case is already matched first.
            return skipCache || data is Result.Error || (data as? Result.Success<*>)?.data.isNull()
        }
    }
}
