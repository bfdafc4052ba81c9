/*
 * Sealed root of the screen actions: subclasses must sit in this package and module, so a when
 * over it can be exhaustive.
 */
package go.shoppingcart

sealed class ScreenAction {

}
