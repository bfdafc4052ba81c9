/*
 * Returns Action.Nothing for any state passed in, and the state's kind and contents are never
 * examined.
 */
package app.stories.mapping

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.stories.Action

object NoOpStateMapper : ((LceStateGeneric<*, *>) -> Action?) {
    override operator fun invoke(state: LceStateGeneric<*, *>): Action = Action.Nothing
}
