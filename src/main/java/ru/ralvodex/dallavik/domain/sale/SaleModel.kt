/*
 * Declares the sales and promotions model as trigger methods paired with observable result
 * streams. Most calls return nothing, and their outcome is exposed on a matching Observable,
 * usually wrapped in LceStateGeneric with Throwable as the error type. Where a data kind has both
 * a plain call and a FromDb call, only one stream of that result type is declared.
 */
package ru.ralvodex.dallavik.domain.sale

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.Category
import ru.ralvodex.dallavik.domain.entities.sale.PersonalPromotion
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCatalog
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCategory
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCollection
import ru.ralvodex.dallavik.domain.entities.sale.PromotionFavoriteStatus
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.domain.entities.sale.Sale
import ru.ralvodex.dallavik.domain.entities.sale.Sales
import ru.ralvodex.dallavik.domain.entities.sale.SalesSet
import ru.ralvodex.dallavik.domain.sale.entities.SalePage

interface SaleModel {
  fun syncSales()
  fun fetchSales()
  fun getSalesFromDb()
  val sales: Observable<LceStateGeneric<Sales, Throwable>>
  val categories: Observable<LceStateGeneric<List<Category>, Throwable>>

  /**
   * The page is set through changeCurrentPage and read back from currentPage, not returned.
   */
  fun changeCurrentPage(page: SalePage)
  val currentPage: Observable<SalePage>

  fun getSaleById(id: String)
  val saleByIdState: Observable<LceStateGeneric<Sale, Throwable>>

  /**
   * favouriteRelay is typed for the same Sale and Int pair that this method takes.
   */
  fun favouriteSale(model: Sale, action: Int)
  /**
   * Exposed as a PublishRelay rather than an Observable, so holders can push values too; a
   * PublishRelay delivers only to subscribers present when a value is emitted.
   */
  val favouriteRelay: PublishRelay<Pair<Sale, Int>>

  fun setSelectedCategory(category: PromotionCategory)
  val selectedCategoryState: Observable<PromotionCategory>
  fun getSetSales(set: SalesSet)
  val setSales: Observable<LceStateGeneric<Sales, Throwable>>
  fun getSetById(id: String)
  fun getSetSalesById(id: String)

  val setByIdState: Observable<LceStateGeneric<SalesSet, Throwable>>
  fun getPersonalPromotions()
  val personalPromotionsState: Observable<LceStateGeneric<PersonalPromotion, Throwable>>
  fun setCurrentSaleList(saleList: List<Sale>)
  val currentSaleList: Observable<List<Sale>>

  val havePersonalSales: Observable<Boolean>
  val personalSales: Observable<List<Sale>>

  /**
   * Unlike the other queries, the authorisation check returns its Observable straight to the
   * caller.
   */
  fun isAuthorised(): Observable<LceStateGeneric<Boolean, Throwable>>

  fun getPromotionCategories()
  val promotionCategoriesState: Observable<LceStateGeneric<List<PromotionCategory>, Throwable>>

  fun getPromotionCollections()
  val promotionCollectionsState: Observable<LceStateGeneric<List<PromotionCollection>, Throwable>>

  /**
   * A bare call leaves both ids null and updateDb true.
   */
  fun getPromotionItems(categoryId: Int? = null, collectionId: Int? = null, updateDb: Boolean = true)
  /**
   * The FromDb variant takes the same optional ids but no updateDb flag.
   */
  fun getPromotionItemsFromDb(categoryId: Int? = null, collectionId: Int? = null)
  val promotionItemsState: Observable<LceStateGeneric<List<PromotionItem>, Throwable>>

  fun getPromotionCollectionFromDb(collectionId: Int)
  val promotionCollectionState: Observable<LceStateGeneric<PromotionCollection, Throwable>>

  fun getPromotionItem(promotionId: Int)
  fun getPromotionItemFromDb(promotionId: Int)
  val promotionItemState: Observable<LceStateGeneric<PromotionItem, Throwable>>

  val promotionCatalog: Observable<LceStateGeneric<PromotionCatalog, Throwable>>
  fun fetchPromotionCatalog()

  fun setPromotionFavoriteStatus(promotionId: Int, favoriteVersion: Int, status: String)
  /**
   * Each emission pairs an Int with a state, so results from separate calls share one stream.
   */
  val promotionFavoriteStatus: Observable<Pair<Int, LceStateGeneric<PromotionFavoriteStatus, Throwable>>>

  fun fetchPromotionFavorites()
  fun getPromotionFavoritesFromDb()
  val promotionFavorites: Observable<LceStateGeneric<List<PromotionItem>, Throwable>>
}
