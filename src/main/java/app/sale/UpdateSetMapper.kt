package app.sale

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.sale.SaleModelImpl

/**
 * Stateless wrapper, so the shared INSTANCE can be reused wherever this mapping is needed.
 */
class UpdateSetMapper : Function1<LceStateGeneric<List<Set>>, SaleModelImpl.Action.UpdateSet> {
    companion object {
        val INSTANCE = UpdateSetMapper()
    }

    /**
     * Passes the load state through unchanged, including loading and error states.
     */
    override fun invoke(lceState: LceStateGeneric<List<Set>>) = SaleModelImpl.Action.UpdateSet(lceState)
}
