package purchases

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.purchases.Action

object ListUpdatedSecondaryMapper : (LceStateGeneric) -> Action {
    /**
     * Identical to ListUpdatedMapper; the state becomes a ListUpdated action unchanged.
     */
    override fun invoke(data: LceStateGeneric) = Action.ListUpdated(data)
}
