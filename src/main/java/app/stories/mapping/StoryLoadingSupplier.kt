/*
 * Supplies an UpdateStory action whose state comes from LceStateGeneric.Loading(), called on every
 * invoke.
 */
package app.stories.mapping

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.stories.Action

object StoryLoadingSupplier : (() -> Action) {
    override operator fun invoke(): Action =
            Action.UpdateStory(LceStateGeneric.Loading())
}
