/*
 * Fetches story previews and stories through kdPayServer, storing full stories in the database
 * when withCache is set and in a separate in-memory store on request. Read and closed reports go
 * to the server; a failed report is queued in the shown stories table with a flag telling read
 * from closed. markStoryAsViewOrAsCloseIfNecessary later resends that queue and removes each entry
 * that succeeds. ShownStoriesPersistence keeps two id lists, one of ids already reported and one
 * of locally shown ids.
 */
package ru.ralvodex.dallavik.repository.stories

import db.AppDatabase
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.dallavik.data.network.models.story.StoriesRequestNM
import ru.ralvodex.dallavik.data.network.models.story.StoryClosedRequestNM
import ru.ralvodex.dallavik.data.network.servers.KdPayServer
import ru.ralvodex.dallavik.data.storage.db.models.ShownStoryDB
import ru.ralvodex.dallavik.data.storage.persistence.CardPersistence
import ru.ralvodex.dallavik.data.storage.persistence.ShownStoriesPersistence
import ru.ralvodex.dallavik.data.storage.persistence.StoriesInMemoryPersistence
import ru.ralvodex.dallavik.domain.entities.stories.Story
import ru.ralvodex.dallavik.domain.entities.stories.StoryPreview
import ru.ralvodex.dallavik.repository.datamappers.story.toDB
import ru.ralvodex.dallavik.repository.datamappers.story.toDomain
import ru.ralvodex.dallavik.repository.datamappers.story.toDomainPreview
import ru.ralvodex.dallavik.repository.datamappers.story.toDomainStory

