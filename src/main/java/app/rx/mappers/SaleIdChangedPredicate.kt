/*
 * Filters LCE states by comparing the shared Anniversary.saleId with the presenter's sale key,
 * without looking at the state passed in.
 */
package app.rx.mappers

import io.reactivex.functions.Predicate
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.history.anniversary.Anniversary
import ru.ralvodex.dallavik.ui.sale.mvi.details.SaleDetailsPresenter

class SaleIdChangedPredicate(@JvmField val presenter: SaleDetailsPresenter) : Predicate<LceStateGeneric<*, *>> {
    override fun test(state: LceStateGeneric<*, *>): Boolean {
        // Passes every state while the two ids differ and blocks all of them while they match.
        return Anniversary.saleId != presenter.saleDetailsKey.saleId
    }
}
