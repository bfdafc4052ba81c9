/*
 * Accepts a SaleModelImpl.State only when the single-collection field promotionCollectionState is
 * non-null; an input of any other type throws ClassCastException.
 */
package ru.ralvodex.dallavik.domain.sale

import io.reactivex.functions.Predicate

class PromotionCollectionStatePresentPredicate<T> : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return (t as SaleModelImpl.State).promotionCollectionState != null
    }
}
