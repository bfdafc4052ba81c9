/*
 * Unwraps promotionCategoriesState, an LceStateGeneric of a PromotionCategory list and Throwable;
 * a null field throws NullPointerException, so PromotionCategoriesStatePresentPredicate should
 * filter first.
 */
package ru.ralvodex.dallavik.domain.sale

import io.reactivex.functions.Function

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCategory

class PromotionCategoriesStateValueFunction<T, R> : Function<Any, Any> {
    override fun apply(t: Any): LceStateGeneric<List<PromotionCategory>, Throwable> {
        return (t as SaleModelImpl.State).promotionCategoriesState!!
    }
}
