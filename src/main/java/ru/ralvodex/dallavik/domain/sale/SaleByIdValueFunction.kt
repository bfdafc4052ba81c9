/*
 * Unwraps saleById, an LceStateGeneric of Sale and Throwable; a null field throws
 * NullPointerException, so SaleByIdPresentPredicate should filter first.
 */
package ru.ralvodex.dallavik.domain.sale

import io.reactivex.functions.Function

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.Sale

class SaleByIdValueFunction<T, R>: Function<Any, Any> {
    override fun apply(t: Any): LceStateGeneric<Sale, Throwable> {
        return (t as SaleModelImpl.State).saleById!!
    }
}
