/*
 * Defines the two actions the reducer handles: a slide update and a load notice.
 */
package story

import ru.ralvodex.dallavik.domain.entities.stories.Story

sealed class ScreenActions {
    data class UpdateSlide(val slide: Story.Slide, val isFirst: Boolean) : ScreenActions()
    data class SlideLoaded(val slideId: Int) : ScreenActions()
}
