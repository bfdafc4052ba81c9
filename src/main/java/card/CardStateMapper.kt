package card

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.card.mvi.info.CardInfoPresenter
import ru.ralvodex.dallavik.ui.card.mvi.info.UpdateSyncState
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi

/** [mode] 0 wraps the mapped state into [UpdateSyncState]; any other value returns the mapped state as is. */
class CardStateMapper(val presenter: CardInfoPresenter, private val mode: Int) : Function<LceStateGeneric<Unit, Throwable>, Any> {
    /**
     * The result type depends on mode, so downstream code must handle both shapes. resourceReader
     * is read from the presenter on every call.
     */
    override fun apply(generic: LceStateGeneric<Unit, Throwable>): Any {
        return when (mode) {
            0 -> UpdateSyncState(generic.toLceStateUi(presenter.resourceReader))
            else -> generic.toLceStateUi(presenter.resourceReader)
        }
    }
}
