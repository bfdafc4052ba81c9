/*
 * Unwraps promotionCatalog, an LceStateGeneric of PromotionCatalog and Throwable, from a
 * SaleModelImpl.State; a null field throws NullPointerException, so
 * PromotionCatalogPresentPredicate should filter first.
 */
package ru.ralvodex.dallavik.domain.sale

import io.reactivex.functions.Function

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCatalog

class PromotionCatalogValueFunction<T, R> : Function<Any, Any> {
    override fun apply(t: Any): LceStateGeneric<PromotionCatalog, Throwable> {
        return (t as SaleModelImpl.State).promotionCatalog!!
    }
}
