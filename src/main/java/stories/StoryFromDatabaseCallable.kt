/*
 * Reads a story by id from the stories table and maps it to a domain Story, falling back to
 * Story.EMPTY when no row is found.
 */
package stories

import java.util.concurrent.Callable

import ru.ralvodex.dallavik.domain.entities.stories.Story
import ru.ralvodex.dallavik.repository.datamappers.story.toDomain
import ru.ralvodex.dallavik.repository.stories.StoriesRepositoryImpl

internal class StoryFromDatabaseCallable(
    private val repository: StoriesRepositoryImpl,
    private val storyId: Int
) : Callable<Story> {

    override fun call(): Story {
        val story = repository.appDatabase.storiesDao.getStory(storyId)?.toDomain()
        return story ?: Story.EMPTY
    }
}
