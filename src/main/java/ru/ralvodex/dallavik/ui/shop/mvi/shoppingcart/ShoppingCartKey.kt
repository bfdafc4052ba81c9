/*
 * Parcelable screen key for the cart that carries an optional list of overload items, and null is
 * allowed.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import android.os.Parcelable
import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.domain.entities.shoppingcart.OverloadItem

@Parcelize
class ShoppingCartKey(
    val overloadItems: List<OverloadItem>?
): ScreenKey(), Parcelable {
    /**
     * Builds a new controller on each call, and overloadItems is not passed to it here.
     */
    override fun createController(): Controller = ShoppingCartController()
}
