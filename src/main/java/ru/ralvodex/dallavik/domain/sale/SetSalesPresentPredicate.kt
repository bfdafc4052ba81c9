/*
 * Accepts a SaleModelImpl.State only when setSales is non-null; an input of any other type throws
 * ClassCastException.
 */
package ru.ralvodex.dallavik.domain.sale

import io.reactivex.functions.Predicate

class SetSalesPresentPredicate<T>: Predicate<Any> {
    override fun test(t: Any): Boolean {
        return (t as SaleModelImpl.State).setSales != null
    }
}
