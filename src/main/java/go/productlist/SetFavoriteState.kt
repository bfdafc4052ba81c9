package go.productlist

import ru.ralvodex.base.domain.entities.LceStateGeneric

/**
 * Screen action wrapping an LceStateGeneric whose value pairs an Int with a Boolean.
 */
data class SetFavoriteState(
  val state: LceStateGeneric<Pair<Int, Boolean>, String>
) : ScreenAction()
