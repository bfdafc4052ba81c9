/*
 * Contracts for one slide screen: the View emits Int events when a slide loads, and the Renderer
 * draws a nullable slide with an offline flag.
 */
package story

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.stories.Story

interface SlideScreen {
  interface View : MviView<ViewState> {
    fun onSlideLoaded(): Observable<Int>
  }

  interface Renderer {
    fun renderSlide(slide: Story.Slide?, isOffline: Boolean)
  }

  data class ViewState(
      val slide: Story.Slide?,
      val isOffline: Boolean
  )

  data class Params(val id: Int, val isOffline: Boolean)
}
