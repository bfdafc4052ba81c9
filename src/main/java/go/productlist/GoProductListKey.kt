/*
 * Parcelable screen key holding one category id; createController returns a new
 * GoProductListController.
 */
package go.productlist

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class GoProductListKey(
    val categoryId: Int
) : ScreenKey() {
    override fun createController(): Controller {
        return GoProductListController()
    }
}
