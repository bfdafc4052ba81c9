/*
 * Wraps the state of a list of Shop.Partner entries into an UpdatePartnersState action without
 * inspecting or altering it.
 */
package historymodel

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shops.Shop
import ru.ralvodex.dallavik.domain.history.HistoryModelImpl

object PartnersStateMapper : (LceStateGeneric<List<Shop.Partner>, Throwable>) -> HistoryModelImpl.Action {
    override fun invoke(state: LceStateGeneric<List<Shop.Partner>, Throwable>): HistoryModelImpl.Action =
        HistoryModelImpl.Action.UpdatePartnersState(state)
}
