/*
 * Carries a ProductSwipeMenuState as a screen action, holding the state as given.
 */
package go.shoppingcart

import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.ProductSwipeMenuState

data class ProductSwipeMenuStateChange(
    val state: ProductSwipeMenuState
) : ScreenAction()
