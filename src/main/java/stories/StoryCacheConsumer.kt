/*
 * Receives a story fetched from the network and, only when caching was requested, converts it to
 * its database form and adds it to the stories table.
 */
package stories

import io.reactivex.functions.Consumer

import ru.ralvodex.dallavik.data.network.models.story.StoryDataNM
import ru.ralvodex.dallavik.repository.datamappers.story.toDB
import ru.ralvodex.dallavik.repository.stories.StoriesRepositoryImpl

internal class StoryCacheConsumer(
    private val shouldCache: Boolean,
    private val repository: StoriesRepositoryImpl
) : Consumer<StoryDataNM> {

    @Throws(Exception::class)
    override fun accept(dataNM: StoryDataNM) {
        if (shouldCache) {
            val storyDB = dataNM.toDB()
            repository.appDatabase.storiesDao.add(storyDB)
        }
    }
}
