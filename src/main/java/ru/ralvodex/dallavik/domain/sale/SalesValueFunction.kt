/*
 * Unwraps sales, an LceStateGeneric of Sales and Throwable; a null field throws
 * NullPointerException, so SalesPresentPredicate should filter first.
 */
package ru.ralvodex.dallavik.domain.sale

import io.reactivex.functions.Function

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.Sales

class SalesValueFunction<T, R>: Function<Any, Any> {
    override fun apply(t: Any): LceStateGeneric<Sales, Throwable> {
        return (t as SaleModelImpl.State).sales!!
    }
}
