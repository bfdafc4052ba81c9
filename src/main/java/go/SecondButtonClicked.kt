/*
 * Action fired when the view's second button is clicked.
 */
package go

object SecondButtonClicked : Action()
