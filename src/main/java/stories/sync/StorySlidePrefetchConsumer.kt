/*
 * Receives stories one at a time, logs each, and asks Picasso to fetch every slide's background
 * without showing it. Each fetch gets a SlidePrefetchCallback that shares the same slide counter
 * and sync service.
 */
package stories.sync

import com.squareup.picasso.Picasso
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref
import ru.ralvodex.dallavik.domain.entities.stories.Story
import ru.ralvodex.dallavik.domain.stories.services.ForcedStoriesSyncService
import ru.ralvodex.dallavik.domain.stories.services.SlidePrefetchCallback
import timber.log.Timber

class StorySlidePrefetchConsumer(val slideCount: Ref.IntRef, val service: ForcedStoriesSyncService) : Consumer<Story> {

    override fun accept(story: Story) {
        Timber.tag("picasso_sync").i(story.toString())
        // A story whose slides is null starts no fetches.
        story.slides?.forEach { slide ->
            val picasso = Picasso.get()
            // Picasso.get() returns the shared instance, so enabling logging here affects every
            // later Picasso load as well.
            picasso.setLoggingEnabled(true)
            picasso.load(slide.background).fetch(SlidePrefetchCallback(slideCount, slide, story, service))
        }
    }
}
