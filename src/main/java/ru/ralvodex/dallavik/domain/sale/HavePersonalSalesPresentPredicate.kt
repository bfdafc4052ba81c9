/*
 * Accepts a SaleModelImpl.State whose havePersonalSales flag is set; a false value still passes
 * because only null is rejected.
 */
package ru.ralvodex.dallavik.domain.sale

import io.reactivex.functions.Predicate

class HavePersonalSalesPresentPredicate<T> : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return (t as SaleModelImpl.State).havePersonalSales != null
    }
}
