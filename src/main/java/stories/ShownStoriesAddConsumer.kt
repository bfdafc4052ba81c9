/*
 * An error consumer that, whatever the Throwable, stores every story of the given stories request
 * in the shown-stories table, each with its flag set to true.
 */
package stories

import io.reactivex.functions.Consumer

import ru.ralvodex.dallavik.data.network.models.story.StoriesRequestNM
import ru.ralvodex.dallavik.data.storage.db.models.ShownStoryDB
import ru.ralvodex.dallavik.repository.stories.StoriesRepositoryImpl

internal class ShownStoriesAddConsumer(
    private val repository: StoriesRepositoryImpl,
    private val storiesRequest: StoriesRequestNM
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        repository.appDatabase.shownStoriesDao.addAll(
            storiesRequest.data.stories.map { ShownStoryDB(it.id, true) }
        )
    }
}
