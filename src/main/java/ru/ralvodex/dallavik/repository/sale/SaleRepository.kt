/*
 * Declares the sale and promotion data contract in RxJava types. Single is used for one-shot
 * results, Completable for writes with no result, and Observable only for isAuthorised, which can
 * emit more than once. Most lookups come in pairs: one plain and one with a FromDb suffix, both
 * with the same result type. Promotions use Int ids, and sales use String ids.
 */
package ru.ralvodex.dallavik.repository.sale

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.ralvodex.dallavik.data.storage.db.models.SaleDB
import ru.ralvodex.dallavik.domain.entities.sale.PersonalPromotion
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCatalog
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCategory
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCollection
import ru.ralvodex.dallavik.domain.entities.sale.PromotionFavoriteStatus
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.domain.entities.sale.Sale
import ru.ralvodex.dallavik.domain.entities.sale.Sales
import ru.ralvodex.dallavik.domain.entities.sale.SalesSet

interface SaleRepository {

    val promotionCategories: Single<List<PromotionCategory>>

    val promotionCategoriesFromDb: Single<List<PromotionCategory>>

    val promotionCollections: Single<List<PromotionCollection>>

    val promotionCollectionsFromDb: Single<List<PromotionCollection>>

    val promotionFavourites: Single<List<PromotionItem>>

    fun getPromotionItem(promotionId: Int): Single<PromotionItem>

    val promotionFavouritesFromDb: Single<List<PromotionItem>>

    fun getPromotionItemFromDb(promotionId: Int): Single<PromotionItem>

    fun getPromotionCollectionFromDb(collectionId: Int): Single<PromotionCollection>

    val promotionCatalog: Single<PromotionCatalog>

    /**
     * Either id may be null. An override cannot restate the default updateDb = true, so calls made
     * through this interface pass true unless the caller sets it.
     */
    fun getPromotionItems(categoryId: Int?, collectionId: Int?, updateDb: Boolean = true): Single<List<PromotionItem>>

    fun getPromotionItemsFromDb(categoryId: Int?, collectionId: Int?): Single<List<PromotionItem>>

    fun setPromotionFavouriteStatus(promotionId: Int, favoriteVersion: Int, status: String): Single<PromotionFavoriteStatus>

    /**
     * Reports only success or failure, while the plain variant returns the new
     * PromotionFavoriteStatus.
     */
    fun setPromotionFavouriteStatusToDb(promotionId: Int, favoriteVersion: Int, status: String): Single<Unit>

    fun isAuthorised(): Observable<Boolean>

    val sales: Single<Sales>

    fun setFavourite(sale: Sale, action: Int): Single<Sales>

    /**
     * Returns the storage model SaleDB rather than the domain Sale.
     */
    fun fetchPrefferedFromDb(): Single<List<SaleDB>>

    fun sendFavourite(sale: Sale, action: Int): Completable

    fun havePreferredSales(): Single<Boolean>

    val salesFromDb: Single<Sales>

    fun findSale(id: String): Single<Sale>

    fun findSales(saleIds: List<String>): Single<List<Sale>>

    fun findSet(id: String): Single<SalesSet>

    val personalPromotions: Single<PersonalPromotion>
}
