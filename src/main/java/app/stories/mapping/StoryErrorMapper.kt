/*
 * Turns a failure into an UpdateStory action that carries the Throwable inside an Error state.
 */
package app.stories.mapping

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.stories.Action

object StoryErrorMapper : ((Throwable) -> Action) {
    override fun invoke(e: Throwable): Action =
            Action.UpdateStory(LceStateGeneric.Error(e))
}
