/*
 * Action for the change-address intent, which opens an empty address search.
 */
package go.favorites

object ChangeAddress: ScreenAction()
