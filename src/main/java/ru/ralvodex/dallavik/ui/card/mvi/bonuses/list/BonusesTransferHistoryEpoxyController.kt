package ru.ralvodex.dallavik.ui.card.mvi.bonuses.list

import com.airbnb.epoxy.TypedEpoxyController
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.BonusesTransferScreen
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.list.models.transferItemModelView

class BonusesTransferHistoryEpoxyController :
    TypedEpoxyController<List<BonusesTransferScreen.BonusesTransfer>>() {

    /**
     * Null data builds no models and leaves the list empty.
     */
    override fun buildModels(data: List<BonusesTransferScreen.BonusesTransfer>?) {
        data?.forEachIndexed { index, transfer ->
            transferItemModelView {
                // The transfer date string plus the row position is the model id, so rows with equal dates stay distinct.
                id("${transfer.date}_$index")
                name(transfer.name)
                // The view's sign prefix needs both the amount and the type.
                amount(Pair(transfer.amount, transfer.type))
                type(transfer.type)
                date(transfer.date)
            }
        }
    }
}
