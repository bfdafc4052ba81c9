/*
 * Returns the view's onShowInfoDialog member as it is, adding no behavior.
 */
package go.ordering

object ShowInfoDialogGetter {
    fun get(view: OrderCreationScreen.View) = view.onShowInfoDialog
}
