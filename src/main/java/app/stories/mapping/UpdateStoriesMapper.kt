/*
 * Wraps the story-preview list state, whatever its kind, unchanged into Action.UpdateStories, with
 * the result typed only as Any.
 */
package app.stories.mapping

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.stories.Action
import ru.ralvodex.dallavik.domain.entities.stories.StoryPreview

object UpdateStoriesMapper : ((LceStateGeneric<List<StoryPreview>, Throwable>) -> Any) {
    override fun invoke(generic: LceStateGeneric<List<StoryPreview>, Throwable>): Any =
            Action.UpdateStories(generic)
}
