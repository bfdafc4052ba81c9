/*
 * Action carrying a content loading state, driving the button spinner, the dialog progress and
 * error snackbars.
 */
package go.shoppingcart

import kotlin.Unit
import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ContentLoadingState(val state: LceStateGeneric<Unit, String>) : ScreenAction()
