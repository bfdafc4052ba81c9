package go.shoppingcart

import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem

/**
 * Carries the whole CartItem list as given, and that list may be empty.
 */
internal data class GoToSparOnline(val cartItems: List<CartItem>) : ScreenAction()
