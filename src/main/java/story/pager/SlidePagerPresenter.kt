/*
 * Drives a story viewer that pages through the slides of one story at a time, moves to
 * neighbouring stories and advances on a timer. View events and model streams become ScreenActions
 * in createIntents. reduceViewState hands each action to actionsReducer, and the matching process
 * method returns the next ViewState plus an optional command lambda that runs side effects and may
 * return a follow-up action. The relays are the state these steps share: pageState picks which
 * story to fetch, returnStoryId makes a loaded story open on its last slide, and slideTimerRelay
 * starts or cancels the countdown that feeds UpdateDuration.
 */
package story.pager

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.actionCommandOn
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.stories.Story
import ru.ralvodex.dallavik.domain.entities.toLinkMapper
import ru.ralvodex.dallavik.domain.stories.StoriesModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import timber.log.Timber
import ui.predicate.PagerFilterPredicate

/**
 * Length of one timer tick in milliseconds, and also the amount each UpdateDuration takes off
 * remainingTime.
 */
const val TIMER_INTERVAL = 300L

class SlidePagerPresenter @Inject constructor(
    appSchedulers: AppSchedulers,
    private val router: Router<Route, RouteContext>,
    private val storiesModel: StoriesModel,
    private val params: SlidePagerScreen.Params,
    private val deeplinksModel: DeeplinksModel,
    private val analyticsService: AnalyticsService
) : BaseDispatchingMviPresenter<
        SlidePagerScreen.View,
        SlidePagerScreen.ViewState,
        ScreenActions
        >(
    schedulers = appSchedulers
), ActionReceiver {

    // Built with this presenter as its ActionReceiver; reduceViewState delegates every action to
    // it.
    private val actionsReducer: ActionsReducer =
        ActionsReducer.Builder().receiver(this).build()

    /** Пара: идентификатор сторис и признак isRequired **/
    private val pageState: BehaviorRelay<Pair<Int, Boolean>> =
        BehaviorRelay.create()
    // Each story id pushed here becomes a MarkStoryAsView action. It is fed when a story's last
    // slide is reached while the story is not yet shown.
    private val markViewedRelay = PublishRelay.create<Int>()
    // Id of the story that should open on its last slide, where -1 matches no story. It is set
    // when paging back into a previous story and compared with each loaded story's content id.
    internal val returnStoryId = BehaviorRelay.createDefault<Int>(-1)

    /**
     * Пара идентификатор слайда и длительность слайда
     * Триггер для таймера обновления длительности слайда.
     */
    internal val slideTimerRelay: PublishRelay<Pair<Int, Long>> =
        PublishRelay.create()
    // Slide whose countdown was last started, set inside the timer flatMap. It holds -1 before any
    // timer runs and after a restart resets it. Press and release events read it to build the stop
    // and start actions.
    internal val currentSlideId: BehaviorRelay<Int> = BehaviorRelay.createDefault(-1)

    // Each stream maps to ScreenActions values. Accepting a value into pageState, slideTimerRelay
    // or markViewedRelay inside a command comes back through these streams as a new action.
    override fun createIntents(): List<Observable<out ScreenActions>> = listOf(
            // The tap zones report true for the next slide and false for the previous one.
            intent(SlidePagerScreen.View::onChangeSlide)
                .filter { it }
                .map { ScreenActions.NextSlide },
            intent(SlidePagerScreen.View::onChangeSlide)
                .filter { !it }
                .map { ScreenActions.PrevSlide },
            intent(SlidePagerScreen.View::onCloseClicked)
                .map { ScreenActions.CloseClicked },
            intent(SlidePagerScreen.View::onRefreshClicked)
                .map { ScreenActions.RefreshClicked },
            intent(SlidePagerScreen.View::onActionClicked)
                .map { ScreenActions.ActionClicked },
            // Releasing the story runs its timer again, pressing holds it.
            intent(SlidePagerScreen.View::onActionUp)
                .withLatestFrom(currentSlideId) { _, slideId -> ScreenActions.ActionStartTimer(slideId) },
            intent(SlidePagerScreen.View::onActionDown)
                .withLatestFrom(currentSlideId) { _, slideId -> ScreenActions.ActionStopTimer(slideId) },
            storiesModel.story
                .withLatestFrom(returnStoryId) { story, returnStoryId -> story to returnStoryId }
                .doOnError { Timber.e(it) }
                .map { (story, returnStoryId) ->
                    ScreenActions.UpdateStory(story, story.content?.id == returnStoryId)
                }
                .withBootstrap {
                    // Pushing the screen params into pageState produces the first FetchStories
                    // through the pageState stream below.
                    pageState.accept(params.id to params.isRequired)
                },
            pageState.map { ScreenActions.FetchStories(it.first, it.second) },
            Observable.combineLatest(
                storiesModel.loadedSlideInfo,
                slideTimerRelay.debounceEvents(),
                BiFunction { loadedSlideIds: List<Int>, timer: Pair<Int, Long> -> loadedSlideIds to timer }
            )
                // The timer runs only once its slide has loaded.
                .filter(PagerFilterPredicate(this, 1))
                .flatMap { (_, timer) ->
                    currentSlideId.accept(timer.first)
                    // The timer ticks every TIMER_INTERVAL until the remaining time is used up,
                    // and each resulting UpdateDuration subtracts one interval, so remainingTime
                    // follows the elapsed time and the last tick moves to the next slide. Any new
                    // trigger on slideTimerRelay cancels the pending timer through takeUntil.
                    Observable.interval(TIMER_INTERVAL, TimeUnit.MILLISECONDS)
                        .take(((timer.second + TIMER_INTERVAL - 1) / TIMER_INTERVAL).coerceAtLeast(0L))
                        .map { TIMER_INTERVAL }
                        .takeUntil(slideTimerRelay)
                }
                .map {
                    // it is always TIMER_INTERVAL. For a 1000 ms slide the take count is
                    // (1000+299)/300 = 4, so remainingTime goes 1000, 700, 400, 100, -200, and the
                    // fourth tick requests NextSlide.
                    ScreenActions.UpdateDuration(it)
                },
            markViewedRelay.map { ScreenActions.MarkStoryAsView(it) }
    )

    // Starts with no story, index 0 and no pending browser or web view link. isLoading stays false
    // until an UpdateStory reports loading.
    override fun createInitialState(): SlidePagerScreen.ViewState = SlidePagerScreen.ViewState(
        story = null,
        index = 0,
        offlinePrevId = null,
        isLoading = false,
        error = false,
        slideButton = null,
        closeColor = null,
        openWebview = SingleEvent(null),
        openBrowser = SingleEvent(null),
        backPressedDuration = null,
        remainingTime = null
    )

    // Each result pairs the next state with an optional command. processNextSlide and
    // processCloseClicked show commands that return a follow-up OpenDeeplink.
    override fun reduceViewState(
        previousState: SlidePagerScreen.ViewState,
        action: ScreenActions
    ): Pair<SlidePagerScreen.ViewState, ScreenCommand?> = actionsReducer.reduce(previousState, action)

    // Re-fetches the story pageState last selected, keeping its required flag. If pageState has no
    // value yet, the command is null and only the error flag is cleared. The spinner is shown only
    // for non-required stories, as in processUpdateStory.
    override fun processRefreshClicked(
        previousState: SlidePagerScreen.ViewState,
        action: ScreenActions.RefreshClicked
    ): Pair<SlidePagerScreen.ViewState, ScreenCommand?> {
        val id = pageState.value?.first
        val return_ = pageState.value?.second ?: false
        val command = id?.let { actionCommand(ScreenActions.FetchStories(it, return_)) }
        return previousState.copy(isLoading = !return_, error = false) to command
    }

    // required and withCache both follow the action's isRequired, so neighbour stories pushed with
    // false are fetched with withCache false.
    override fun processFetchStories(
        previousState: SlidePagerScreen.ViewState,
        action: ScreenActions.FetchStories
    ): Pair<SlidePagerScreen.ViewState, ScreenCommand?> =
        previousState to {
            storiesModel.fetchStory(action.storyId, required = action.isRequired, withCache = action.isRequired)
            null
        }

    // Opens a loaded story on its first slide, or on its last slide when its content id equals
    // returnStoryId, and starts that slide's countdown. For a 5-slide story opened from the end,
    // index is 4 and the last slide supplies the button, close color and duration. An empty slide
    // list gives index null when opening from the end and 0 otherwise.
    override fun processUpdateStory(
        previousState: SlidePagerScreen.ViewState,
        action: ScreenActions.UpdateStory
    ): Pair<SlidePagerScreen.ViewState, ScreenCommand?> {
        val sizeSlides = action.story.content?.slides?.size ?: 0
        val index = if (action.fromLastSlide) {
            action.story.content?.slides?.size
                ?.takeIf { it != 0 }
                ?.minus(1)
        } else {
            0
        }
        val slide = if (action.fromLastSlide) {
            action.story.content?.slides?.lastOrNull()
        } else {
            action.story.content?.slides?.firstOrNull()
        }
        val return_ = pageState.value?.second ?: false
        val timer = slide?.duration
        val timerTrigger = slide?.id ?: -1
        // isShown is overwritten with the required flag from pageState, while the viewed check in
        // the command still reads isShown from the loaded content.
        val story = action.story.content?.copy(isShown = return_)
        // Keeps the last known story id when the update has no content, so PrevSlide during
        // loading can refetch it.
        val storyId = action.story.content?.id ?: previousState.offlinePrevId
        return previousState.copy(
            story = story,
            index = index,
            offlinePrevId = storyId,
            isLoading = action.story.isLoading && !return_,
            error = action.story.isError,
            slideButton = slide?.button,
            closeColor = if (action.story.isError) "#FFFFFF" else slide?.closeColor,
            remainingTime = timer,
            backPressedDuration = timer
        ) to {
            // Cleared before the new trigger is emitted, because the timer stream combines the
            // loaded slide info with that trigger.
            storiesModel.clearLoadedSlideInfo()
            // Nothing below runs when the opening slide has no duration, so such a slide neither
            // starts a timer nor marks the story viewed.
            slide?.duration?.let {
                slideTimerRelay.accept(timerTrigger to it.toLong())
                // This is true only when the story opens on its final slide: a single-slide story,
                // or a non-empty story opened from the end, because otherwise index is 0.
                if ((sizeSlides == 1 || index == sizeSlides - 1) &&
                    action.story.content?.isShown == false
                ) {
                    val storyIdVw = action.story.content?.id
                    if (storyIdVw != null) {
                        markViewedRelay.accept(storyIdVw)
                    }
                }
                // The looked-through event fires here only for single-slide stories. Longer
                // stories send it from processNextSlide when they reach the last slide.
                if (sizeSlides == 1) {
                    analyticsService.sendEvent(
                        Event.EVENT_LOOKED_STORIES,
                        mapOf(ID_stories to action.story.content?.id.toString())
                    )
                }
            }
            null
        }
    }

    // Hands the link to deeplinksModel, using a fixed placeholder string when the link is null.
    // The pager stays open only for UserCardUniversal links; any other link pops to the root.
    override fun processOpenDeeplink(
        previousState: SlidePagerScreen.ViewState,
        action: ScreenActions.OpenDeeplink
    ): Pair<SlidePagerScreen.ViewState, ScreenCommand?> =
        previousState to {
            deeplinksModel.startPending(action.link ?: "baddeeplink")
            if (action.link.toLinkMapper() !is Deeplink.CardLink.UserCardUniversal)
                router.popToRoot()()
            null
        }

    // Steps back one slide. At the first slide it loads the previous story so that it opens on its
    // last slide; with no previous story it restarts the first slide's countdown. Example: index 2
    // goes to index 1 with slide 1's timer, and index 0 with prevStoryId 7 clears the story, sets
    // isLoading and pushes 7 into both pageState and returnStoryId.
    override fun processPrevSlide(
        previousState: SlidePagerScreen.ViewState,
        action: ScreenActions.PrevSlide
    ): Pair<SlidePagerScreen.ViewState, ScreenCommand?> {
        // While a story is loading, the state is kept, and the last known story id is refetched as
        // non-required and marked to open on its last slide.
        if (previousState.isLoading) {
            return previousState to {
                previousState.offlinePrevId?.let {
                    pageState.accept(it to false)
                    returnStoryId.accept(it)
                }
                null
            }
        }
        var story = previousState.story
        var index = previousState.index ?: 0
        val prevIndex = index.dec()
        val storysId = story?.prevStoryId
        val return_ = prevIndex >= 0
        // back means leaving this story for its predecessor. When neither return_ nor back holds,
        // the pager stays on slide 0.
        val back = !return_ && storysId != null
        if (return_) {
            index = prevIndex
        }
        val currentSlide = story?.slides?.getOrNull(index)
        if (currentSlide != null) {
            analyticsService.sendEvent(
                Event.EVENT_STORIES,
                mapOf(
                    ID_stories to story?.id.toString(),
                    ID_slides to currentSlide.id.toString(),
                    event_type to Event_PREV
                )
            )
        }
        story = if (back) null else previousState.story
        val slideDuration = currentSlide?.duration
        val slideId = currentSlide?.id ?: -1
        return previousState.copy(
            story = story,
            index = index,
            isLoading = back,
            slideButton = currentSlide?.button,
            closeColor = currentSlide?.closeColor,
            remainingTime = slideDuration,
            backPressedDuration = slideDuration
        ) to {
            if (return_) {
                slideDuration?.let {
                    slideTimerRelay.accept(slideId to it.toLong())
                }
            }
            if (back && storysId != null) {
                pageState.accept(storysId to false)
                returnStoryId.accept(storysId)
            }
            // At the first slide with no previous story, currentSlideId is reset before the
            // trigger, and the same slide's timer starts again from its full duration.
            if (!return_ && storysId == null) {
                slideDuration?.let {
                    currentSlideId.accept(-1)
                    slideTimerRelay.accept(slideId to it)
                }
            }
            null
        }
    }

    // Advances one slide. Past the last slide it loads nextStoryId; with no next story it leaves,
    // either through the exit deeplink returned as the follow-up action or by popping to the root.
    // With 3 slides, index 1 moves to index 2, which is last, so the story is marked viewed if not
    // yet shown and the looked event fires. From index 2 the index stays 2 and the story is
    // cleared.
    override fun processNextSlide(
        previousState: SlidePagerScreen.ViewState,
        action: ScreenActions.NextSlide
    ): Pair<SlidePagerScreen.ViewState, ScreenCommand?> {
        // Taps and finished timers are ignored while a story is loading.
        if (previousState.isLoading) {
            return previousState to null
        }
        val story = previousState.story
        val index = previousState.index ?: 0
        val sizeSlide = story?.slides?.size ?: 0
        val return_ = index.inc() < sizeSlide
        val idIndex = if (return_) index.inc() else index
        val nextStory = story?.nextStoryId
        val back = !return_ && nextStory != null
        val linkDeeplink = params.deeplinkExit
        // Built only when the pager ends with no next story and a non-blank exit deeplink. The
        // command returns it as the follow-up action.
        val deeplink = if (!return_ && nextStory == null && linkDeeplink.isNullOrBlank().not()) {
            linkDeeplink?.let(ScreenActions::OpenDeeplink)
        } else null
        val currentSlide = story?.slides?.getOrNull(idIndex)
        if (currentSlide != null) {
            analyticsService.sendEvent(
                Event.EVENT_STORIES,
                mapOf(
                    ID_stories to story?.id.toString(),
                    ID_slides to currentSlide.id.toString(),
                    event_type to Event_NEXT
                )
            )
        }
        val slideDuration = currentSlide?.duration
        return previousState.copy(
            story = if (return_) story else null,
            index = idIndex,
            isLoading = back,
            slideButton = currentSlide?.button,
            closeColor = currentSlide?.closeColor,
            remainingTime = slideDuration,
            backPressedDuration = slideDuration
        ) to {
            val slideId = currentSlide?.id ?: -1
            if (return_) {
                slideDuration?.let { slideTimerRelay.accept(slideId to it.toLong()) }
                val last = idIndex == sizeSlide - 1
                if (last && story?.isShown == false) story.id?.let { markViewedRelay.accept(it) }
                if (last) {
                    analyticsService.sendEvent(
                        Event.EVENT_LOOKED_STORIES,
                        mapOf(ID_stories to story?.id.toString())
                    )
                }
            }
            // The next story is fetched as non-required, and returnStoryId is not changed here.
            if (back && nextStory != null) pageState.accept(nextStory to false)
            if (!return_ && nextStory == null) {
                val exit = params.deeplinkExit
                if (exit.isNullOrBlank()) router.popToRoot()()
            }
            deeplink
        }
    }

    // A null remainingTime counts as 1 ms, so a single tick reaches -299 and requests NextSlide.
    // Any result of zero or less requests NextSlide, and the state keeps the negative value until
    // the next slide resets it.
    override fun processUpdateDuration(
        previousState: SlidePagerScreen.ViewState,
        action: ScreenActions.UpdateDuration
    ): Pair<SlidePagerScreen.ViewState, ScreenCommand?> {
        val remaining = previousState.remainingTime ?: 1L
        val newRemainingForward = remaining.minus(action.timerInterval)
        return previousState.copy(remainingTime = newRemainingForward) to
        actionCommandOn(newRemainingForward <= 0) { ScreenActions.NextSlide }
    }

    // Closing before the last slide records the story as closed in the model; closing on the last
    // slide does not. With 4 slides at index 1, the size 4 differs from 2, so setStoryClosed runs.
    // The screen pops when there is no exit deeplink; otherwise the command returns OpenDeeplink
    // instead of popping.
    override fun processCloseClicked(
        previousState: SlidePagerScreen.ViewState,
        action: ScreenActions.CloseClicked
    ): Pair<SlidePagerScreen.ViewState, ScreenCommand?> {
        val index = previousState.index ?: 0
        val story = previousState.story
        val currentSlide = story?.slides?.getOrNull(index)
        if (currentSlide != null) {
            analyticsService.sendEvent(
                Event.EVENT_STORIES,
                mapOf(
                    ID_stories to story?.id.toString(),
                    ID_slides to currentSlide.id.toString(),
                    event_type to Event_CLOSE
                )
            )
        }
        val deeplink = params.deeplinkExit?.takeIf { it.isNotBlank() }?.let {
            ScreenActions.OpenDeeplink(params.deeplinkExit)
        }
        return previousState to {
            val last = story?.slides?.size == index + 1
            if (last.not() && story != null) {
                story.id?.let {
                    storiesModel.setStoryClosed(it)
                }
            }
            if (params.deeplinkExit.isNullOrBlank()) {
                router.pop()()
            }
            deeplink
        }
    }

    // Records the story in the model both as viewed and as shown.
    override fun processMarkStoryAsView(
        previousState: SlidePagerScreen.ViewState,
        action: ScreenActions.MarkStoryAsView
    ): Pair<SlidePagerScreen.ViewState, ScreenCommand?> =
        previousState to {
            storiesModel.markStoryAsView(action.id)
            storiesModel.addShownStoryId(action.id)
            null
        }

    // Returns the state unchanged when there is no current slide, button or button action.
    // DEEPLINK buttons go through OpenDeeplink, with an extra event for the wallet root link. Web
    // view and external link buttons set the link in the state and push a zero-length trigger that
    // cancels the running countdown. Other action types do nothing beyond the click event.
    override fun processActionClicked(
        previousState: SlidePagerScreen.ViewState,
        action: ScreenActions.ActionClicked
    ): Pair<SlidePagerScreen.ViewState, ScreenCommand?> {
        val index = previousState.index ?: return previousState to null
        val story = previousState.story
        val slide = story?.slides?.getOrNull(index)
            ?: return previousState to null
        val button = slide.button ?: return previousState to null
        val data = button.action ?: return previousState to null
        val (type, buttonLink) = data
        analyticsService.sendEvent(
            Event.EVENT_STORIES,
            mapOf(
                ID_stories to story?.id.toString(),
                ID_slides to slide.id.toString(),
                event_type to Event_BUTTON
            )
        )
        val slideId = slide.id ?: -1
        return when (type) {
            Story.Slide.ButtonStory.ActionType.DEEPLINK -> {
                val link = buttonLink.toLinkMapper()
                if (link is Deeplink.CardLink.Wallet.Root) {
                    analyticsService.sendEvent(Event.EVENT_TRANSITION_DEEPLINK_WALLET_FC_STORIES)
                }
                previousState to actionCommand(ScreenActions.OpenDeeplink(buttonLink))
            }
            Story.Slide.ButtonStory.ActionType.WEB_VIEW ->
                previousState.copy(openWebview = SingleEvent(buttonLink)) to {
                    slideTimerRelay.accept(slideId to 0L)
                    null
                }
            Story.Slide.ButtonStory.ActionType.EXTERNAL_LINK ->
                previousState.copy(openBrowser = SingleEvent(buttonLink)) to {
                    slideTimerRelay.accept(slideId to 0L)
                    null
                }
            else -> previousState to null
        }
    }

    // Resumes the countdown from the remainingTime kept in the state, after resetting
    // currentSlideId; without a remaining time nothing restarts. Example: paused with 700 ms left,
    // the new timer takes (700+299)/300 = 3 ticks, going 400, 100, -200.
    override fun processActionStartTimer(
        previousState: SlidePagerScreen.ViewState,
        action: ScreenActions.ActionStartTimer
    ): Pair<SlidePagerScreen.ViewState, ScreenCommand?> =
        previousState to {
            val remainingTime = previousState.remainingTime
            if (remainingTime != null) {
                currentSlideId.accept(-1)
                slideTimerRelay.accept(action.curentSlideId to remainingTime.toLong())
            }
            null
        }

    // Pauses by pushing slide -1 with zero duration. takeUntil cancels the running interval and a
    // zero duration gives zero ticks, while remainingTime stays in the state for ActionStartTimer.
    override fun processActionStopTimer(
        previousState: SlidePagerScreen.ViewState,
        action: ScreenActions.ActionStopTimer
    ): Pair<SlidePagerScreen.ViewState, ScreenCommand?> =
        previousState to {
            slideTimerRelay.accept(-1 to 0L)
            null
        }

    // Parameter keys and event_type values for the EVENT_STORIES analytics events.
    private companion object {
        const val ID_stories = "ID_stories"
        const val ID_slides = "ID_slides"
        const val event_type = "event_type"
        const val Event_CLOSE = "close"
        const val Event_BUTTON = "button"
        const val Event_PREV = "previous"
        const val Event_NEXT = "next"
    }
}
