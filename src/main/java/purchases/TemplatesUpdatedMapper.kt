package purchases

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.purchases.Action

object TemplatesUpdatedMapper : (LceStateGeneric) -> Action {
    /**
     * Wraps the state unchanged into a TemplatesUpdated action.
     */
    override fun invoke(data: LceStateGeneric) = Action.TemplatesUpdated(data)
}
