/*
 * Maps a single stream value for the card presenter, chosen by a mode number. Modes 0 and 1 both
 * convert an LCE state to its UI form with the presenter's resource reader; any other mode ignores
 * the input, sends an analytics event and emits RaltalixClicked.
 */
package app.card.listeners

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.ui.card.mvi.card.CardPresenter
import ru.ralvodex.dallavik.ui.card.mvi.card.RaltalixClicked
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi

private const val MAP_LCE_NEWS_UP_READ = 0
private const val MAP_IS_EXPANDED_TO_LCE = 1

class RaltalixMapper(private val presenter: CardPresenter,
                  private val whatToMap: Int): Function<Any, Any> {

    // Maps an LceStateGeneric to its UI state; any other mode reports the tap and emits RaltalixClicked
    override fun apply(any: Any): Any =
        when (whatToMap) {
            // Modes 0 and 1 take the same path; the cast checks only that the input is an
            // LceStateGeneric, not its content type.
            MAP_LCE_NEWS_UP_READ -> (any as LceStateGeneric<*, Throwable>)
                .toLceStateUi(presenter.resourceReader)
            MAP_IS_EXPANDED_TO_LCE ->  (any as LceStateGeneric<*, Throwable>)
                .toLceStateUi(presenter.resourceReader)
            else -> {
                // The event is sent once for every value mapped in this mode, before the marker
                // object is emitted.
                presenter.analyticsService.sendEvent(Event.EVENT_RALTALIX_ALL_NEWS_TAP)
                RaltalixClicked
            }
        }

}
