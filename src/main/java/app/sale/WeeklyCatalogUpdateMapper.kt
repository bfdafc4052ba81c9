/*
 * Wraps each weekly-catalog LCE state, unchanged, in a WeeklyCatalogUpdate action; the mapper
 * keeps no state, so the shared INSTANCE can serve every caller.
 */
package app.sale

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.WeeklyCatalog
import ru.ralvodex.dallavik.domain.sale.WeeklyCatalogModelImpl

class WeeklyCatalogUpdateMapper : Function1<LceStateGeneric<WeeklyCatalog, Throwable>, WeeklyCatalogModelImpl.Action.WeeklyCatalogUpdate> {
    companion object {
        val INSTANCE = WeeklyCatalogUpdateMapper()
    }

    override fun invoke(lceState: LceStateGeneric<WeeklyCatalog, Throwable>) = WeeklyCatalogModelImpl.Action.WeeklyCatalogUpdate(lceState)
}
