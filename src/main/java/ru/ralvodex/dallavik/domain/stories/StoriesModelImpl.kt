/*
 * A reactive model that turns story calls into actions and folds those actions into one immutable
 * State. Each public method only enqueues a Request through scheduleRequest. createCommand maps
 * that request to an Observable of Actions, mostly built from repository calls, and reduceState
 * copies the previous State with one field changed. Each exposed stream reads stateChanges, drops
 * states where its field is null, and emits again only when the value changes. Fetching a story
 * fires closeRelay first so an older load stops emitting, and a loaded story then schedules a
 * FetchSlide for its first slide.
 */
package ru.ralvodex.dallavik.domain.stories

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.core.util.device.DeviceInfo
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservableMultiple
import ru.ralvodex.dallavik.domain.entities.stories.Story
import ru.ralvodex.dallavik.domain.entities.stories.StoryPreview
import ru.ralvodex.dallavik.repository.stories.StoriesRepository
import timber.log.Timber

class StoriesModelImpl @Inject constructor(
    appSchedulers: AppSchedulers,
    val repository: StoriesRepository,
    val deviceInfo: DeviceInfo
) : ReactiveModel<State, Request, Action>(State(), appSchedulers),
    StoriesModel {

    // Emits whenever a new story is requested, cancelling the previous story loading
    private val closeRelay = PublishRelay.create<Unit>()

    /**
     * Unlike fetchStory, this fires no closeRelay, so a previews load still running is not cut off
     * by a newer one.
     */
    override fun fetchStories(storyScenario: String) {
        scheduleRequest(Request.FetchStories(storyScenario))
    }

    override fun fetchStory(id: Int, storyScenario: String, required: Boolean, withCache: Boolean) {
        // The relay fires before the new request is scheduled. Only streams already subscribed
        // through takeUntil see it, so the earlier story load ends while the new one starts clean.
        closeRelay.accept(Unit)
        scheduleRequest(Request.FetchStory(id, storyScenario, required, withCache))
    }

    override val forcedStoryId: Observable<Int>
        get() {
            // SetForcedStory emits the id and then null, and nulls are filtered out before
            // distinctUntilChanged. So forcing the same id twice in a row emits it only once here.
            return stateChanges
                .filter { it.forcedStoryId != null  }
                .map { it.forcedStoryId!! }
                .distinctUntilChanged()
        }

    override val loadedSlideInfo: Observable<List<Int>>
        get() {
            // After ClearSlideLoadedInfo the field is null and gets filtered, so nothing is
            // emitted until the next AddSlideLoadedInfo starts a new list.
            return stateChanges
                .filter { it.slideLoadedInfo != null }
                .map { it.slideLoadedInfo!! }
                .distinctUntilChanged()
        }

    override val shownStories: Observable<List<Int>>
        get() {
            return stateChanges
                .filter { it.shownStoriesId != null  }
                .map { it.shownStoriesId!! }
                .distinctUntilChanged()
        }

    override val slide: Observable<Pair<Story.Slide, Boolean>>
        get() {
            // The Boolean is true only for the story's first slide. A FetchSlide that finds no
            // match stores null, which this stream skips.
            return stateChanges
                .filter { it.slide != null  }
                .map { it.slide!! }
                .distinctUntilChanged()
        }

    override val storiesPreview: Observable<LceStateGeneric<List<StoryPreview>, Throwable>>
        get() {
            return stateChanges
                .filter { it.storiesPreview != null  }
                .map { it.storiesPreview!! }
                .distinctUntilChanged()
        }

    override val story: Observable<LceStateGeneric<Story, Throwable>>
        get() {
            return stateChanges
                .filter { it.story != null  }
                .map { it.story!! }
                .distinctUntilChanged()
        }

    override fun createCommand(request: Request, state: State): Observable<Action> {
        return when (request) {
            is Request.FetchStories -> {
                // Without a device id, the request maps to Action.Nothing and leaves the state
                // unchanged.
                val deviceId = deviceInfo.deviceId
                if (deviceId == null) {
                    Observable.just(Action.Nothing)
                } else {
                    repository
                        .fetchStories(deviceId, request.storyScenario)
                        .map { stories -> stories.filterNot { it.backgroundUrl.isNullOrBlank() } }
                        .toLceEventObservable { Action.UpdateStories(it) }
                }
            }
            is Request.FetchStory -> {
                val deviceId = deviceInfo.deviceId
                if (deviceId == null) {
                    Observable.just(Action.Nothing)
                } else {
                    // If the in-memory lookup yields no story, toSingle fails and
                    // onErrorResumeNext switches to fetchStory. That fallback call is made here
                    // but only subscribed to after the lookup fails. The whole chain stops once
                    // closeRelay fires.
                    repository.getInMemoryStories(request.id)
                        .toSingle()
                        .onErrorResumeNext(
                            repository
                                .fetchStory(
                                    id = request.id,
                                    deviceId = deviceId,
                                    buyerId = 1,
                                    storyScenario = request.storyScenario,
                                    required = request.required,
                                    withCache =  request.withCache
                                )
                        )
                        .map { story ->
                            val slides = story.slides?.filterNot { it.id == null }
                            // Slides without an id are dropped because FetchSlide matches slides
                            // by id. For example, ids [null, 5, 7] become [5, 7], so slide 5
                            // counts as the first slide.
                            story.copy(slides = slides)
                        }
                        .toLceEventObservableMultiple(
                            { story ->
                                // The first slide is requested as soon as its story is there.
                                story.slides?.firstOrNull()?.id?.let { fetchSlide(it) }
                                Observable.just<Action>(Action.UpdateStory(LceStateGeneric.Content(story)))
                            },
                            { Action.UpdateStory(LceStateGeneric.Error(it)) },
                            { Action.UpdateStory(LceStateGeneric.Loading()) }
                        )
                        .takeUntil(closeRelay)
                }
            }
            is Request.FetchSlide -> {
                // Looks up the requested slide in the current story's content, pairing each slide
                // with whether its index is 0. For slides [5, 7] and id 7 the result is (slide 7,
                // false). If there is no content or no match, the result is null.
                val slide = state
                    .story
                    ?.content
                    ?.slides
                    ?.mapIndexed { index: Int, slide: Story.Slide ->  slide to (index == 0) }
                    ?.find { it.first.id == request.id }

                Observable.just(Action.UpdateSlide(slide))
            }
            is Request.MarkStoryAsView -> {
                val deviceId = deviceInfo.deviceId
                if (deviceId == null) {
                    Observable.just(Action.Nothing)
                } else {
                    repository
                        .markStoryAsRead(deviceId, buyerId = 1, id = request.id)
                        .toLceEventObservable { Action.Nothing }
                }
            }
            is Request.FetchShownStoriesId -> {
                // The stored ids become state directly, with no loading or error action in
                // between.
                repository
                    .getShownStoriesId()
                    .toObservable()
                    .map { Action.UpdateShownStories(it) }
            }
            is Request.AddShownStory -> {
                // andThen emits Nothing only after the Completable completes.
                repository
                    .addShownStoriesId(request.storyId)
                    .andThen(Observable.just(Action.Nothing))
            }
            is Request.SetStoryClosed -> {
                repository
                    .setStoryClosed(request.id)
                    .toLceEventObservable { Action.Nothing }
            }
            is Request.SetForcedStory -> {
                // Emitting the id and then null resets the field, so a later request for the same
                // id changes state again.
                Observable.just(
                    Action.UpdateForcedStoryId(request.id),
                    Action.UpdateForcedStoryId(null)
                )
            }
            Request.MarkStoryAsViewOrAsCloseIfNecessary -> {
                val deviceId = deviceInfo.deviceId
                if (deviceId == null) {
                    Observable.just(Action.Nothing)
                } else {
                    repository
                        .markStoryAsViewOrAsCloseIfNecessary(deviceId, buyerId = 1)
                        .toLceEventObservable { Action.Nothing }
                }
            }
            is Request.AddSlideLoadedInfo -> {
                // Appends to the current list, so [3] plus 4 gives [3, 4], and a cleared (null)
                // list starts again as [4]. Duplicates are kept, so [3] plus 3 gives [3, 3].
                val list = state.slideLoadedInfo?.plus(request.id) ?: listOf(request.id)
                Observable.just(Action.UpdateSlideLoadedInfo(list))
            }
            Request.ClearSlideLoadedInfo -> {
                Observable.just(Action.ClearSlideLoadedInfo)
            }
            is Request.FetchRequiredStory -> {
                // Unlike FetchStory, this stream is not cut off by closeRelay, and its result goes
                // to requiredStories rather than story.
                val deviceId = deviceInfo.deviceId
                if (deviceId == null) {
                    Observable.just(Action.Nothing)
                } else {
                    // Fetched past the in-memory copy and without cache, like any required story.
                    // A failure gives an empty list, which holds no story to show.
                    repository
                        .fetchStory(
                            id = request.id,
                            deviceId = deviceId,
                            buyerId = 1,
                            storyScenario = request.storyScenario ?: MAIN_STORY_SCENARIO,
                            required = true,
                            withCache = false
                        )
                        .map { story -> story.copy(slides = story.slides?.filterNot { it.id == null }) }
                        .map<Action> { story -> Action.UpdateRequiredStories(listOf(story)) }
                        .onErrorReturn { error ->
                            Timber.w(error)
                            Action.UpdateRequiredStories(emptyList())
                        }
                        .toObservable()
                }
            }
        }
    }

    /**
     * Each action replaces at most one field. Nothing returns the same instance, and UpdateSlide
     * with a null slide clears the slide field.
     */
    override fun reduceState(previousState: State, action: Action): State {
        return when (action) {
            is Action.UpdateStories -> {
                previousState.copy(storiesPreview = action.stories)
            }
            is Action.UpdateStory -> {
                previousState.copy(story = action.story)
            }
            is Action.UpdateSlide -> {
                previousState.copy(slide = action.slide)
            }
            is Action.UpdateShownStories -> {
                previousState.copy(shownStoriesId = action.shownStoriesId)
            }
            Action.Nothing -> {
                previousState
            }
            is Action.UpdateForcedStoryId -> {
                previousState.copy(forcedStoryId = action.forcedStoryId)
            }
            is Action.UpdateSlideLoadedInfo -> {
               previousState.copy(slideLoadedInfo = action.list)
            }
            is Action.UpdateRequiredStories -> {
                previousState.copy(requiredStories = action.stories)
            }
            Action.ClearSlideLoadedInfo -> {
                previousState.copy(slideLoadedInfo = null)
            }
        }
    }

    /**
     * This and the following methods only schedule the matching Request; the work happens in
     * createCommand and the state change in reduceState.
     */
    override fun addLoadedSlideInfo(id: Int) {
        scheduleRequest(Request.AddSlideLoadedInfo(id))
    }

    override fun addShownStoryId(id: Int) {
        scheduleRequest(Request.AddShownStory(id))
    }

    override fun clearLoadedSlideInfo() {
        scheduleRequest(Request.ClearSlideLoadedInfo)
    }

    override fun fetchShownStories() {
        scheduleRequest(Request.FetchShownStoriesId)
    }

    override fun fetchSlide(id: Int) {
        scheduleRequest(Request.FetchSlide(id))
    }

    override fun markStoryAsView(id: Int) {
        scheduleRequest(Request.MarkStoryAsView(id))
    }

    override fun markStoryAsViewOrAsCloseIfNecessary() {
        scheduleRequest(Request.MarkStoryAsViewOrAsCloseIfNecessary)
    }

    override fun setForcedStoryId(id: Int) {
        scheduleRequest(Request.SetForcedStory(id))
    }

    override fun setStoryClosed(id: Int) {
        scheduleRequest(Request.SetStoryClosed(id))
    }

    override fun fetchRequiredStory(id: Int, storyScenario: String?) {
        scheduleRequest(Request.FetchRequiredStory(id, storyScenario))
    }

    /**
     * A failed fetch stores an empty list, which is not null and so is emitted. A second failure
     * in a row gives an equal empty list, which distinctUntilChanged drops.
     */
    override val requiredStories: Observable<List<Story>>
        get() = stateChanges
            .filter { it.requiredStories != null }
            .map { it.requiredStories!! }
            .distinctUntilChanged()
}
