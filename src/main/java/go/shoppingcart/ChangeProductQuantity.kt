/*
 * Action carrying a ProductQuantity value, passed unchanged to processChangeProductQuantity with
 * the previous state.
 */
package go.shoppingcart

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ProductQuantity

data class ChangeProductQuantity(val productQuantity: ProductQuantity) : ScreenAction()
