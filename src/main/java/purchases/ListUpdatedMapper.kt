package purchases

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.purchases.Action

object ListUpdatedMapper : (LceStateGeneric) -> Action {
    /**
     * Wraps the state unchanged into a ListUpdated action.
     */
    override fun invoke(data: LceStateGeneric) = Action.ListUpdated(data)
}
