/*
 * Picasso callback for one slide's background prefetch. All callbacks of a story share one
 * counter, so the last success marks the story as forced and ends the service's fetch.
 */
package ru.ralvodex.dallavik.domain.stories.services

import com.squareup.picasso.Callback
import kotlin.jvm.internal.Ref
import ru.ralvodex.dallavik.domain.entities.stories.Story
import timber.log.Timber

class StorySlideLoadCallback(
    val pendingLoadsCount: Ref.IntRef,
    val slide: Story.Slide,
    private val story: Story,
    val service: ForcedStoriesSyncService
) : Callback{

    override fun onSuccess() {
        pendingLoadsCount.element--
        Timber.tag("picasso_sync").i("success = ${slide.background}")
        // Zero means this was the last pending slide; two slides go 2, 1, 0.
        if (pendingLoadsCount.element == 0) {
            Timber.tag("picasso_sync").i("allImagesLoaded")
            story.id?.let { service.storiesModel.setForcedStoryId(it) }
            service.fetchDisposable?.dispose()
            service.fetchDisposable = null
        }
    }

    /**
     * A single failed slide ends the fetch without marking the story.
     */
    override fun onError(e: Exception?) {
        Timber.tag("picasso_sync").i("error =${slide.background} with: ${e?.localizedMessage}")
        service.fetchDisposable?.dispose()
        service.fetchDisposable = null
    }
}
