/*
 * Paging Epoxy controller that turns each PurchaseDivKitData position into one purchase history
 * item model, with the id and data taken from the item.
 */
package ru.ralvodex.dallavik.ui.history.mvi.purchases

import com.airbnb.epoxy.EpoxyModel
import kotlinx.coroutines.ObsoleteCoroutinesApi
import ru.ralvodex.dallavik.domain.entities.history.PurchaseDivKitData
import ru.ralvodex.dallavik.ui.core.epoxy.PagingEpoxyController
import ru.ralvodex.dallavik.ui.history.mvi.anniversary.items.PurchaseHistoryItemModeViewModel_

@ObsoleteCoroutinesApi
class PurchaseHistoryListEpoxyController : PagingEpoxyController<PurchaseDivKitData>() {
  /**
   * A null item, such as a placeholder position, gives a model with a null id and no bound data;
   * otherwise the model gets the item's id and the item itself.
   */
  override fun buildItemModel(currentPosition: Int, item: PurchaseDivKitData?): EpoxyModel<*> {
    return PurchaseHistoryItemModeViewModel_()
        .id(item?.id)
        .apply { if (item != null) model(item) }
  }
}
