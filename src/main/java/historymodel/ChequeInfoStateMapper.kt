/*
 * Turns a cheque-details state into an UpdateChequeInfoState action tagged with the chequeId of
 * the FetchChequeInfo request it was built for.
 */
package historymodel

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.history.ChequeDetails
import ru.ralvodex.dallavik.domain.history.HistoryModelImpl

/**
 * One instance is made per request, so each result stays tied to its own cheque id.
 */
class ChequeInfoStateMapper(private val request: HistoryModelImpl.Request.FetchChequeInfo) : (LceStateGeneric<ChequeDetails, Throwable>) -> HistoryModelImpl.Action {
    override fun invoke(state: LceStateGeneric<ChequeDetails, Throwable>): HistoryModelImpl.Action =
        HistoryModelImpl.Action.UpdateChequeInfoState(request.chequeId, state)
}
