/*
 * Declares the catalog data contract: promotions, banners, main categories with an optional cache
 * bypass, subcategories by numeric id, and ads by id. It also inherits barcode and paged text
 * search from SearchRepository, and every call yields its result once or fails.
 */
package ru.ralvodex.dallavik.repository.shop.catalog

import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.ads.Ad
import ru.ralvodex.dallavik.domain.entities.banners.WestpowerBanner
import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategoryList
import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategoryList
import ru.ralvodex.dallavik.domain.entities.catalog.promotions.main.MainPromotionList

interface CatalogRepository : SearchRepository {

    fun getMainPromotions(): Single<MainPromotionList>

    fun getBanners(): Single<List<WestpowerBanner>>

    fun getMainCategories(skipCache: Boolean): Single<MainCategoryList>

    fun getCategoriesById(id: Int): Single<SubCategoryList>

    fun getAd(id: Long): Single<Ad>
}
