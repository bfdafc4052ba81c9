/*
 * Unwraps currentPage from a SaleModelImpl.State as a SalePage; a null page throws
 * NullPointerException, so CurrentPagePresentPredicate should run first.
 */
package ru.ralvodex.dallavik.domain.sale

import io.reactivex.functions.Function

import ru.ralvodex.dallavik.domain.sale.entities.SalePage

class CurrentPageValueFunction<T, R>: Function<Any, Any> {
    override fun apply(t: Any): SalePage {
        return (t as SaleModelImpl.State).currentPage!!
    }
}
