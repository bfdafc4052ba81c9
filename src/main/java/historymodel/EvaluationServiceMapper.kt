/*
 * Wraps a cheque-details state from a service evaluation into an UpdateEvaluationService action
 * keyed by the request's chequeId; unlike the product mapper, it carries no code1C.
 */
package historymodel

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.history.ChequeDetails
import ru.ralvodex.dallavik.domain.history.HistoryModelImpl

class EvaluationServiceMapper(private val request: HistoryModelImpl.Request.SetServiceEvaluation) :
    (LceStateGeneric<ChequeDetails, Throwable>) -> HistoryModelImpl.Action {
    override fun invoke(state: LceStateGeneric<ChequeDetails, Throwable>): HistoryModelImpl.Action =
        HistoryModelImpl.Action.UpdateEvaluationService(request.chequeId, state)
}
