/*
 * Unwraps promotionFavoriteStatus, a Pair of an Int and an LceStateGeneric of
 * PromotionFavoriteStatus and Throwable; a null field throws NullPointerException, so
 * PromotionFavoriteStatusPresentPredicate should filter first.
 */
package ru.ralvodex.dallavik.domain.sale

import io.reactivex.functions.Function

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.PromotionFavoriteStatus

class PromotionFavoriteStatusValueFunction<T, R> : Function<Any, Any> {
    override fun apply(t: Any): Pair<Int, LceStateGeneric<PromotionFavoriteStatus, Throwable>> {
        return (t as SaleModelImpl.State).promotionFavoriteStatus!!
    }
}
