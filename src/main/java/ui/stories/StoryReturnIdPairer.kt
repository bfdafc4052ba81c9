package ui.stories

import io.reactivex.functions.BiFunction

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.stories.Story

import story.pager.SlidePagerPresenter

/**
 * Pairs each story state with the pending return id. The pair keeps the id it received, even after
 * the reset below.
 */
class StoryReturnIdPairer(
    private val presenter: SlidePagerPresenter
) : BiFunction<Any, Any, Any> {

    override fun apply(story: Any, returnStoryId: Any): Any {
        // Reset the pending return id once the story it points to is loaded
        if (returnStoryId == (story as LceStateGeneric<Story, *>).content?.id) {
            presenter.returnStoryId.accept(-1)
        }
        return story to returnStoryId
    }
}