internal class StoriesRepositoryImpl @Inject constructor(
    internal val schedulers: AppSchedulers,
    internal val kdPayServer: KdPayServer,
    internal val appDatabase: AppDatabase,
    internal val shownStoriesPersistence: ShownStoriesPersistence,
    private val cardPersistence: CardPersistence,
    private val storiesInMemoryPersistence: StoriesInMemoryPersistence
) : StoriesRepository {

    /**
     * Only subscribeOn is set, so callers choose where to observe the previews.
     */
    override fun fetchStories(
        deviceId: String,
        storyScenario: String
    ): Single<List<StoryPreview>> =
        kdPayServer.getStories(
            deviceId,
            storyScenario
        )
            .map { it.toDomainPreview() }
            .subscribeOn(schedulers.io)

    override fun fetchStory(
        id: Int,
        deviceId: String,
        buyerId: Int,
        storyScenario: String,
        required: Boolean,
        withCache: Boolean
    ): Single<Story> {
        // Without withCache, the local lookup is skipped and Story.EMPTY forces the server branch,
        // whose result is not stored. With withCache and no row, getCachedStory gives EMPTY, so
        // the server is asked and the story is saved.
        val story: Single<Story> = if (withCache) getCachedStory(id) else Single.just(Story.EMPTY)
        return story.flatMap { localStory ->
            when {
                withCache && localStory != Story.EMPTY -> Single.just(localStory)
                else -> kdPayServer.getStory(
                    id,
                    // An empty current card is sent as an empty card number.
                    cardPersistence.currentCard.takeIf { !it.isEmpty() }?.fullNumber ?: "",
                    deviceId,
                    buyerId,
                    storyScenario,
                    // The required flag goes to the server as 1 or 0.
                    if (required) 1 else 0
                )
                    .observeOn(schedulers.io)
                    // A story fetched for the cache is stored before it is mapped.
                    .doOnSuccess { dataNM -> if (withCache) appDatabase.storiesDao.add(dataNM.toDB()) }
                    .map { it.toDomainStory() }
            }
        }
            .subscribeOn(schedulers.io)
            // The story arrives on the ui thread (the model asks for its first slide there).
            .observeOn(schedulers.ui)
    }

    override fun addStoryToMemory(story: Story) {
        storiesInMemoryPersistence.addStory(story)
    }

    /**
     * A missing id completes empty rather than failing.
     */
    override fun getInMemoryStories(id: Int): Maybe<Story> {
        val story = storiesInMemoryPersistence.getStory(id)
        return if (story != null) Maybe.just(story) else Maybe.empty()
    }

    /**
     * A missing row maps to Story.EMPTY, which fetchStory treats as a cache miss; the lookup runs
     * on io when subscribed.
     */
    override fun getCachedStory(id: Int) =
        Single.fromCallable {
            appDatabase.storiesDao.getStory(id)?.toDomain() ?: Story.EMPTY
        }.subscribeOn(schedulers.io)

    override fun markStoryAsRead(deviceId: String, buyerId: Int, id: Int): Completable {
        // An id already in the sent list completes at once without a request, so repeated calls
        // report a story only once.
        return if (shownStoriesPersistence.getSentStoriesId().contains(id)) {
            Completable.complete()
        } else {
            // The request body carries just this one id.
            val body = StoriesRequestNM(StoriesRequestNM.Data(listOf(StoriesRequestNM.StoriesId(id))))
            // A new random key is made on each call, including each resend from the queue.
            val idempotenceKey = UUID.randomUUID().toString()
            val card = cardPersistence.currentCard.takeIf { !it.isEmpty() }
            val binding = card?.fullNumber ?: ""

            return kdPayServer.setShownStories(
                idempotenceKey,
                binding,
                deviceId,
                buyerId,
                body
            )
                .doOnComplete {
                    // Only a completed request adds the id to the sent list; after a failure the
                    // id stays unsent.
                    shownStoriesPersistence.addSentStories(id)
                }
                .observeOn(schedulers.io)
                .doOnError {
                    // The error still reaches the subscriber; the id is queued with shown_story
                    // true so that the resend treats it as read.
                    appDatabase.shownStoriesDao.addAll(body.data.stories.map { ShownStoryDB(it.id, true) })
                }
        }
    }

    /**
     * Emits nothing when the queue is empty. Completable.concat sends entries one after another
     * and stops at the first failure, so that entry and every later one stay queued for the next
     * call.
     */
    override fun markStoryAsViewOrAsCloseIfNecessary(deviceId: String, buyerId: Int): Completable =
        appDatabase.shownStoriesDao.fetch()
            .filter { it.isNotEmpty() }
            .flatMapCompletable { shownStories ->
                // Stories marked as shown are sent again as read, the others as closed; a story
                // sent successfully leaves the queue.
                Completable.concat(
                    shownStories.map { shownStory ->
                        (if (shownStory.shown_story) markStoryAsRead(deviceId, buyerId, shownStory.id)
                        else setStoryClosed(shownStory.id))
                            .doOnComplete { appDatabase.shownStoriesDao.remove(shownStory.id) }
                    }
                )
            }.observeOn(schedulers.ui)
            .subscribeOn(schedulers.io)

    override fun getShownStoriesId(): Single<List<Int>> {
        // Single.just reads the list when this method is called, not at subscription, so a late
        // subscriber sees the ids as they were at the call.
        return Single.just(shownStoriesPersistence.getLocalShownStoriesId())
    }

    override fun setStoryClosed(id: Int): Completable {
        // Unlike markStoryAsRead, there is no sent-list check, so each call sends a request.
        val closeStoryNM = StoryClosedRequestNM(StoryClosedRequestNM.Data(id))
        return kdPayServer.setStoryClosed(closeStoryNM)
            .doOnError {
                // Queues the id with shown_story false so that the resend calls setStoryClosed
                // again; the error still propagates to the subscriber.
                appDatabase.shownStoriesDao.add(ShownStoryDB(id, false))
            }
            .observeOn(schedulers.io)
    }

    /**
     * Nothing is stored until the Completable is subscribed; with no subscribeOn, the write runs
     * on the subscribing thread.
     */
    override fun addShownStoriesId(storyId: Int): Completable {
        // Writes to the local shown list that getShownStoriesId hands to the card screen.
        return Completable.fromCallable { shownStoriesPersistence.addLocalShownStories(storyId) }
    }
}
