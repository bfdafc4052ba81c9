/*
 * Parcelable screen key for order history; its showActive, default true, becomes the controller's
 * Params.
 */
package go.order

import com.bluelinelabs.conductor.Controller

import kotlinx.parcelize.Parcelize

import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
data class GoOrderHistoryKey(
    val showActive: Boolean = true
) : ScreenKey() {
    override fun createController(): Controller {
        return GoOrderHistoryController()
    }
}
