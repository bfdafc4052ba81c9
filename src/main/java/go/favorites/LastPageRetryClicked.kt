/*
 * Single shared instance that asks to retry loading the last page.
 */
package go.favorites

object LastPageRetryClicked : ScreenAction()
