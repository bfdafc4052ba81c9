/*
 * Accepts a SaleModelImpl.State whose preferredSales list is non-null; an empty list still passes
 * because only null is rejected.
 */
package ru.ralvodex.dallavik.domain.sale

import io.reactivex.functions.Predicate

class PreferredSalesPresentPredicate<T>: Predicate<Any> {
    override fun test(t: Any): Boolean {
        return (t as SaleModelImpl.State).preferredSales != null
    }
}
