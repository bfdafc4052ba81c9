/*
 * Unwraps the havePersonalSales flag as a Boolean; an unset flag makes the !! throw
 * NullPointerException, so filter with HavePersonalSalesPresentPredicate first.
 */
package ru.ralvodex.dallavik.domain.sale

import io.reactivex.functions.Function

class HavePersonalSalesValueFunction<T, R>: Function<Any, Any> {
    override fun apply(t: Any): Boolean {
        return (t as SaleModelImpl.State).havePersonalSales!!
    }
}
