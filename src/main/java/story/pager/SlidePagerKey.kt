/*
 * Parcelable screen key that carries the story id, the required flag and an exit deeplink, and
 * creates a SlidePagerController for the screen.
 */
package story.pager

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class SlidePagerKey(
    val id: Int,
    val isRequired: Boolean,
    val deeplinkExit: String?,
) : ScreenKey() {
    override fun createController(): Controller = SlidePagerController()
}
