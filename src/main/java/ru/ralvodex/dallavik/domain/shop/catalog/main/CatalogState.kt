/*
 * Holds one mutable snapshot of catalog loading states for the cart, categories with promotions,
 * banners and an ad.
 */
package ru.ralvodex.dallavik.domain.shop.catalog.main

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.ads.Ad
import ru.ralvodex.dallavik.domain.entities.banners.WestpowerBanner
import ru.ralvodex.dallavik.domain.entities.catalog.MainCategoryAndPromo

/**
 * Every field defaults to null, which is apart from any LceStateGeneric value, so readers must
 * handle the unset case; the var fields allow in-place updates without copy().
 */
data class CatalogState(
    var shoppingCartLoading: LceStateGeneric<Unit, Throwable>? = null,
    var categoryAndPromo: LceStateGeneric<MainCategoryAndPromo, Throwable>? = null,
    var bannersState: LceStateGeneric<List<WestpowerBanner>, Throwable>? = null,
    var adState: LceStateGeneric<Ad, Throwable>? = null
)
