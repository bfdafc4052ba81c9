package historymodel

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.history.HistoryModelImpl

/**
 * Tags each service evaluation load state with the request's cheque id.
 */
class EvaluationServiceMapper(private val request: HistoryModelImpl.Request.SetServiceEvaluation) :
    (LceStateGeneric) -> HistoryModelImpl.Action {
    override fun invoke(state: LceStateGeneric): HistoryModelImpl.Action =
        HistoryModelImpl.Action.UpdateEvaluationService(request.chequeId, state)
}
