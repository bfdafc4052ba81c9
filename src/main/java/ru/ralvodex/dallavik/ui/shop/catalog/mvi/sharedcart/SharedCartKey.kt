/*
 * A parcelable screen key whose cartId and optional items become the screen's Params, and which
 * opens SharedCartController.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem

@Parcelize
class SharedCartKey(
    val cartId: Int?,
    val items: List<CartItem>? = null
) : ScreenKey() {
    override fun createController(): Controller = SharedCartController()
}
