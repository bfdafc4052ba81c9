/*
 * Bound Android service that fetches one required story and prefetches every slide background with
 * Picasso. Its dependencies are injected from the root Toothpick scope in onCreate, so
 * fetchRequiredStory may only be called after the service is created. The fetchDisposable handle
 * is shared with StorySlideLoadCallback, which disposes and clears it when all slides have loaded
 * or when any slide fails. While that handle is live, new fetch requests are ignored.
 */
package ru.ralvodex.dallavik.domain.stories.services

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.dallavik.domain.stories.StoriesModel
import toothpick.Toothpick

class ForcedStoriesSyncService : Service() {

    var fetchDisposable: Disposable? = null

    @Inject lateinit var storiesModel: StoriesModel
    @Inject lateinit var appSchedulers: AppSchedulers

    private val binder = StoriesBinder()

    override fun onCreate() {
        val serviceScope = Toothpick.openScope("ROOT_APP_SCOPE")
        Toothpick.inject(this, serviceScope)
        super.onCreate()
    }

    fun fetchRequiredStory(storyId: Int, scenario: String? = null) {
        // Number of slide images still loading, shared by all slide callbacks
        val pendingLoadsCount = Ref.IntRef()

        // Leaves early while an earlier fetch is still subscribed, so only one fetch runs at a
        // time; a null or disposed handle lets a new one start.
        with(fetchDisposable) {
            if (this != null && !isDisposed) return
        }

        fetchDisposable =
            Observable.fromCallable { storiesModel.fetchRequiredStory(storyId, scenario) }
                .observeOn(appSchedulers.ui)
                .flatMap { storiesModel.requiredStories }
                .filter { it.isNotEmpty() }
                .map { it.first() }
                .doOnNext { story -> pendingLoadsCount.element = story.slides.orEmpty().size }
                .observeOn(appSchedulers.ui)
                .subscribeOn(appSchedulers.ui)
                .doOnNext { story ->
                    story.slides.orEmpty().forEach { slide ->
                        Picasso.get()
                            .load(slide.background)
                            .fetch(StorySlideLoadCallback(pendingLoadsCount, slide, story, this))
                    }
                }
                .doOnError { fetchDisposable = null }
                .subscribe({}, {})
    }

    override fun onDestroy() {
        fetchDisposable?.dispose()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    inner class StoriesBinder : Binder() {
        fun getService(): ForcedStoriesSyncService {
            return this@ForcedStoriesSyncService
        }
    }
}
