/*
 * Declares the two per-action handlers that ActionsReducer calls, each returning a new state and
 * an optional deferred step.
 */
package story

import kotlin.Pair

interface ActionReceiver {

    fun processSlideLoaded(previousState: SlideScreen.ViewState, action: ScreenActions.SlideLoaded): Pair<SlideScreen.ViewState, (() -> ScreenActions?)?>

    fun processUpdateSlide(previousState: SlideScreen.ViewState, action: ScreenActions.UpdateSlide): Pair<SlideScreen.ViewState, (() -> ScreenActions?)?>

}
