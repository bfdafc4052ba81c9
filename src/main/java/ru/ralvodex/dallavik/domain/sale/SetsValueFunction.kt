/*
 * Unwraps sets, an LceStateGeneric of SalesSet and Throwable; a null field throws
 * NullPointerException, so SetsPresentPredicate should filter first.
 */
package ru.ralvodex.dallavik.domain.sale

import io.reactivex.functions.Function

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.SalesSet

class SetsValueFunction<T, R>: Function<Any, Any> {
    override fun apply(t: Any): LceStateGeneric<SalesSet, Throwable> {
        return (t as SaleModelImpl.State).sets!!
    }
}
