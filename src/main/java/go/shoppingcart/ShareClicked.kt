package go.shoppingcart

/**
 * Screen action with no payload; each dispatch is the same object instance.
 */
object ShareClicked : ScreenAction()
