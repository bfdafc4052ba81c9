/*
 * Unwraps setSales, an LceStateGeneric of Sales kept apart from the sales field; a null field
 * throws NullPointerException, so SetSalesPresentPredicate should filter first.
 */
package ru.ralvodex.dallavik.domain.sale

import io.reactivex.functions.Function

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.Sales

class SetSalesValueFunction<T, R>: Function<Any, Any> {
    override fun apply(t: Any): LceStateGeneric<Sales, Throwable> {
        return (t as SaleModelImpl.State).setSales!!
    }
}
