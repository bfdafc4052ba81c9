/*
 * Turns each paged OperationUi item into an Epoxy row and turns row clicks into a stream of domain
 * operations. buildItemModel overrides the paging controller's per-item hook. Each operation row's
 * click listener pushes an (ON_CLICK, Operation) pair into the shared eventsRelay, and
 * onOperationClick reads that same relay back through filterEvents with the same key.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.list

import com.airbnb.epoxy.EpoxyModel
import io.reactivex.Observable
import java.util.UUID
import kotlinx.coroutines.ObsoleteCoroutinesApi
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.wallet.Operation
import ru.ralvodex.dallavik.domain.wallet.entities.OperationUi
import ru.ralvodex.dallavik.domain.wallet.entities.toOperation
import ru.ralvodex.dallavik.ui.core.epoxy.PagingEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.models.DateHeaderModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.models.TransactionsHistoryModelViewModel_

/**
 * Key that tags click pairs in eventsRelay; onOperationClick filters with the same value, so the
 * two must stay in step.
 */
private const val ON_CLICK = 1

@ObsoleteCoroutinesApi
class OperationsEpoxyController : PagingEpoxyController<OperationUi>() {

    override fun buildItemModel(currentPosition: Int, item: OperationUi?): EpoxyModel<*> =
        if (item is OperationUi.Operation) {
            TransactionsHistoryModelViewModel_().apply {
                id(item.id)
                bankIcon(item.imageUrl)
                additionalImageUrl(item.additionalImageId)
                // The multiple-operations mark shows when the operation has any child or parent
                // operations; for example, one child and no parents shows it.
                multipleIsVisible(item.childOperations.isNotEmpty() || item.parentOperations.isNotEmpty())
                sign(item.moneyFlowDirection)
                amount(item.amount)
                currency(item.currency.symbol)
                bankName(item.merchant)
                transactionDatetime(item.timestamp)
                paddingList(intArrayOf(0, 0, 0, 0))
                description(item.name)
                // toOperation runs inside the listener, so the domain Operation is built when the
                // row is clicked, not when the model is built.
                clickListener { view -> eventsRelay.accept(ON_CLICK to item.toOperation()) }
            }
        } else if (item is OperationUi.OperationHeader) {
            DateHeaderModelViewModel_().apply {
                // The prefix keeps header ids apart from operation ids, and two headers with the
                // same timestamp get the same id.
                id("Headed_${item.timestamp}")
                date(item.timestamp)
            }
        } else {
            // Fallback for a null item or any other OperationUi subtype: a date header with no
            // date set and a new random id on every build.
            DateHeaderModelViewModel_().apply {
                id(UUID.randomUUID().toString())
            }
        }

    fun onOperationClick(): Observable<Operation> = eventsRelay.filterEvents(ON_CLICK)
}
