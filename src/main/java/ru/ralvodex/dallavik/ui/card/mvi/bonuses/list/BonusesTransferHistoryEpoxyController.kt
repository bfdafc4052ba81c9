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
        data?.forEach { transfer ->
            transferItemModelView {
                // The transfer date string is the model id, so Epoxy diffs rows by date.
                id(transfer.date.toString())
                name(transfer.name)
                // The view's sign prefix needs both the amount and the type.
                amount(Pair(transfer.amount, transfer.type))
                type(transfer.type)
                date(transfer.date)
            }
        }
    }
}
