/*
 * Turns a previous pager state and a ScreenActions value into the next state plus an optional
 * action-producing function. All the work is delegated to an ActionReceiver supplied through the
 * nested Builder. The constructor is private, so Builder.receiver must be called before
 * Builder.build.
 */
package story.pager

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(val actionReceiver: ActionReceiver) :
    BaseActionsReducer<SlidePagerScreen.ViewState, ScreenActions> {

  override fun reduce(
      previousState: SlidePagerScreen.ViewState,
      action: ScreenActions
  ): Pair<SlidePagerScreen.ViewState, (() -> ScreenActions?)?> {
    // The when is an expression over the sealed ScreenActions, so it must be exhaustive: no else
    // branch is needed, and a new subtype stops compilation until a branch is added here.
    return when (action) {
      is ScreenActions.UpdateStory -> actionReceiver.processUpdateStory(previousState, action)
      is ScreenActions.FetchStories -> actionReceiver.processFetchStories(previousState, action)
      is ScreenActions.NextSlide -> actionReceiver.processNextSlide(previousState, action)
      is ScreenActions.PrevSlide -> actionReceiver.processPrevSlide(previousState, action)
      is ScreenActions.ActionClicked -> actionReceiver.processActionClicked(previousState, action)
      is ScreenActions.CloseClicked -> actionReceiver.processCloseClicked(previousState, action)
      is ScreenActions.RefreshClicked -> actionReceiver.processRefreshClicked(previousState, action)
      is ScreenActions.UpdateDuration -> actionReceiver.processUpdateDuration(previousState, action)
      is ScreenActions.MarkStoryAsView -> actionReceiver.processMarkStoryAsView(previousState, action)
      is ScreenActions.ActionStopTimer -> actionReceiver.processActionStopTimer(previousState, action)
      is ScreenActions.ActionStartTimer -> actionReceiver.processActionStartTimer(previousState, action)
      is ScreenActions.OpenDeeplink -> actionReceiver.processOpenDeeplink(previousState, action)
    }
  }

  class Builder {
    /**
     * Stays null until receiver is called, and a second call to receiver replaces the earlier
     * value.
     */
    private var actionReceiver: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver) = apply {
      this.actionReceiver = receiver
    }

    /**
     * checkNotNull throws IllegalStateException with this message when receiver was never called.
     */
    fun build(): ActionsReducer {
      return ActionsReducer(checkNotNull(actionReceiver) {
        "no target specified, use receiver Builder`s method to set it"
      })
    }
  }
}
