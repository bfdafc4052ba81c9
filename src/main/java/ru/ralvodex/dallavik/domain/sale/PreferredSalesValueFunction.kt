/*
 * Returns the preferredSales list from a SaleModelImpl.State; a null list throws
 * NullPointerException, so PreferredSalesPresentPredicate should filter first.
 */
package ru.ralvodex.dallavik.domain.sale

import io.reactivex.functions.Function

import ru.ralvodex.dallavik.domain.entities.sale.Sale

class PreferredSalesValueFunction<T, R> : Function<Any, Any> {
    override fun apply(t: Any): List<Sale> {
        return (t as SaleModelImpl.State).preferredSales!!
    }
}
