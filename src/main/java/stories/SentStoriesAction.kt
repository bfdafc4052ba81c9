/*
 * An Rx Action that, when run, records the given story id as sent in the repository's
 * shown-stories persistence.
 */
package stories

import io.reactivex.functions.Action

import ru.ralvodex.dallavik.repository.stories.StoriesRepositoryImpl

internal class SentStoriesAction(
    private val repository: StoriesRepositoryImpl,
    private val storyId: Int
) : Action {

    @Throws(Exception::class)
    override fun run() {
        repository.shownStoriesPersistence.addSentStories(storyId)
    }
}
