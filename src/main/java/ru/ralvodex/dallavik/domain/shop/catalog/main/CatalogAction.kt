/*
 * Defines every change the catalog model can apply to its state. Each data class carries one
 * section's LceStateGeneric, with Throwable as its error type, and DoNothing is for requests that
 * need no state change.
 */
package ru.ralvodex.dallavik.domain.shop.catalog.main

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.ads.Ad
import ru.ralvodex.dallavik.domain.entities.banners.WestpowerBanner
import ru.ralvodex.dallavik.domain.entities.catalog.MainCategoryAndPromo

sealed class CatalogAction {
    object DoNothing : CatalogAction()
    /**
     * Only reduceState consumes this action. It sets shoppingCartLoading.
     */
    data class ShoppingCartLoadingUpdated(val state: LceStateGeneric<Unit, Throwable>) : CatalogAction()
    data class MainCategoryAndPromoUpdated(val state: LceStateGeneric<MainCategoryAndPromo, Throwable>) : CatalogAction()
    data class AdResult(val state: LceStateGeneric<Ad, Throwable>): CatalogAction()
    data class FetchBannersResult(val state: LceStateGeneric<List<WestpowerBanner>, Throwable>) : CatalogAction()
}
