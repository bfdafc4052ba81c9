/*
 * Turns each BonuseDivKitData item of the paged list into a BonusesItemModel_ row.
 */
package ru.ralvodex.dallavik.ui.history.mvi.bonuses

import com.airbnb.epoxy.EpoxyModel
import kotlinx.coroutines.ObsoleteCoroutinesApi
import ru.ralvodex.dallavik.domain.entities.history.BonuseDivKitData
import ru.ralvodex.dallavik.ui.core.epoxy.PagingEpoxyController
import ru.ralvodex.dallavik.ui.history.mvi.bonuses.items.BonusesItemModel_

@ObsoleteCoroutinesApi
class BonusesHistoryListEpoxyController : PagingEpoxyController<BonuseDivKitData>() {

  override fun buildItemModel(currentPosition: Int, item: BonuseDivKitData?): EpoxyModel<*> {
    return BonusesItemModel_()
        .id(item?.id)
        .apply {
          // For a null item, the model keeps a null id and gets no data bound.
          if (item != null) model(item)
        }
  }
}
