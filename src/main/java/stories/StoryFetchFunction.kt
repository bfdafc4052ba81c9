/*
 * Decides the source of a story. An empty Story triggers a request to the repository's server, and
 * the result is cached on request and then mapped to a domain Story; a non-empty one is emitted
 * unchanged through Single.just.
 */
package stories

import io.reactivex.Single
import io.reactivex.functions.Function

import ru.ralvodex.dallavik.domain.entities.stories.Story
import ru.ralvodex.dallavik.domain.entities.stories.isEmpty
import ru.ralvodex.dallavik.repository.datamappers.story.toDomain
import ru.ralvodex.dallavik.repository.stories.StoriesRepositoryImpl

import timber.log.Timber

internal class StoryFetchFunction(
    private val storyId: Int,
    private val shouldCache: Boolean,
    private val repository: StoriesRepositoryImpl,
    private val deviceId: String,
    private val position: Int,
    private val storyScenario: String,
    private val includeHidden: Boolean
) : Function<Story, Single<Story>> {

    override fun apply(story: Story): Single<Story> {
        val resultSingle: Single<Story>
        if (story.isEmpty) {
            Timber.tag("picasso_sync").i("load story $storyId from network; shouldCache = $shouldCache")
            // An empty current card is sent as an empty card number
            val cardNumber = repository.cardRepository.currentCard
                .takeIf { !it.isEmpty() }
                ?.fullNumber ?: ""
            // includeHidden goes out as 1 or 0. observeOn runs the cache write on the io
            // scheduler, then switches to ui so the mapping and downstream subscribers run there.
            resultSingle = repository.kdPayServer
                .getStory(storyId, cardNumber, deviceId, position, storyScenario, if (includeHidden) 1 else 0)
                .observeOn(repository.schedulers.io)
                .doOnSuccess(StoryCacheConsumer(shouldCache, repository))
                .observeOn(repository.schedulers.ui)
                .map { dto -> dto.toDomain() }

        } else {
            Timber.tag("picasso_sync").i("load story $storyId from database; shouldCache = $shouldCache")
            // Wrapping the given story keeps both branches the same Single type.
            resultSingle = Single.just(story)
        }
        return resultSingle
    }
}
