/*
 * Declares one handler per ScreenActions subtype. Each takes the previous
 * SlidePagerScreen.ViewState and the action, and returns the next state paired with an optional
 * deferred function that may produce another action. ActionsReducer holds an instance and routes
 * every action to the matching handler, so a new action subtype needs a new method here and a new
 * branch there.
 */
package story.pager

interface ActionReceiver {
  /**
   * The returned function is nullable, and so is its result: a null second element gives no
   * function to call, and a function that is present may still return null.
   */
  fun processUpdateStory(
      previousState: SlidePagerScreen.ViewState,
      action: ScreenActions.UpdateStory
  ): Pair<SlidePagerScreen.ViewState, (() -> ScreenActions?)?>

  fun processFetchStories(
      previousState: SlidePagerScreen.ViewState,
      action: ScreenActions.FetchStories
  ): Pair<SlidePagerScreen.ViewState, (() -> ScreenActions?)?>

  fun processNextSlide(
      previousState: SlidePagerScreen.ViewState,
      action: ScreenActions.NextSlide
  ): Pair<SlidePagerScreen.ViewState, (() -> ScreenActions?)?>

  fun processPrevSlide(
      previousState: SlidePagerScreen.ViewState,
      action: ScreenActions.PrevSlide
  ): Pair<SlidePagerScreen.ViewState, (() -> ScreenActions?)?>

  fun processActionClicked(
      previousState: SlidePagerScreen.ViewState,
      action: ScreenActions.ActionClicked
  ): Pair<SlidePagerScreen.ViewState, (() -> ScreenActions?)?>

  fun processCloseClicked(
      previousState: SlidePagerScreen.ViewState,
      action: ScreenActions.CloseClicked
  ): Pair<SlidePagerScreen.ViewState, (() -> ScreenActions?)?>

  fun processRefreshClicked(
      previousState: SlidePagerScreen.ViewState,
      action: ScreenActions.RefreshClicked
  ): Pair<SlidePagerScreen.ViewState, (() -> ScreenActions?)?>

  fun processUpdateDuration(
      previousState: SlidePagerScreen.ViewState,
      action: ScreenActions.UpdateDuration
  ): Pair<SlidePagerScreen.ViewState, (() -> ScreenActions?)?>

  fun processMarkStoryAsView(
      previousState: SlidePagerScreen.ViewState,
      action: ScreenActions.MarkStoryAsView
  ): Pair<SlidePagerScreen.ViewState, (() -> ScreenActions?)?>

  fun processActionStopTimer(
      previousState: SlidePagerScreen.ViewState,
      action: ScreenActions.ActionStopTimer
  ): Pair<SlidePagerScreen.ViewState, (() -> ScreenActions?)?>

  fun processActionStartTimer(
      previousState: SlidePagerScreen.ViewState,
      action: ScreenActions.ActionStartTimer
  ): Pair<SlidePagerScreen.ViewState, (() -> ScreenActions?)?>

  /**
   * The link arrives as nullable, so an implementation must handle an OpenDeeplink whose link is
   * null.
   */
  fun processOpenDeeplink(
      previousState: SlidePagerScreen.ViewState,
      action: ScreenActions.OpenDeeplink
  ): Pair<SlidePagerScreen.ViewState, (() -> ScreenActions?)?>
}
