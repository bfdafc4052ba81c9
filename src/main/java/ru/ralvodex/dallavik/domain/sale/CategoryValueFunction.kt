/*
 * Casts the input to SaleModelImpl.State and returns its category; a null category throws
 * NullPointerException, so CategoryPresentPredicate should filter first.
 */
package ru.ralvodex.dallavik.domain.sale

import io.reactivex.functions.Function

import ru.ralvodex.dallavik.domain.entities.sale.PromotionCategory

class CategoryValueFunction<T, R>: Function<Any, Any> {
    override fun apply(t: Any): PromotionCategory {
        return (t as SaleModelImpl.State).category!!
    }
}
