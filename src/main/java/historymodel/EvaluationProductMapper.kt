/*
 * Wraps a cheque-details state from a product evaluation into an UpdateEvaluationProduct action,
 * copying the chequeId and code1C from the SetProductEvaluation request it was built with.
 */
package historymodel

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.history.ChequeDetails
import ru.ralvodex.dallavik.domain.history.HistoryModelImpl

class EvaluationProductMapper(private val request: HistoryModelImpl.Request.SetProductEvaluation) :
    (LceStateGeneric<ChequeDetails, Throwable>) -> HistoryModelImpl.Action {
    override fun invoke(state: LceStateGeneric<ChequeDetails, Throwable>): HistoryModelImpl.Action =
        HistoryModelImpl.Action.UpdateEvaluationProduct(request.chequeId, request.code1C, state)
}
