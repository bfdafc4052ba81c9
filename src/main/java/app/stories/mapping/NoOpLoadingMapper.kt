/*
 * Ignores its state argument entirely and returns Action.Nothing for every loading, content or
 * error input.
 */
package app.stories.mapping

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.stories.Action

object NoOpLoadingMapper : ((LceStateGeneric<*, *>) -> Action?) {
    override operator fun invoke(state: LceStateGeneric<*, *>): Action = Action.Nothing
}
