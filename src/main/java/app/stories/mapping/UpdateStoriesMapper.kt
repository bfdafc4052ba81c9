package app.stories.mapping

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.stories.Action

/**
 * Wraps the state as-is, so loading, content and error all reach UpdateStories.
 */
object UpdateStoriesMapper : ((LceStateGeneric<*>) -> Any) {
    override fun invoke(generic: LceStateGeneric<*>): Any =
            Action.UpdateStories(generic)
}
