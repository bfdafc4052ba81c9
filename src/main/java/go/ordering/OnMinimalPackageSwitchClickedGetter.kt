/*
 * Hands back the view's onMinimalPackageSwitchClicked member unchanged, with no other processing.
 */
package go.ordering

object OnMinimalPackageSwitchClickedGetter {
    fun get(view: OrderCreationScreen.View) = view.onMinimalPackageSwitchClicked
}
