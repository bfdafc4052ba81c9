/*
 * Screen key carrying the slide id and the button and offline flags; it creates a SlideController
 * for the screen.
 */
package story

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class SlideKey(
    val id: Int,
    val isButtonVisible: Boolean,
    val isOffline: Boolean
) : ScreenKey() {

    override fun createController(): Controller {
        return SlideController()
    }
}
