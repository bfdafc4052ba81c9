/*
 * Turns a list of ShownStoryDB rows into one Completable that runs StoryShownCompletableFunction
 * for each row, using the same device id and story id for all of them.
 */
package stories

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function

import ru.ralvodex.dallavik.data.storage.db.models.ShownStoryDB
import ru.ralvodex.dallavik.repository.stories.StoriesRepositoryImpl

internal class ShownStoriesMarkFunction(
    private val repository: StoriesRepositoryImpl,
    private val deviceId: String,
    private val storyId: Int
) : Function<List<ShownStoryDB>, Completable> {

    override fun apply(unsendData: List<ShownStoryDB>): Completable {
        // An empty list yields a Completable that completes at once.
        return Observable.fromIterable(unsendData)
            .flatMapCompletable(StoryShownCompletableFunction(repository, deviceId, storyId))
    }
}
