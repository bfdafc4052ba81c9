/*
 * A parcelable screen key that carries the cart id and creates a GoSharedCartController.
 */
package go.sharedcart

import com.bluelinelabs.conductor.Controller

import kotlinx.parcelize.Parcelize

import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class GoSharedCartKey(val cartId: Int) : ScreenKey() {
  override fun createController(): Controller = GoSharedCartController()
}
