package history.filter.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.history.mvi.filter.ScreenAction

/** Back from the filter screen: unapplied choices are dropped and the screen closes. */
class BackPressed2 : ScreenAction()

/** Cancel: leaves the screen the same way as back. */
class CancelPressed : ScreenAction()

/** Retry loading the partner list. */
class RefreshPartners : ScreenAction()

/** Sent once when the screen binds, to load the filter list. */
object ResetRequested : ScreenAction()

/** Apply: stores the chosen filter. */
class UpdateFilter : ScreenAction()

/** The stored filter was saved, so the screen may close. */
class FilterUpdate : ScreenAction()

/** Loading state of the partner list. */
data class UpdateLceState2(val lceState: LceStateGeneric<Unit, String>) : ScreenAction()
