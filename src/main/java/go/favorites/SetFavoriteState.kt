/*
 * Action whose LceStateGeneric is typed by a Pair of Int and Boolean, plus String.
 */
package go.favorites

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class SetFavoriteState(
    val state: LceStateGeneric<Pair<Int, Boolean>, String>
) : ScreenAction()
