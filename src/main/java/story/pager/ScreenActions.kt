/*
 * Closed set of inputs to the pager reducer: parameterless events are singleton objects, and
 * actions that carry data are data classes, so equal payloads compare equal.
 */
package story.pager

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.stories.Story

sealed class ScreenActions {
  data class UpdateStory(val story: LceStateGeneric<Story, Throwable>, val fromLastSlide: Boolean) :
      ScreenActions()

  data class FetchStories(val storyId: Int, val isRequired: Boolean) : ScreenActions()

  object NextSlide : ScreenActions()

  object PrevSlide : ScreenActions()

  object ActionClicked : ScreenActions()

  object CloseClicked : ScreenActions()

  object RefreshClicked : ScreenActions()

  data class UpdateDuration(val timerInterval: Long) : ScreenActions()

  data class MarkStoryAsView(val id: Int) : ScreenActions()

  /**
   * ActionStopTimer and ActionStartTimer carry the same field, so ActionsReducer tells them apart
   * only by their class.
   */
  data class ActionStopTimer(val curentSlideId: Int) : ScreenActions()

  data class ActionStartTimer(val curentSlideId: Int) : ScreenActions()

  data class OpenDeeplink(val link: String?) : ScreenActions()
}
