/*
 * Accepts a SaleModelImpl.State whose currentSaleList is non-null; an empty list still passes
 * because only null is rejected.
 */
package ru.ralvodex.dallavik.domain.sale

import io.reactivex.functions.Predicate

class CurrentSaleListPresentPredicate<T>: Predicate<Any> {
    override fun test(t: Any): Boolean {
        return (t as SaleModelImpl.State).currentSaleList != null
    }
}
