/*
 * Drives one slide screen. It turns the storiesModel slide stream, filtered to this screen's id,
 * into UpdateSlide actions, and it turns the view's load events into SlideLoaded actions. Both
 * kinds go through an ActionsReducer that calls back into this presenter. A load event leaves the
 * state unchanged; its deferred step records the slide in storiesModel.
 */
package story

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.dallavik.domain.stories.StoriesModel

class SlidePresenter @Inject constructor(
        appSchedulers: AppSchedulers,
        private val storiesModel: StoriesModel,
        private val params: SlideScreen.Params
) : BaseDispatchingMviPresenter<SlideScreen.View, SlideScreen.ViewState, ScreenActions>(appSchedulers),
    ActionReceiver {

    private val reducer = ActionsReducer.Builder().receiver(this).build()

    /**
     * Starts with no slide and isOffline false, so the view draws nothing until a matching slide
     * arrives.
     */
    override fun createInitialState(): SlideScreen.ViewState = SlideScreen.ViewState(null, false)

    override fun createIntents(): List<Observable<out ScreenActions>> {
        // Each emitted pair holds a slide and a flag; slides with other ids are dropped.
        val slide = storiesModel.slide
                .filter { it.first.id == params.id }
                .map { ScreenActions.UpdateSlide(it.first, it.second) }
        return listOf(
                intent { it.onSlideLoaded() }.map { ScreenActions.SlideLoaded(it) },
                slide.withBootstrap {
                    storiesModel.fetchSlide(params.id)
                }
        )
    }

    override fun reduceViewState(
        previousState: SlideScreen.ViewState,
        action: ScreenActions
    ): Pair<SlideScreen.ViewState, (() -> ScreenActions?)?> {
        return reducer.reduce(previousState, action)
    }

    override fun processSlideLoaded(
        previousState: SlideScreen.ViewState,
        action: ScreenActions.SlideLoaded
    ): Pair<SlideScreen.ViewState, (() -> ScreenActions?)?> {
        // The state stays the same; when run, the lambda records the loaded slide id and returns
        // null as its follow-up action.
        return previousState to {
            storiesModel.addLoadedSlideInfo(action.slideId)
            null
        }
    }

    override fun processUpdateSlide(
        previousState: SlideScreen.ViewState,
        action: ScreenActions.UpdateSlide
    ): Pair<SlideScreen.ViewState, (() -> ScreenActions?)?> {
        return previousState.copy(
            slide = action.slide,
            isOffline = params.isOffline
        ) to null
    }

}
