/*
 * Maps a stream value for the card presenter. Mode 0 converts the account LCE state with the
 * presenter's resource reader and wraps it in UpdateAccountState; every other mode ignores its
 * input, sends a carousel analytics event and returns RaltalixClicked.
 */
package app.card.listeners

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.ui.card.mvi.card.CardPresenter
import ru.ralvodex.dallavik.ui.card.mvi.card.UpdateAccountState
import ru.ralvodex.dallavik.ui.card.mvi.card.RaltalixClicked
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.domain.shared.accounts.model.AccountModel

private const val MAP_ACCOUNT_STATE = 0

class UpdateAccountStateMapper(private val presenter: CardPresenter,
                               private val what: Int) : Function<Any, Any> {

    // LceStateGeneric<Any, Throwable>, Unit
    override fun apply(state: Any): Any =
        when (what) {
            // The AccountModel type argument is erased, so this cast verifies only that the input
            // is an LceStateGeneric.
            MAP_ACCOUNT_STATE -> UpdateAccountState(
                (state as LceStateGeneric<AccountModel, Throwable>)
                    .toLceStateUi(presenter.resourceReader))
            else -> {
                // Sent once for every value mapped in this mode.
                presenter.analyticsService.sendEvent(Event.EVENT_RALTALIX_ALL_NEWS_TAP_CAROUSEL)
                RaltalixClicked
            }
        }
}
