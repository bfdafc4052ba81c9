/*
 * An error consumer that, whatever the Throwable, saves the given story id to the shown-stories
 * table with its flag set to false.
 */
package stories

import io.reactivex.functions.Consumer

import ru.ralvodex.dallavik.data.storage.db.models.ShownStoryDB
import ru.ralvodex.dallavik.repository.stories.StoriesRepositoryImpl

internal class ShownStoryErrorConsumer(
    private val repository: StoriesRepositoryImpl,
    private val storyId: Int
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        repository.appDatabase.shownStoriesDao.add(ShownStoryDB(storyId, false))
    }
}
