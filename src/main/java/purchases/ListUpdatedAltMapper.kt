package purchases

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.purchases.Action

object ListUpdatedAltMapper : (LceStateGeneric) -> Action {
    /**
     * Same mapping as ListUpdatedMapper: the state becomes a ListUpdated action.
     */
    override fun invoke(data: LceStateGeneric) = Action.ListUpdated(data)
}
