/*
 * Parcelable key that opens the cart screen with optional overload items; createController builds
 * a GoShoppingCartController, whose scope binds them as Params.
 */
package go.shoppingcart

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.domain.entities.shoppingcart.OverloadItem

@Parcelize
class GoShoppingCartKey(val overloadItems: List<OverloadItem>?) : ScreenKey() {
  override fun createController(): Controller = GoShoppingCartController()
}
