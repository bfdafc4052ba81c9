/*
 * Accepts a SaleModelImpl.State only when saleById is non-null; an input of any other type throws
 * ClassCastException.
 */
package ru.ralvodex.dallavik.domain.sale

import io.reactivex.functions.Predicate

class SaleByIdPresentPredicate<T>: Predicate<Any> {
    override fun test(t: Any): Boolean {
        return (t as SaleModelImpl.State).saleById != null
    }
}
