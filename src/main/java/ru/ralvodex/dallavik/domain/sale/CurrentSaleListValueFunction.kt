/*
 * Returns the currentSaleList of a SaleModelImpl.State; a null list throws NullPointerException,
 * so CurrentSaleListPresentPredicate should filter first.
 */
package ru.ralvodex.dallavik.domain.sale

import io.reactivex.functions.Function

import ru.ralvodex.dallavik.domain.entities.sale.Sale

class CurrentSaleListValueFunction<T, R>: Function<Any, Any> {
    override fun apply(t: Any): List<Sale> {
        return (t as SaleModelImpl.State).currentSaleList!!
    }
}
