/*
 * Unwraps promotionCollectionsState, an LceStateGeneric of a PromotionCollection list and
 * Throwable; a null field throws NullPointerException, so
 * PromotionCollectionsStatePresentPredicate should filter first.
 */
package ru.ralvodex.dallavik.domain.sale

import io.reactivex.functions.Function

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCollection

class PromotionCollectionsStateValueFunction<T, R> : Function<Any, Any> {
    override fun apply(t: Any): LceStateGeneric<List<PromotionCollection>, Throwable> {
        return (t as SaleModelImpl.State).promotionCollectionsState!!
    }
}
