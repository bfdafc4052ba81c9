/*
 * Declares story access: previews and full stories from the server, a database cache, an in-memory
 * store, read and closed reports, and lists of shown story ids. Reads return Single or Maybe, and
 * reports return Completable.
 */
package ru.ralvodex.dallavik.repository.stories

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.stories.Story
import ru.ralvodex.dallavik.domain.entities.stories.StoryPreview

interface StoriesRepository {
    fun addStoryToMemory(story: Story)
    fun getInMemoryStories(id: Int): Maybe<Story>

    fun fetchStories(deviceId: String, storyScenario: String): Single<List<StoryPreview>>

    fun fetchStory(
        id: Int,
        deviceId: String,
        buyerId: Int,
        storyScenario: String,
        required: Boolean,
        withCache: Boolean
    ): Single<Story>

    fun getCachedStory(id: Int): Single<Story>

    fun markStoryAsRead(deviceId: String, buyerId: Int, id: Int): Completable

    fun markStoryAsViewOrAsCloseIfNecessary(deviceId: String, buyerId: Int): Completable

    fun setStoryClosed(id: Int): Completable

    fun addShownStoriesId(storyId: Int): Completable

    fun getShownStoriesId(): Single<List<Int>>
}
