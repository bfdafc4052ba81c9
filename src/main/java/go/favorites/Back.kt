/*
 * Action for the view's back intent, which processBack answers by popping.
 */
package go.favorites

object Back: ScreenAction()
