/*
 * Parcelable screen key whose createController returns a new GoFavoritesController on every call.
 */
package go.favorites

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class GoFavoritesKey : ScreenKey() {
    override fun createController(): Controller = GoFavoritesController()
}
