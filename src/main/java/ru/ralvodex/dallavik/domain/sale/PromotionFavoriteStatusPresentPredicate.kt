/*
 * Accepts a SaleModelImpl.State only when promotionFavoriteStatus is non-null; an input of any
 * other type throws ClassCastException.
 */
package ru.ralvodex.dallavik.domain.sale

import io.reactivex.functions.Predicate

class PromotionFavoriteStatusPresentPredicate<T> : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return (t as SaleModelImpl.State).promotionFavoriteStatus != null
    }
}
