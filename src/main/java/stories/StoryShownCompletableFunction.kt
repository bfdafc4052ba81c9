/*
 * Maps one ShownStoryDB row to the server call it needs. A shown row marks the story as read, and
 * any other row reports the story as closed. In both cases DispatchAction runs with 1, the
 * repository and the row once the call completes.
 */
package stories

import io.reactivex.Completable
import io.reactivex.functions.Function

import ru.ralvodex.dallavik.data.storage.db.models.ShownStoryDB
import ru.ralvodex.dallavik.repository.stories.StoriesRepositoryImpl

import accountactions.DispatchAction

internal class StoryShownCompletableFunction(
    private val repository: StoriesRepositoryImpl,
    private val deviceId: String,
    private val storyId: Int
) : Function<ShownStoryDB, Completable> {

    override fun apply(unsendData: ShownStoryDB): Completable {
        val completable: Completable
        if (unsendData.shown_story) {
            completable = repository.markStoryAsRead(deviceId, storyId, unsendData.id)
                .doOnComplete(DispatchAction(1, repository, unsendData))
        } else {
            completable = repository.setStoryClosed(unsendData.id)
                .doOnComplete(DispatchAction(1, repository, unsendData))
        }
        return completable
    }
}
