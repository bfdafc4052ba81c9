/*
 * Maps every state, whatever its kind, to Action.Nothing, and the input is never read.
 */
package app.stories.mapping

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.stories.Action

object NoOpErrorMapper : ((LceStateGeneric<*, *>) -> Action?) {
    override operator fun invoke(state: LceStateGeneric<*, *>): Action = Action.Nothing
}
